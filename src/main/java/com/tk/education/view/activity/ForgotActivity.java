/*
 * Forgot-password page: it prepares the view model's model, sets the title, hint, logo, welcome
 * text and phone icons, and swaps the verification-code icon depending on whether the code field
 * has any text.
 */
package com.tk.education.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.tk.education.R;
import com.tk.education.viewModel.ForgotVModel;

import library.tools.commonTools.CommUtil;
import library.view.BaseActivity;

public class ForgotActivity extends BaseActivity<ForgotVModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_layout;
    }

    @Override
    protected void initData() {
        // The view model's model is set up first, before any view text is changed.
        viewModel.bindingModel();
        viewModel.setBaseTilte(getString(R.string.forgot_title));
        viewModel.bind.hintText.setText(R.string.forgot_conext_waiter);
        // The logo is looked up by its resource name instead of by a compiled id.
        viewModel.bind.logoImage.setImageResource(CommUtil.getImageIdByName("a1101051010"));
        viewModel.bind.welcomeText.setText("欢迎来到云帆学苑");
        viewModel.bind.phoneEdit.setIcons(R.mipmap.icon_phone, R.mipmap.icon_phone_black);
        // afterTextChanged sees the final text, so the icon switches to the dark version as soon
        // as a character is typed and back to the plain one when the field is cleared.
        viewModel.bind.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.bind.codeEdit.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_verification_code_black : R.mipmap.icon_verification_code, 0, 0, 0);
            }
        });
    }

    @Override
    public void updateData(Object arg, int viewId) {

    }

    @Override
    protected Class getViewModelClass() {
        return ForgotVModel.class;
    }


}
