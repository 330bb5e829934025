/*
 * Styles exam tabs. A tag marks entries that are not exams, and the entry matching
 * AppConfig.IndustryInfo.findExamId gets a tinted background, red text and an end-side check icon.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ExamSelectTabHolder;
import com.tk.education.model.ExamSelectModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;

public class ExamSelectTabAdapter extends CommBindAdapter<ExamSelectModel, ExamSelectTabHolder> {

    public ExamSelectTabAdapter(Context context, int layout, List<ExamSelectModel> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ExamSelectTabHolder holder, int position, ExamSelectModel model) {
        // Only the exact string "true" hides the tag; null or any other value shows it.
        if (TextUtils.equals(model.getIsexam(), "true")) {
            holder.examTag.setVisibility(View.GONE);
        } else {
            holder.examTag.setVisibility(View.VISIBLE);
        }
        // The end icon is cleared before the match test so a reused row never keeps the previous
        // row's check mark.
        holder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        // A non-empty code is required, so items with no code stay unhighlighted while findExamId
        // is also null or empty.
        if (TextUtils.equals(model.getExamCode(), AppConfig.IndustryInfo.findExamId) && !TextUtils.isEmpty(model.getExamCode())) {
            holder.itemLayout.setBackgroundColor(Color.parseColor("#ffeaea"));
            holder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_selected, 0);
            holder.nameText.setBackgroundColor(Color.parseColor("#ffeaea"));
            holder.nameText.setTextColor(Color.parseColor("#e43729"));
        } else {
            holder.nameText.setTextColor(Color.parseColor("#343434"));
            holder.itemLayout.setBackgroundResource(R.drawable.exam_select_bg);
            holder.itemLayout.setBackgroundResource(R.drawable.exam_select_bg);
            holder.nameText.setBackgroundResource(R.drawable.exam_select_bg);
        }
    }
}
