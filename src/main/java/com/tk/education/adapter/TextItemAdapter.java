/*
 * Shows each string of the list as the content text of one row, with no other logic per item.
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.binding.ItemUpVersionBinding;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;

public class TextItemAdapter extends CommBindAdapter<String, ItemUpVersionBinding> {

    public TextItemAdapter(Context context, int layout, List<String> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ItemUpVersionBinding binding, int position, String model) {
        binding.tvContent.setText(model);
    }
}
