/*
 * Pairs the product-detail view model with the detail layout, but initView and postEvent are
 * empty, so it configures no views and reacts to no events itself.
 */
package com.tk.education.view.fragment.hotClassFragment;

import com.tk.education.R;
import com.tk.education.viewModel.DetailVModel;

import library.view.BaseFragment;

public class AppraiseFragment extends BaseFragment<DetailVModel> {
    @Override
    public <T> void postEvent(T o) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_layout;
    }

    @Override
    protected Class<DetailVModel> getViewModelClass() {
        return DetailVModel.class;
    }
}
