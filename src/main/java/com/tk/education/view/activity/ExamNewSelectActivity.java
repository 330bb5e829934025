/*
 * Shows a list for choosing an exam. The view model supplies the adapter, handles item clicks and
 * loads the items, and the title's left button acts as Back.
 */
package com.tk.education.view.activity;

import android.view.View;

import com.tk.education.R;
import com.tk.education.viewModel.ExamNewSelectVModel;

import library.view.BaseActivity;

public class ExamNewSelectActivity extends BaseActivity<ExamNewSelectVModel> {

    @Override
    protected Class<ExamNewSelectVModel> getViewModelClass() {
        return ExamNewSelectVModel.class;
    }

    @Override
    public void updateData(Object arg, int viewId) {
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte(R.string.selectExamTitle);
        viewModel.bind.listView.setAdapter(viewModel.getAdapter());
        // The view model itself is the item-click listener, so what a selection does is decided
        // there.
        viewModel.bind.listView.setOnItemClickListener(viewModel);
        viewModel.getExamItemSelect();
        // The left title button goes through onBackPressed, so it behaves exactly like the system
        // Back key.
        viewModel.bind.titleLayout.baseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examnewselect;
    }


}
