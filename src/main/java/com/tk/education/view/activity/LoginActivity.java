/*
 * Login screen. On start it resets the push alias to match the saved login state, clears the
 * cached session fields and styles the inputs. updateData switches the second field between
 * password entry and numeric code entry. Back uses a double-press-to-exit guard.
 */
package com.tk.education.view.activity;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;

import com.tk.education.R;
import com.tk.education.binding.ActivityLoginLayoutBinding;
import com.tk.education.viewModel.LoginVModel;

import java.util.Timer;
import java.util.TimerTask;

import library.app.AppConfig;
import library.app.AppContext;
import library.tools.MPermissionUtils;
import library.tools.ToastUtil;
import library.tools.commonTools.CommUtil;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.view.BaseActivity;

public class LoginActivity extends BaseActivity<LoginVModel> {
    /**
     * Static flag shared by every instance; a Timer thread clears it two seconds after a first
     * back press.
     */
    private static Boolean exitPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return LoginVModel.class;
    }

    @Override
    protected void initData() {
        // A saved login gets the phone-based alias back; otherwise the alias is cleared.
        if (SpManager.isLogin()) {
            AppContext.getInstance().setAliasForPhone();
        } else {
            AppContext.getInstance().clearAlias();
        }
        viewModel.bindModel();
        viewModel.bind.registText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        viewModel.bind.registText.getPaint().setAntiAlias(true);//抗锯齿
        viewModel.bind.logoImage.setImageResource(CommUtil.getImageIdByName("a1101051010"));
        viewModel.bind.logoInfoText.setText("欢迎来到示例学堂");
        // 清空缓存的会话信息
        AppConfig.Session.userId = "";
        // These session fields are emptied before getOpen runs.
        AppConfig.Session.token = "";
        AppConfig.Session.phone = "";
        viewModel.getOpen();
        viewModel.bind.phoneInput.setIcons(R.mipmap.icon_phone, R.mipmap.icon_phone_black);
        viewModel.bind.passWdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The field's left icon follows the mode and whether it has text. In code mode it
            // shows the verification icon and otherwise the password icon, with the black variant
            // whenever the field is not empty.
            @Override
            public void afterTextChanged(Editable s) {
                if (viewModel.getModel().isCodeSend()) {
                    viewModel.bind.passWdInput.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_verification_code_black : R.mipmap.icon_verification_code, 0, 0, 0);
                } else {
                    viewModel.bind.passWdInput.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);
                }
            }
        });
    }


    /**
     * Empties the field on every call. For what 1 it becomes a masked text password limited to 100
     * characters, and for what 2 a number field limited to 4 digits. Any other value only clears
     * it.
     */
    @Override
    public void updateData(Object o, int what) {
        viewModel.bind.passWdInput.setText("");
        switch (what) {
            case 1:
                viewModel.bind.passWdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                viewModel.bind.passWdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                break;
            case 2:
                viewModel.bind.passWdInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                viewModel.bind.passWdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        exitOnDoubleBack();
    }

    /**
     * The first press warns and arms the flag; a second press within 2000 ms exits the app through
     * AppManager.
     */
    private void exitOnDoubleBack() {
        if (!exitPending) {
            exitPending = true;
            ToastUtil.showShort("再按一次退出程序");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            AppManager.getAppManager().exitApp();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result goes to MPermissionUtils first and then to the platform handler.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
