/*
 * Shows each ExamSelectModel as an icon loaded through GlideUtils and marks the model's selection
 * on the item layout.
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.binding.ExamSelectHolder;
import com.tk.education.model.ExamSelectModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.tools.glideTools.GlideUtils;

public class ExamSelectAdapter extends CommBindAdapter<ExamSelectModel, ExamSelectHolder> {

    private List<ExamSelectModel> models;

    public ExamSelectAdapter(Context context, int layout, List<ExamSelectModel> models) {
        super(context, layout, models);
        this.models = models;
    }

    @Override
    protected void bindItem(ExamSelectHolder holder, int position, ExamSelectModel model) {
        GlideUtils.loadImage(context, model.getIconUrl(), holder.imageView);
        // setSelected only changes the view's selected state; any visual change comes from a
        // state-based background on the layout.
        holder.itemLayout.setSelected(model.isSelect());
    }
}
