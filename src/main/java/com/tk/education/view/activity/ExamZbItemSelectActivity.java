/*
 * Shows a sub-item selection list for the industry code passed in the intent. The view model
 * supplies the adapter and loads the items.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.ExamZbItemSelectVModel;

import library.view.BaseActivity;

public class ExamZbItemSelectActivity extends BaseActivity<ExamZbItemSelectVModel>{
    @Override
    protected Class<ExamZbItemSelectVModel> getViewModelClass() {
        return ExamZbItemSelectVModel.class;
    }

    @Override
    public void updateData(Object arg, int viewId) {

    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte(R.string.exam_selectzb_title);
        // The code is copied from the intent before the load starts. getStringExtra gives null
        // when the extra is missing.
        viewModel.industryCode=getIntent().getStringExtra("industryCode");
        viewModel.bind.listLayout.listView.setAdapter(viewModel.getAdapter());
        viewModel.getExamItemSelect();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examzbitemselect;
    }

}
