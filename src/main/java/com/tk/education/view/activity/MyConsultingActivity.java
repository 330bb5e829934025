/*
 * Shows the consulting list. initData binds the view model into the layout, sets the title and
 * prepares the recycler view with the view model's adapter, with pull-to-refresh and load-more
 * off. The data itself is fetched in onResume.
 */
package com.tk.education.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.viewModel.MyConsultingVModel;

import library.view.BaseActivity;

/**
 * 我的资讯
 */
public class MyConsultingActivity extends BaseActivity<MyConsultingVModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_myconsulting;
    }

    @Override
    protected Class getViewModelClass() {
        return MyConsultingVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.bind.setMyConsultingVModel(viewModel);
        viewModel.setBaseTilte(getString(R.string.find_wdzx));
        viewModel.bind.xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.xRecyclerView.setPullRefreshEnabled(false);
        viewModel.bind.xRecyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.xRecyclerView.setAdapter(viewModel.getAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the list every time the screen returns to
        // the foreground, for example when coming back from another screen.
        viewModel.getDtData();
    }

    @Override
    public void updateData(Object o, int currentTaskTag) {

    }
}
