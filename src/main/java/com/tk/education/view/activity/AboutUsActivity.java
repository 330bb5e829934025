/*
 * A screen with no logic of its own: it gives the base activity its view model and layout, asks
 * the view model to fill in the info on start, and ignores updateData.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.AboutUsVModel;

import library.view.BaseActivity;

public class AboutUsActivity extends BaseActivity<AboutUsVModel> {

    @Override
    public void updateData(Object o, int what) {
    }

    @Override
    protected Class<AboutUsVModel> getViewModelClass() {
        return AboutUsVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
