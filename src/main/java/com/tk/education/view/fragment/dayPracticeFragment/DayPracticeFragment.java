/*
 * Lists practice items for one time value. The String constructor saves the time in the arguments
 * bundle. initView copies it onto the view model ahead of the getPagerList call, then attaches the
 * view model's adapter to a vertical recycler view and requests the list.
 */
package com.tk.education.view.fragment.dayPracticeFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.binding.TabDayPracticeBinding;
import com.tk.education.viewModel.TabDayPracticeVModel;

import library.view.BaseFragment;

/**
 * Description:每日一练里面的fragment
 */
public class DayPracticeFragment extends BaseFragment<TabDayPracticeVModel> {
    private String time;

    public DayPracticeFragment() {
    }

    /**
     * time is kept in a Bundle, so a fragment rebuilt by the system through the empty constructor
     * keeps it.
     */
    @SuppressLint("ValidFragment")
    public DayPracticeFragment(String time) {
        Bundle arguments = new Bundle();
        arguments.putString("time", time);
        setArguments(arguments);
    }

    @Override
    public <T> void postEvent(T o) {

    }

    @Override
    protected void initView() {
        // Needs the bundle written by the String constructor; without it getArguments() returns
        // null. A bundle without the "time" key yields a null time.
        time = getArguments().getString("time");
        viewModel.time = this.time;
        viewModel.bind.recycleview.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recycleview.setAdapter(viewModel.getAdapter());
        // No empty-data guard here, unlike the course and order lists, so every initView issues a
        // fresh getPagerList request.
        viewModel.getPagerList();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_daypractice_layout;
    }

    @Override
    protected Class<TabDayPracticeVModel> getViewModelClass() {
        return TabDayPracticeVModel.class;
    }
}
