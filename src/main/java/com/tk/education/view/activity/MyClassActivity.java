/*
 * Shows the class screen from layout activity_my_class; initData leaves all filling to the view
 * model's setInfo, and the onCreate override only calls the superclass.
 */
package com.tk.education.view.activity;

import android.os.Bundle;

import com.tk.education.R;
import com.tk.education.viewModel.MyClassVModel;

import library.view.BaseActivity;

/**
 * 我的班级
 */
public class MyClassActivity extends BaseActivity<MyClassVModel> {
    @Override
    protected Class getViewModelClass() {
        return MyClassVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void updateData(Object o, int currentTaskTag) {

    }
}
