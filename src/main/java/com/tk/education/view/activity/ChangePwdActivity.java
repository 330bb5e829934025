/*
 * Change-password screen: it gives BaseActivity its view-model class and layout, and in initData
 * has the view model set the title.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.ChangePwdVModel;

import library.view.BaseActivity;

/**
 * Description：修改密码
 */
public class ChangePwdActivity extends BaseActivity<ChangePwdVModel> {

    @Override
    protected Class<ChangePwdVModel> getViewModelClass() {
        return ChangePwdVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void updateData(Object o, int what) {

    }
}
