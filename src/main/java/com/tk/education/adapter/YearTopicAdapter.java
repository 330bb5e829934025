/*
 * Binds past-year paper rows with a paper name and the date part of its creation time. A click
 * opens TestPaperDetailActivity for that paper, with isCollection always false.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tk.education.binding.ItemYearTopicLayoutBinding;
import com.tk.education.model.YearTopicModel;
import com.tk.education.view.activity.TestPaperDetailActivity;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class YearTopicAdapter extends CommnBindRecycleAdapter<YearTopicModel.RecordsBean, ItemYearTopicLayoutBinding> {
    private String sourceTag;

    public YearTopicAdapter(Context context, int layout, List<YearTopicModel.RecordsBean> datas, String sourceTag) {
        super(context, layout, datas);
        this.sourceTag = sourceTag;
    }

    @Override
    protected void bindItem(ItemYearTopicLayoutBinding mBinding, final ItemViewHolder holder, final YearTopicModel.RecordsBean model, int position) {
        String time = model.getCreateDate();
        String date = "";//年月日
        // Keeps only the text before the first space, so "X Y" gives "X"; without a space the date
        // stays empty.
        if (time.contains(" ")) {
            String[] times = time.split(" ");
            date = times[0];
        }

        mBinding.title.setText(model.getPaperName());
        mBinding.time.setText(date);

        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no lock check here, and the sequence number always comes from
                // getSequenceNbr.
                Intent i = new Intent(context, TestPaperDetailActivity.class);
                i.putExtra("sequenceNBR", model.getSequenceNbr());
                i.putExtra("agencyCode", model.getAgencyCode());
                i.putExtra("paperCode", model.getPaperCode());
                i.putExtra("pagerType", model.getPaperType());
                // These extras use the same keys VipExamAdapter sends outside collection mode, so
                // the detail screen receives the same set either way.
                i.putExtra("isCollection", false);
                i.putExtra("sharePaper",model.isSharePaper());
                context.startActivity(i);
            }
        });
    }
}
