/*
 * Opens a page whose only setup is the title from its view model, inside the activity_ease_wrong
 * layout.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.EaseWrongVModel;

import library.view.BaseActivity;

public class EaseWrongActivity extends BaseActivity<EaseWrongVModel>{
    @Override
    protected Class getViewModelClass() {
        return EaseWrongVModel.class;
    }

    @Override
    public void updateData(Object arg, int viewId) {

    }

    @Override
    protected void initData() {
        viewModel.setTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ease_wrong;
    }
}
