/*
 * Shows the education-enquiry page: the view model sets the title and starts its question request,
 * and the recycler view is given a linear layout and the view model's adapter.
 */
package com.tk.education.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.viewModel.DegreeCounseVModel;

import library.view.BaseActivity;

/**
 * Description：学历咨询
 */
public class DegreeCounseActivity extends BaseActivity<DegreeCounseVModel>{
    @Override
    protected Class getViewModelClass() {
        return DegreeCounseVModel.class;
    }

    @Override
    public void updateData(Object arg, int viewId) {

    }

    @Override
    protected void initData() {
        viewModel.setTitle();
        viewModel.question();
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh and load-more are both turned off, so the list only shows what the view
        // model's adapter holds and the user can't ask for more.
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_degree_counse;
    }
}
