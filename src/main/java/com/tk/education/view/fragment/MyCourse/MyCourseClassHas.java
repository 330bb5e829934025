/*
 * Shows the purchased-course list. initView makes the view model's bound recycler view a plain
 * vertical list with pull-to-refresh, load-more and nested scrolling turned off, and attaches the
 * view model's adapter. It asks the view model for its list through getHasListData only while the
 * view model's data is empty.
 */
package com.tk.education.view.fragment.MyCourse;

import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.binding.MyCourseClassHasBinding;
import com.tk.education.viewModel.MyCourseTestVModel;

import library.view.BaseFragment;

/**
 * Description:我的课已购买的界面
 */
public class MyCourseClassHas extends BaseFragment<MyCourseTestVModel> {
    @Override
    public <T> void postEvent(T o) {

    }

    @Override
    protected void initView() {
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.recyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        // An empty data list is the only trigger for a request. A view rebuilt over a view model
        // that already holds items shows them again without calling getHasListData.
        if (viewModel.data.size() == 0)
            viewModel.getHasListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mycourse_classhas;
    }

    @Override
    protected Class<MyCourseTestVModel> getViewModelClass() {
        return MyCourseTestVModel.class;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }
}
