/*
 * Shows a RecyclerView of VIP exam papers through VipExamVModel in one of two modes chosen when
 * the fragment is built. Normal mode fetches the paper list once, when the view is set up.
 * Collection mode reloads the collected list every time the fragment resumes.
 */
package com.tk.education.view.fragment.tabVip;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.viewModel.VipExamVModel;

import library.view.BaseFragment;

public class TabVipExam extends BaseFragment<VipExamVModel> {

    private boolean collectionMode;
    public TabVipExam(){}

    @SuppressLint("ValidFragment")
    public TabVipExam(boolean collectionMode){
        // The flag is stored in the arguments bundle, not only in a field, so initView can read it
        // back after the framework recreates the fragment with the no-argument constructor.
        Bundle arguments = new Bundle();
        arguments.putBoolean("collectionMode", collectionMode);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_vip_exam_layout;
    }

    @Override
    protected void initView() {
        collectionMode=getArguments().getBoolean("collectionMode");
        viewModel.isCollection=collectionMode;
        viewModel.bind.recycleView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recycleView.setAdapter(viewModel.getAdapter());
        if (!viewModel.isCollection) viewModel.getPagerList();
    }

    @Override
    protected Class<VipExamVModel> getViewModelClass() {
        return VipExamVModel.class;
    }

    @Override
    public <T> void bindData(T data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel.isCollection) viewModel.collectionList();
    }
}
