/*
 * Supplies blank rows: bindItem writes nothing into EmptyItemBinding, so the string values never
 * reach the view and only the list handed to the base adapter matters.
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.binding.EmptyItemBinding;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;

/**
 * 功能：简单适配器,填充空白
 */

public class BlankStringAdapter extends CommBindAdapter<String, EmptyItemBinding> {
    private List<String> items;

    public BlankStringAdapter(Context context, int layout, List<String> datas) {
        super(context, layout, datas);
        this.items = datas;
    }

    @Override
    protected void bindItem(EmptyItemBinding mBinding, int position, String dataBean) {

    }
}
