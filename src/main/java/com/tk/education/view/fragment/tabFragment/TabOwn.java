/*
 * Profile tab. initView sets the title, hides the left button and turns the right button into a
 * settings icon that opens settings through the view model. onResume requests user info only for a
 * logged-in user and pads the title bar by the status bar height.
 */
package com.tk.education.view.fragment.tabFragment;

import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.TabOwnBinding;
import com.tk.education.viewModel.TabOwnVModel;

import library.tools.commonTools.StatusBarUtil;
import library.tools.manager.SpManager;
import library.view.BaseFragment;

public class TabOwn extends BaseFragment<TabOwnVModel> {

    @Override
    public <T> void updateView(T date) {
    }

    @Override
    protected void initView() {
        viewModel.setBaseTilte(R.string.myTitle);
        viewModel.setLeftBtnShow(false);
        viewModel.setRightBtnShow(true);
        viewModel.bind.includedTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_setting_up,0,0,0);
        viewModel.bind.includedTitle.baseRight.setOnClickListener(this);
        viewModel.bindInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests skip the user info request, but the status bar padding below is applied on every
        // resume.
        if(SpManager.isLogin()){
            viewModel.getUserInfo();
        }
        viewModel.bind.includedTitle.getRoot().setPadding(0, StatusBarUtil.getStatusHeight(getActivity()),0,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_owen;
    }

    @Override
    protected Class<TabOwnVModel> getViewModelClass() {
        return TabOwnVModel.class;
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first, then the settings button passes its view to tomysetting.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_right:
                viewModel.tomysetting(v);
                break;
        };
    }
}
