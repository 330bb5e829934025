/*
 * Lays out exam-guide types as cells of equal width and colours the selected one.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.graphics.Color;

import com.tk.education.binding.ActivityGuideHorListItemBinding;
import com.tk.education.model.ExamGuideHorModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;

public class ExamGuideHorAdapter extends CommBindAdapter<ExamGuideHorModel, ActivityGuideHorListItemBinding> {

    public ExamGuideHorAdapter(Context context, int layout, List<ExamGuideHorModel> datas) {
        super(context, layout, datas);
    }

    @Override
    protected void bindItem(ActivityGuideHorListItemBinding binding, int position, ExamGuideHorModel model) {

        // Up to two items share the screen width, while three or more get a quarter each; on a
        // 1080 px screen, two items are 540 px wide and five are 270 px.
        binding.itemLayout.getLayoutParams().width = getCount() > 2? AppConfig.screenWidth / 4 : AppConfig.screenWidth / getCount();
        binding.typeText.setText(model.getTypeName());
        binding.typeText.setTextColor(model.isSelect() ? Color.parseColor("#E43729") : Color.BLACK);
        binding.rootLayout.setBackgroundColor(model.isSelect() ?Color.parseColor("#E43729") :  Color.WHITE);
    }
}
