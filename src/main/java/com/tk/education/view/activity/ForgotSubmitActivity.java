/*
 * Second step of password recovery. It copies the CODE and PHONE intent extras into the view
 * model's model, sets the title, logo and welcome text, and gives each password field an icon that
 * darkens while the field has text.
 */
package com.tk.education.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.tk.education.R;
import com.tk.education.viewModel.ForgotSubmitVModel;

import library.tools.commonTools.CommUtil;
import library.view.BaseActivity;

public class ForgotSubmitActivity extends BaseActivity<ForgotSubmitVModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgotsubmit_layout;
    }

    @Override
    protected void initData() {
        // bindingModel runs before getModel is used, so the two setters below write into the model
        // that has just been set up.
        viewModel.bindingModel();
        // The code and the phone number come from intent extras; a missing extra stores null in
        // the model.
        viewModel.getModel().setCode(getIntent().getStringExtra("CODE"));
        viewModel.getModel().setPhone(getIntent().getStringExtra("PHONE"));
        viewModel.setBaseTilte(getString(R.string.forgot_title));
        viewModel.bind.logoImage.setImageResource(CommUtil.getImageIdByName("a1101051010"));
        viewModel.bind.welcomeText.setText("欢迎来到云帆学苑");
        // Both fields start with the plain icon, matching their empty state until a watcher swaps
        // it.
        viewModel.bind.passWd.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);
        viewModel.bind.rePassWd.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_password, 0, 0, 0);
        // Each watcher only changes its own field's icon, so the two fields switch between dark
        // and plain on their own. Checking the final text means clearing a field restores the
        // plain icon.
        viewModel.bind.passWd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.bind.passWd.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);
            }
        });
        viewModel.bind.rePassWd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.bind.rePassWd.setCompoundDrawablesWithIntrinsicBounds(s.length() > 0 ? R.mipmap.icon_password_black : R.mipmap.icon_password, 0, 0, 0);
            }
        });
    }

    @Override
    public void updateData(Object arg, int viewId) {

    }

    @Override
    protected Class getViewModelClass() {
        return ForgotSubmitVModel.class;
    }


}
