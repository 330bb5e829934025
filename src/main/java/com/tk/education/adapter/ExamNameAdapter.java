/*
 * Lists exam names and forwards taps to the base adapter's clickListener. It highlights the row
 * whose exam code equals AppConfig.IndustryInfo.findExamId.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ExamNameHolder;
import com.tk.education.model.ExamSelectItemModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;

public class ExamNameAdapter extends CommBindAdapter<ExamSelectItemModel, ExamNameHolder> {

    public ExamNameAdapter(Context context, int layout, List<ExamSelectItemModel> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ExamNameHolder holder, final int position, ExamSelectItemModel model) {
        holder.nameText.setText(model.getExamName());
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra argument is always an empty string, so the listener tells rows apart
                // by position.
                clickListener.onClick(v, position, "");
            }
        });
        // TextUtils.equals treats two nulls as equal, so a row with no code is highlighted while
        // no exam is chosen.
        if (TextUtils.equals(model.getExamCode(), AppConfig.IndustryInfo.findExamId)) {
            holder.selectedTag.setVisibility(View.VISIBLE);
            holder.itemLayout.setBackgroundColor(Color.parseColor("#FFEFEF"));
            holder.selectedTag.setBackgroundColor(Color.parseColor("#FFEFEF"));
            holder.nameText.setBackgroundColor(Color.parseColor("#FFEFEF"));
        } else {
            holder.selectedTag.setVisibility(View.GONE);
            // Both branches set every background, so a reused row drops the previous row's
            // highlight.
            holder.itemLayout.setBackgroundResource(R.drawable.exam_select_bg);
            holder.selectedTag.setBackgroundResource(R.drawable.exam_select_bg);
            holder.nameText.setBackgroundResource(R.drawable.exam_select_bg);
        }
    }
}
