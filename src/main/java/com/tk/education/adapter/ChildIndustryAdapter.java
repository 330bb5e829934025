/*
 * Binds second-level industry entries (ChildBean) to rows that show the exam name and act on a
 * tap. A tap on a row marked as an exam makes it the current exam in AppConfig.IndustryInfo and in
 * SpManager storage, and resets the current subject the same way. It then posts an EventModel on
 * the default EventBus and returns to MainActivityTab. Any other row opens
 * ExamZbItemSelectActivity with the row's industry code.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.binding.ChildIndustryHolder;
import com.tk.education.model.IndustrySelectModel;
import com.tk.education.view.activity.ExamZbItemSelectActivity;
import com.tk.education.view.activity.MainActivityTab;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.viewModel.EventModel;

public class ChildIndustryAdapter extends CommBindAdapter<IndustrySelectModel.TreeBean.ChildBean, ChildIndustryHolder> {

    private String normalIconUrl;

    public ChildIndustryAdapter(Context context, int layout, List<IndustrySelectModel.TreeBean.ChildBean> datas, String normalIconUrl) {
        super(context, layout, datas);
        this.normalIconUrl = normalIconUrl;
    }

    @Override
    protected void bindItem(ChildIndustryHolder holder, int position, final IndustrySelectModel.TreeBean.ChildBean child) {
        holder.nameText.setText(child.getExamName());
        holder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "true" counts as an exam; null, empty or differently cased
                // values take the else branch.
                if (TextUtils.equals(child.getIsexam(), "true")) {
                    AppConfig.IndustryInfo.findExamId = child.getExamCode();
                    AppConfig.IndustryInfo.findExamName = child.getExamName();
                    AppConfig.IndustryInfo.findExamSequenceNbr = child.getSequenceNbr();
                    // Each value goes into AppConfig first and is then stored from there under its
                    // own key, so memory and storage hold the same exam.
                    SpManager.setLString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
                    SpManager.setLString("findExamId", AppConfig.IndustryInfo.findExamId);
                    SpManager.setLString("findExamName", AppConfig.IndustryInfo.findExamName);

                    // The subject selection is reset to empty strings, both in memory and under
                    // its keys, whenever an exam is chosen here.
                    AppConfig.SubjectInfo.subjectExamName = "";
                    AppConfig.SubjectInfo.subjectExamId = "";
                    AppConfig.SubjectInfo.subjectSequenceNbr = "";
                    SpManager.setLString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
                    SpManager.setLString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
                    SpManager.setLString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);

                    // Subscribers tell this event apart by eventType 10001, and it is posted
                    // before the activity switch.
                    EventModel model = new EventModel();
                    model.eventType = 10001;
                    EventBus.getDefault().post(model);
                    Intent intent = new Intent(context, MainActivityTab.class);
                    // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing
                    // MainActivityTab and hands the intent to that instance instead of stacking a
                    // new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ExamZbItemSelectActivity.class);
                    intent.putExtra("industryCode", child.getIndustryCode());
                    context.startActivity(intent);
                }
            }
        });
    }
}
