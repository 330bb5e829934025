/*
 * Supplies ExamGuideVerItem rows to a list through CommBindAdapter; bindItem sets nothing, so each
 * row shows only what its inflated layout defines.
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.binding.ActivityGuideVerListItemBinding;
import com.tk.education.model.ExamGuideVerItem;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;

public class ExamGuideVerAdapter extends CommBindAdapter<ExamGuideVerItem, ActivityGuideVerListItemBinding> {

    public ExamGuideVerAdapter(Context context, int layout, List<ExamGuideVerItem> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ActivityGuideVerListItemBinding binding, int position, ExamGuideVerItem model) {


    }

}
