/*
 * The screen shows a vertical list from its view model. It turns off pull-to-refresh and
 * load-more, sets the title, starts the question request, and then attaches the view model's
 * adapter.
 */
package com.tk.education.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.binding.ActivityAptitudeBinding;
import com.tk.education.viewModel.ApititudeVModel;

import library.view.BaseActivity;

public class AptitudeActivity extends BaseActivity<ApititudeVModel> {
    @Override
    protected Class getViewModelClass() {
        return ApititudeVModel.class;
    }

    @Override
    protected void initData() {
        // A plain vertical list: refresh and load-more are both turned off, so the list never asks
        // for more pages.
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.setTitle();
        viewModel.question();
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aptitude;
    }

    @Override
    public void updateData(Object o, int what) {

    }
}
