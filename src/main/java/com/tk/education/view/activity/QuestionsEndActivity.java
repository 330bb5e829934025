/*
 * Shows the end-of-paper screen. initData copies the question count, source name, paper type,
 * collection flag, paper code and subject code from the intent, attaches two list adapters and
 * asks the view model to load data. The back button and a confirmed exit both run onBackPressed,
 * which returns to the list screen for the collection or paper type. The next button reopens the
 * question screen named in the "from" extra, passing along the paper and subject codes.
 */
package com.tk.education.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.QuestionsEndBinding;
import com.tk.education.viewModel.QuestionsEndVModel;

import library.tools.viewWidget.DialogUtils;
import library.view.BaseActivity;

/**
 * 试题结束
 */
public class QuestionsEndActivity extends BaseActivity<QuestionsEndVModel> {
    /**
     * The "from" extra; openSourceActivity uses it to choose which question screen to reopen.
     */
    private String fromActivity;

    @Override
    public void updateData(Object bean, int what) {

    }

    @Override
    protected Class<QuestionsEndVModel> getViewModelClass() {
        return QuestionsEndVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.problemNum = getIntent().getIntExtra("problemNum", 0);
        fromActivity = getIntent().getStringExtra("from");
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection", false);
        // setView runs once the count, type and collection flag are set, but before paperCode,
        // from and subjectCode are copied; getDate runs last, after every extra is in place.
        viewModel.setView();
        viewModel.bind.baseLeft.setOnClickListener(this);
        viewModel.bind.problemExit.setOnClickListener(this);
        viewModel.bind.titleListView.setAdapter(viewModel.getTitleAapter());
        viewModel.bind.upListView.setAdapter(viewModel.getUpAapter());
        viewModel.bind.problemNextLayout.setOnClickListener(this);
        viewModel.pagerCode = getIntent().getStringExtra("paperCode");
        viewModel.from = getIntent().getStringExtra("from");
        viewModel.subjectCode = getIntent().getStringExtra("subjectCode");
        viewModel.bind.hiddenView.setVisibility(View.GONE);
        viewModel.getDate();


    }

    private void openSourceActivity() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        Intent intent = new Intent();
        // "QuestionsActivity" is the name QuestionsActivity passes to intentToEndActivity, so this
        // branch reopens that screen.
        if (TextUtils.equals("QuestionsActivity", fromActivity)) {
            intent.setClass(context, QuestionsActivity.class);
        } else if (TextUtils.equals("QuestionsYearActivity", fromActivity)) {
            intent.setClass(context, QuestionsYearActivity.class);
        }
        intent.putExtra("paperCode", viewModel.pagerCode);
        intent.putExtra("subjectCode", viewModel.subjectCode);
        launchActivity(intent, true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionsend;
    }

    @Override
    public void onBackPressed() {
        // The collection flag takes precedence. OLD_EXAMS and MOCK_EXAMS both return to
        // YearTopicActivity. Any other type starts nothing, so the screen stays open.
        if (viewModel.isCollection) {
            launchActivityClearTop(new Intent(context, CollectionActivity.class), true);
        } else {
            switch (viewModel.pagerType) {
                case "OLD_EXAMS":
                    launchActivityClearTop(new Intent(context, YearTopicActivity.class), true);
                    break;
                case "VIP_EXAMS":
                    launchActivityClearTop(new Intent(context, VipProblemActivity.class), true);
                    break;
                case "MOCK_EXAMS":
                    launchActivityClearTop(new Intent(context, YearTopicActivity.class), true);

                    break;
                case "BASE_EXAMS":
                    launchActivityClearTop(new Intent(context, DayPracticeActivity.class), true);
                    break;

            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_left:
                onBackPressed();
                break;
            case R.id.problemExit:
                // Exit first asks for confirmation. Confirming reuses the back navigation, and
                // cancelling does nothing.
                DialogUtils.showSureDialog(context, "确定退出当前练习？", new DialogUtils.IdialogCallBack() {
                    @Override
                    public void doSure() {
                        onBackPressed();
                    }

                    @Override
                    public void doCanle() {

                    }
                });
                break;
            case R.id.problemNextLayout:
                openSourceActivity();
                break;

        }
    }
}
