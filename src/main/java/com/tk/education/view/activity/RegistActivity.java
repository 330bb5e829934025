/*
 * Shows the registration screen. initData wires the data binding to the view model, lets the view
 * model set up its bindings, then fills the title, logo, welcome line and field icons. The only
 * local behaviour is the verification-code field's icon, which follows whether the field has text.
 */
package com.tk.education.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.tk.education.R;
import com.tk.education.viewModel.RegistVModel;

import library.tools.commonTools.CommUtil;
import library.view.BaseActivity;

/*注册页*/
public class RegistActivity extends BaseActivity<RegistVModel> {


    @Override
    public void updateData(Object o, int eventTag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return RegistVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bind.setViewModel(viewModel);
        viewModel.bindingModel();
        viewModel.setBaseTilte(getString(R.string.regist_title));
        // The logo drawable is looked up by a fixed resource name.
        viewModel.bind.logoView.setImageResource(CommUtil.getImageIdByName("a1101051010"));
        viewModel.bind.logoInfoText.setText("欢迎来到示例学堂");
        // The phone field receives a pair of icons, handled inside its own view class.
        viewModel.bind.phoneEdit.setIcons(R.mipmap.icon_phone, R.mipmap.icon_phone_black);
        viewModel.bind.verCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any text selects the dark icon; clearing the field restores the light one.
                viewModel.bind.verCodeEdit.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_verification_code_black : R.mipmap.icon_verification_code, 0, 0, 0);
            }
        });
    }
}
