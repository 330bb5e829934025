/*
 * Shows a sub-item list for the industry code passed in the intent. The view model provides the
 * adapter, handles item clicks and loads the data, and the title's left button acts as Back.
 */
package com.tk.education.view.activity;

import android.graphics.Color;
import android.view.View;

import com.tk.education.R;
import com.tk.education.viewModel.ExamZbSelectVModel;

import library.view.BaseActivity;

public class ExamZbSelectActivity extends BaseActivity<ExamZbSelectVModel>{
    private static Boolean isExit = false;

    @Override
    protected Class<ExamZbSelectVModel> getViewModelClass() {
        return ExamZbSelectVModel.class;
    }

    @Override
    public void updateData(Object arg, int viewId) {

    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte(R.string.exam_selectzb_title);
        // industryCode is assigned before getExamItemSelect runs; a missing extra leaves it null.
        viewModel.industryCode=getIntent().getStringExtra("industryCode");
        viewModel.bind.listLayout.listView.setAdapter(viewModel.getAdapter());
        // The cache colour hint is what the list uses behind its rows while scrolling.
        viewModel.bind.listLayout.listView.setCacheColorHint(Color.RED);
        viewModel.bind.listLayout.listView.setOnItemClickListener(viewModel);
        viewModel.getExamItemSelect();
        // The left title button goes through onBackPressed, so it matches the system Back key.
        viewModel.bind.titleLayout.baseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examzbselect;
    }
    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }
}
