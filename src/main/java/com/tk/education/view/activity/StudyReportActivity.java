/*
 * Shows the study analysis report. It sets the title, gives the view model's adapter to the list
 * with no dividers, and labels the exam and subject from static AppConfig fields before asking the
 * view model for data. The exam name is the one StartActivity copies from preferences.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.StudyReportVModel;

import library.app.AppConfig;
import library.view.BaseActivity;

/**
 * 学情分析
 */
public class StudyReportActivity extends BaseActivity<StudyReportVModel> {
    @Override
    public void updateData(Object o, int eventTag) {

    }

    @Override
    protected Class<StudyReportVModel> getViewModelClass() {
        return StudyReportVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte(R.string.studyAnaly_title);
        viewModel.bind.comListView.listView.setDividerHeight(0);
        viewModel.bind.comListView.listView.setAdapter(viewModel.getAdapter());
        // The labels read static values, so they show whatever was set before this screen opened.
        viewModel.bind.examTitle.setText("考试: " +AppConfig.IndustryInfo.findExamName);
        viewModel.bind.subjectTitle.setText("科目: "+AppConfig.SubjectInfo.subjectExamName);
        viewModel.getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_report;
    }
}
