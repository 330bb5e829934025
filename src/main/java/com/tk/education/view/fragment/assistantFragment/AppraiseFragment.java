/*
 * A fragment on the shared DetailVModel and the detail layout whose hooks are all empty, so it
 * shows that layout without loading data.
 */
package com.tk.education.view.fragment.assistantFragment;

import com.tk.education.R;
import com.tk.education.viewModel.DetailVModel;

import library.view.BaseFragment;

public class AppraiseFragment extends BaseFragment<DetailVModel> {


    @Override
    protected void initView() {

    }

    @Override
    public <T> void updateView(T data) {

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
