/*
 * Runs the change-password screen. Three toggles show or hide the old, new and confirm fields.
 * complete() checks the fields in a fixed order and shows a toast for the first rule that fails;
 * if all pass, changePassword() sends a PUT with the stored phone number and all three passwords.
 * On success a dialog closes the current activity; on failure the server's message is shown in a
 * toast.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.tk.education.R;
import com.tk.education.binding.ActivityChangePwdBinding;
import com.tk.education.bean.SetPassWdBean;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class ChangePwdVModel extends BaseVModel<ActivityChangePwdBinding> {


    public void setTitle() {
        setBaseTilte(mContext.getString(R.string.seting_changePwd));
    }

    public void passOldWdWatch(CompoundButton view, boolean isChecked) {
        // Unlike the other two fields, which swap a transformation method, the old-password field
        // switches between two raw input-type values, so changing one style does not affect the
        // other.
        bind.etOldPwd.setInputType(isChecked ? 144 : 129);
    }

    public void passNewWdWatch(CompoundButton view, boolean isChecked) {
        bind.etNewPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    public void passSureWdWatch(CompoundButton view, boolean isChecked) {
        bind.etSurePwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * The checks run in this order: any field empty, old password format, new and confirm format,
     * new equals confirm, verifyPass on new and confirm, and finally new differs from old. So an
     * empty confirm field is reported even if the old password is also malformed.
     */
    public void complete(View view) {
        if (TextUtils.isEmpty(bind.etOldPwd.getText())) {
            ToastUtil.showShort(R.string.noEmptyOldPwd);
        } else if (TextUtils.isEmpty(bind.etNewPwd.getText())) {
            ToastUtil.showShort(R.string.noEmptyNewPwd);
        } else if (TextUtils.isEmpty(bind.etSurePwd.getText())) {
            ToastUtil.showShort(R.string.noEmptySurePwd);
        } else if (!CheckUtil.isPassWd(bind.etOldPwd.getText().toString())) {
            ToastUtil.showShort(R.string.oldPwd);
        } else if (!CheckUtil.isPassWd(bind.etNewPwd.getText().toString())
                || !CheckUtil.isPassWd(bind.etSurePwd.getText().toString())) {
            ToastUtil.showShort(R.string.zuHePwd);
        } else if (!TextUtils.equals(bind.etNewPwd.getText().toString(), bind.etSurePwd.getText().toString())) {
            ToastUtil.showShort(R.string.noEqualPwd);
        } else {
            // This is reached only after new and confirm have been found equal, so running
            // verifyPass on both gives the same result twice.
            if (!CheckUtil.verifyPass(bind.etNewPwd.getText().toString()) || !CheckUtil.verifyPass(bind.etSurePwd.getText().toString())) {
                ToastUtil.showShort(R.string.hunHeNewPwd);
            } else if (TextUtils.equals(bind.etOldPwd.getText().toString(), bind.etNewPwd.getText().toString())) {
                ToastUtil.showShort(R.string.samePwd);
            } else {
                changePassword();
            }
        }
    }

    private void changePassword() {
        ApiRequest request = new ApiRequest();
        SetPassWdBean setPassWdBean = new SetPassWdBean();
        setPassWdBean.setMobile(SpManager.getLString("phone"));
        setPassWdBean.setOldPassword(bind.etOldPwd.getText().toString());
        setPassWdBean.setPassword(bind.etNewPwd.getText().toString());
        // Both the new value and the confirm value are sent to the server, even though complete()
        // has already checked that they match.
        setPassWdBean.setRePassword(bind.etSurePwd.getText().toString());
        request.setPath("v1/publicuser/userinfo/me/password");
        request.setRequestMethod("PUT");
        request.setBsrqBean(setPassWdBean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                DialogUtils.showSureDialog(mContext, R.string.changePwd_successPwd,
                        new DialogUtils.ISingleBtnDialogCallBack() {
                            @Override
                            public void doSure() {
                                AppManager.getAppManager().currentActivity().finish();
                            }
                        });
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                // Shows the server's message text; nothing here clears the entered fields, so they
                // stay as typed.
                ToastUtil.showShort(strMsg);
            }
        });
    }

}
