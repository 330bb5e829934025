/*
 * Renders the list of subjects to choose from and highlights the one whose sequence number equals
 * the current subject in AppConfig. A row tap only reports its position to clickListener with an
 * empty tag, leaving the choice to the caller.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ItemSubjectBinding;
import com.tk.education.model.SelectSubjectsModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;

/**
 * 用于选科
 */

public class SubjectAdapter extends CommBindAdapter<SelectSubjectsModel, ItemSubjectBinding> {

    public SubjectAdapter(Context context, int layout, List<SelectSubjectsModel> data) {
        super(context, layout, data);
    }

    @Override
    protected void bindItem(ItemSubjectBinding binding, final int position, SelectSubjectsModel item) {
        // A null item leaves the recycled row as it was.
        if (item != null) {

            binding.subjectName.setText(item.getSubjectName());

            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(v, position, "");
                }
            });
            // The end drawable is cleared before the check because rows are recycled; only the
            // selected subject gets the check icon back.
            binding.subjectName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Selection is matched by sequence number, not by position.
            if (TextUtils.equals(item.getSequenceNbr(), AppConfig.SubjectInfo.subjectSequenceNbr)) {
                binding.subjectName.setTextColor(Color.parseColor("#e43729"));
                binding.subjectName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_selected, 0);
                binding.rootLayout.setBackgroundColor(Color.parseColor("#ffeaea"));
            } else {
                binding.subjectName.setTextColor(Color.parseColor("#343434"));
                binding.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }

}
