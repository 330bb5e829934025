/*
 * A placeholder tab that inflates the shared empty layout, sets its image and text in initView,
 * loads no data and leaves onDataChanged empty.
 */
package com.tk.education.view.fragment.tabStudyFragment;

import com.tk.education.R;
import com.tk.education.viewModel.EmptyLayoutVModel;

import library.view.BaseFragment;

public class TabHotLive extends BaseFragment<EmptyLayoutVModel>
{


    @Override
    public <T> void onDataChanged(T data)
    {

    }

    @Override
    protected void initView()
    {
        // Both resources are set once here and nothing later changes them.
        viewModel.bind.emptyImage.setImageResource(R.mipmap.pic_rd);
        viewModel.bind.emptyText.setText(R.string.empty_stayTune);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.empty_layout;
    }

    @Override
    protected Class<EmptyLayoutVModel> getViewModelClass()
    {
        return EmptyLayoutVModel.class;
    }

}
