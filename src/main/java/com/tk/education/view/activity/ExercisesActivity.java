/*
 * Opens the exercises page: it sets the title from the view model inside
 * activity_exercises_layout, and onResume adds nothing beyond the base behaviour.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.ExercisesVModel;

import library.view.BaseActivity;

/**
 * Description：做一做
 */
public class ExercisesActivity extends BaseActivity<ExercisesVModel>{
    @Override
    public void updateData(Object arg, int viewId) {

    }

    @Override
    protected Class getViewModelClass() {
        return ExercisesVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercises_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
