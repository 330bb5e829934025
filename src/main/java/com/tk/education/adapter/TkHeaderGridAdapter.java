/*
 * Binds the pages of the header grid pager: each page gets a fresh FunctionGridAdapter over its
 * TabGridModel's child items, laid out with tab_tk_griditem.
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.R;
import com.tk.education.binding.ItemTkHeaderGridLayoutBinding;
import com.tk.education.model.TabGridModel;

import java.util.List;

import library.adapter.baseAdapter.CommPagerBindAdapter;

public class TkHeaderGridAdapter extends CommPagerBindAdapter<TabGridModel, ItemTkHeaderGridLayoutBinding> {
    public TkHeaderGridAdapter(Context context, int layout, List<TabGridModel> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ItemTkHeaderGridLayoutBinding mBinding, int position, TabGridModel dataBean) {
        // A new adapter is built on every bind, so no grid adapter is shared between pages.
        FunctionGridAdapter adapter = new FunctionGridAdapter(context, R.layout.tab_tk_griditem, dataBean.getChildDatas());
        mBinding.tkGrid.setAdapter(adapter);
    }
}
