/*
 * Shows a trend picture on each row, chosen from the row position rather than from the string
 * data.
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.R;
import com.tk.education.binding.ProblemendUpItemBinding;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;

public class TrendAdapter extends CommBindAdapter<String, ProblemendUpItemBinding> {

    public TrendAdapter(Context context, int layout, List<String> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ProblemendUpItemBinding binding, int position, String model) {
        // Even positions show the flat picture and odd ones the rising picture, so rows 0, 1 and 2
        // give flat, rise, flat.
        binding.problemUpImg.setImageResource(position % 2 == 0 ? R.mipmap.pic_flat : R.mipmap.pic_rise);
    }
}
