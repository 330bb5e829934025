/*
 * Binds one row of the study-report trend: the week label, the score with the 分 suffix, and an
 * arrow image chosen from the contrast value.
 */
package com.tk.education.adapter;

import android.content.Context;

import com.tk.education.R;
import com.tk.education.binding.ActivityStudyReportItemBinding;
import com.tk.education.model.StudyReprotModel;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;

/**
 * 走势
 */

public class TrendAdapter2 extends CommBindAdapter<StudyReprotModel.TrendBean, ActivityStudyReportItemBinding> {

    public TrendAdapter2(Context context, int layout, List<StudyReprotModel.TrendBean> data) {
        super(context, layout, data);
    }

    @Override
    protected void bindItem(ActivityStudyReportItemBinding binding, int position, StudyReprotModel.TrendBean item) {
        binding.weekDay.setText(item.getWeek() + "");
        binding.weekDayNumber.setText(item.getScore() + "分");

        // -1 shows the decline image, 1 the rise image, and 0 clears the image with resource 0;
        // any other value leaves whatever image the recycled view held.
        switch (item.getContrast()) {
            case -1:
                binding.weekDayDownImage.setImageResource(R.mipmap.pic_decline_1);
                break;
            case 0:
                binding.weekDayDownImage.setImageResource(0);
                break;
            case 1:
                binding.weekDayDownImage.setImageResource(R.mipmap.pic_rise_1);
                break;
        }
    }
}
