/*
 * Shows the set-password screen. initData binds the view model and sets the same title, logo and
 * welcome text as RegistActivity. It then copies the phone number and verification code passed by
 * the launching intent into the view model's model. Both password fields start with the light icon
 * and swap to the dark one while they hold text, each through its own watcher.
 */
package com.tk.education.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.tk.education.R;
import com.tk.education.viewModel.SetPassWdVModel;

import library.tools.commonTools.CommUtil;
import library.view.BaseActivity;

public class SetPassWdActivity extends BaseActivity<SetPassWdVModel> {

    @Override
    public void updateData(Object o, int eventTag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpasswd_layout;
    }

    @Override
    protected Class getViewModelClass() {
        return SetPassWdVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bind.setViewModel(viewModel);
        viewModel.bindModel();
        viewModel.setBaseTilte(getString(R.string.regist_title));
        viewModel.bind.logoView.setImageResource(CommUtil.getImageIdByName("a1101051010"));
        viewModel.bind.logoInfoText.setText("欢迎来到示例学堂");
        // The extras "PHONE" and "CODE" come from the caller; the model receives whatever the
        // intent holds.
        viewModel.getModel().setPhone(getIntent().getStringExtra("PHONE"));
        viewModel.getModel().setCode(getIntent().getStringExtra("CODE"));
        // Initial icons are set here because the watchers only run after the first edit.
        viewModel.bind.passWdEdit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);
        viewModel.bind.rePassWdEdit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);
        viewModel.bind.passWdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Non-empty text picks the dark icon, empty text the light one.
                viewModel.bind.passWdEdit.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);
            }
        });
        viewModel.bind.rePassWdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same rule for the confirmation field, tracked separately so each icon reflects
                // its own field.
                viewModel.bind.rePassWdEdit.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);
            }
        });
    }
}
