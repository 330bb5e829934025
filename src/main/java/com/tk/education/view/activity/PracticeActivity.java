/*
 * Opens a practice screen whose only input is the "commonProblenMark" extra (0 when absent),
 * stored on the view model before setStrId runs.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.PracticeVModel;

import library.view.BaseActivity;

public class PracticeActivity extends BaseActivity<PracticeVModel> {

    @Override
    public void updateData(Object event, int tag) {

    }

    @Override
    protected Class<PracticeVModel> getViewModelClass() {
        return PracticeVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.setStrId();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice;

    }
}
