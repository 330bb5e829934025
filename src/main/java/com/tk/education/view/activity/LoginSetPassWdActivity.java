/*
 * Builds the set-password screen: getLayoutId and getViewModelClass supply BaseActivity with the
 * layout and the view-model class, and initData fills in the header and stores the phone and code
 * passed in the starting Intent on the view model's model. It also decorates both password fields.
 * Each field gets its own text watcher that swaps its left icon between a dark and a plain lock
 * image, depending on whether the field holds any text.
 */
package com.tk.education.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.tk.education.R;
import com.tk.education.viewModel.LoginSetPassWdVModel;

import library.tools.commonTools.CommUtil;
import library.view.BaseActivity;

/**
 * 设置密码
 */
public class LoginSetPassWdActivity extends BaseActivity<LoginSetPassWdVModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginsetpasswd_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return LoginSetPassWdVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bindModel();
        viewModel.setBaseTilte(getString(R.string.login_setpassWd));
        viewModel.bind.logoImage.setImageResource(CommUtil.getImageIdByName("a1101051010"));
        viewModel.bind.logoInfoText.setText("欢迎来到示例学堂");
        // The PHONE and CODE extras come from whichever screen started this one; getStringExtra
        // returns null when an extra is absent, and that null is handed to the model unchanged.
        viewModel.getModel().setPhone(getIntent().getStringExtra("PHONE"));
        viewModel.getModel().setCode(getIntent().getStringExtra("CODE"));
        // Both fields start with the plain lock icon on the left; the arguments are left, top,
        // right, bottom, and 0 means no drawable on that side.
        viewModel.bind.passWdInput.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);
        viewModel.bind.rePassWdInput.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);
        viewModel.bind.passWdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged runs after every edit, so the icon follows the current content:
                // typing one character switches to icon_password_black, and deleting back to
                // length 0 restores icon_password.
                viewModel.bind.passWdInput.setCompoundDrawablesWithIntrinsicBounds(editable.length() > 0 ? R.mipmap.icon_password_black
                        : R.mipmap.icon_password, 0, 0, 0);
            }
        });
        viewModel.bind.rePassWdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule for the confirmation field, with its own watcher, so each icon
                // reflects only its own field's text.
                viewModel.bind.rePassWdInput.setCompoundDrawablesWithIntrinsicBounds(editable.length() > 0 ? R.mipmap
                        .icon_password_black
                        : R.mipmap.icon_password, 0, 0, 0);
            }
        });
    }

    @Override
    public void updateData(Object o, int currentTaskTag) {

    }
}
