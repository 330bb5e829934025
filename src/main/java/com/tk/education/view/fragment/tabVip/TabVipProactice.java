/*
 * Hosts the VIP practice tab by giving BaseFragment the tab_vip_test layout and VipTestVModel. Its
 * own initView and bindData do nothing.
 */
package com.tk.education.view.fragment.tabVip;

import com.tk.education.R;
import com.tk.education.viewModel.VipTestVModel;

import library.view.BaseFragment;

public class TabVipProactice extends BaseFragment<VipTestVModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.tab_vip_test;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected Class<VipTestVModel> getViewModelClass() {
        return VipTestVModel.class;
    }

    @Override
    public <T> void bindData(T data) {

    }
}
