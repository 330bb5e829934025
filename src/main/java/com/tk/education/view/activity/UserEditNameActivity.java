/*
 * A screen for editing the user's name. Its content is refilled by the view model's `setInfo` on
 * every resume, and it does no setup of its own and ignores `updateData`.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.UserEditNameVModel;

import library.view.BaseActivity;

public class UserEditNameActivity extends BaseActivity<UserEditNameVModel>{

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilling on each resume shows any value that changed while the screen was hidden.
        viewModel.setInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_username;
    }

    @Override
    protected Class getViewModelClass() {
        return UserEditNameVModel.class;
    }

    @Override
    public void updateData(Object data, int type) {

    }
}
