/*
 * Shows the complete order list. initView turns the bound recycler view into a vertical list with
 * pull-to-refresh, load-more and nested scrolling disabled, and attaches the view model's adapter.
 * It calls getOrderListData only when the view model's data list is empty, so a rebuilt view over
 * a populated view model keeps its items without a new request.
 */
package com.tk.education.view.fragment.MyOrder;

import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.binding.MyOrderAllBinding;
import com.tk.education.viewModel.MyOrderAllVModel;

import library.view.BaseFragment;

/**
 * Description:我的订单全部
 */
public class MyOrderAll extends BaseFragment<MyOrderAllVModel> {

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
        if (viewModel.data.size() == 0)
            viewModel.getOrderListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myorder_all;
    }

    @Override
    protected Class<MyOrderAllVModel> getViewModelClass() {
        return MyOrderAllVModel.class;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
