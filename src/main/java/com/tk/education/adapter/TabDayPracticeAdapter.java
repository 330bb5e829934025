/*
 * Lists practice papers by name. Tapping one opens QuestionsActivity with the paper's subject
 * code, paper code and paper type, and with isCollection set to false.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tk.education.binding.DayPracticeItemBinding;
import com.tk.education.model.YearTopicModel;
import com.tk.education.view.activity.QuestionsActivity;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class TabDayPracticeAdapter extends CommnBindRecycleAdapter<YearTopicModel.RecordsBean, DayPracticeItemBinding> {
    public TabDayPracticeAdapter(Context context, int itemResLayoutId, List<YearTopicModel.RecordsBean> data) {
        super(context, itemResLayoutId, data);
    }

    @Override
    protected void bindItem(DayPracticeItemBinding binding, ItemViewHolder holder, final YearTopicModel.RecordsBean item, int position) {

        binding.title.setText(item.getPaperName());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These extra names are the keys QuestionsActivity has to read. The paper type
                // travels under "pagerType", not "paperType".
                Intent intent = new Intent(context, QuestionsActivity.class);
                intent.putExtra("subjectCode", item.getSubjectCode());
                intent.putExtra("paperCode", item.getPaperCode());
                intent.putExtra("pagerType", item.getPaperType());
                intent.putExtra("isCollection", false);
                context.startActivity(intent);
            }
        });
    }
}
