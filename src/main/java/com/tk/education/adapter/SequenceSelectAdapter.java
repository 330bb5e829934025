/*
 * Lists exams by name and forwards taps to the base itemClickListener. It marks the one whose
 * sequence number equals AppConfig.IndustryInfo.findExamSequenceNbr, the value
 * ChildIndustryAdapter stores on an exam tap.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ExamHomeSelectItemBinding;
import com.tk.education.model.ExamSelectItemModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;

public class SequenceSelectAdapter extends CommBindAdapter<ExamSelectItemModel, ExamHomeSelectItemBinding> {

    public SequenceSelectAdapter(Context context, int layout, List<ExamSelectItemModel> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ExamHomeSelectItemBinding binding, final int position, ExamSelectItemModel model) {
        // A null item binds nothing, so its view keeps whatever a previous bind left.
        if (model != null) {
            binding.nameText.setText(model.getExamName());
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v, position, "");
                }
            });
            // The end icon is cleared first because only some branches set one.
            binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (TextUtils.equals(model.getSequenceNbr(), AppConfig.IndustryInfo.findExamSequenceNbr)) {
                binding.nameText.setTextColor(Color.parseColor("#e43729"));
                binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_selected, 0);
                binding.rootLayout.setBackgroundColor(Color.parseColor("#ffeaea"));
            } else {
                binding.nameText.setTextColor(Color.parseColor("#343434"));
                binding.rootLayout.setBackgroundColor(Color.WHITE);
            }
            // This check runs last, so a "-999" entry gets the open icon and grey text even if it
            // also matched the selection; the background set above stays.
            if (TextUtils.equals(model.getSequenceNbr(), "-999")) {
                binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_open, 0);
                binding.nameText.setTextColor(Color.parseColor("#7c7c7c"));
            }
        }
    }
}
