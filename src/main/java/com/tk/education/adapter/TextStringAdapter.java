/*
 * Fills each row's content text with its string, for simple text lists built on CommBindAdapter.
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.binding.ItemDetailLayoutBinding;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;

/**
 * 功能：简单适配器
 */

public class TextStringAdapter extends CommBindAdapter<String, ItemDetailLayoutBinding> {
    public TextStringAdapter(Context context, int layout, List<String> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ItemDetailLayoutBinding mBinding, int position, String dataBean) {
        // The string is set as it is, with no trimming or formatting.
        mBinding.content.setText(dataBean);
    }
}
