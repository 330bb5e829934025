/*
 * Renders exam items and styles the one whose code matches the chosen exam,
 * AppConfig.IndustryInfo.findExamId, with a tinted background, red text and a check icon.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.tk.education.R;
import com.tk.education.binding.ExamNewSelectItemBinding;
import com.tk.education.model.ExamSelectItemModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;

public class ExamSelectItemAdapter extends CommBindAdapter<ExamSelectItemModel, ExamNewSelectItemBinding> {


    public ExamSelectItemAdapter(Context context, int layout, List<ExamSelectItemModel> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ExamNewSelectItemBinding binding, int position, ExamSelectItemModel model) {
        // Because TextUtils.equals counts two nulls as equal, the emptiness check keeps an item
        // with no code from matching while no exam has been chosen.
        if (TextUtils.equals(model.getExamCode(), AppConfig.IndustryInfo.findExamId) && !TextUtils.isEmpty(model.getExamCode())) {
            binding.rootLayout.setBackgroundColor(Color.parseColor("#ffeaea"));
            binding.nameText.setTextColor(Color.parseColor("#e43729"));
            binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_selected, 0);
        } else {
            // The else branch undoes every style the match branch sets, since a row can be rebound
            // to another item.
            binding.rootLayout.setBackgroundResource(R.drawable.exam_select_bg);
            binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.nameText.setTextColor(Color.parseColor("#343434"));
        }
    }
}
