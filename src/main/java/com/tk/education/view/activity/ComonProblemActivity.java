/*
 * The screen reads a mark from the intent into its view model, then has the view model set the
 * title and build the view; onResume and updateData add nothing.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.CommonProblemVModel;

import library.view.BaseActivity;

public class ComonProblemActivity extends BaseActivity<CommonProblemVModel> {

    @Override
    protected Class getViewModelClass() {
        return CommonProblemVModel.class;
    }

    @Override
    protected void initData() {
        // The same extra key as CollectionActivity, with 0 when it is missing. It is stored before
        // setTitle and setView run.
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.setTitle();
        viewModel.setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_problem;
    }

    @Override
    public void updateData(Object o, int what) {

    }

}
