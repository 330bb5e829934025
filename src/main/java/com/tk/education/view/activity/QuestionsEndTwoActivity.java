/*
 * Shows an end-of-paper screen built around a single list inside a scroll view. initData copies
 * the question count, source name, paper type, collection flag, share flag, paper code and subject
 * code from the intent, and then asks the view model to load data. onBackPressed returns to the
 * list screen for the collection or paper type. openSourceActivity reopens the question screen
 * named in "from", and forwards the paper type, share flag and the incoming paperSumsTime so that
 * screen can restore its title and settings.
 */
package com.tk.education.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.QuestionsEndTwoBinding;
import com.tk.education.viewModel.QuestionsEndTwoVModel;

import library.tools.viewWidget.DialogUtils;
import library.view.BaseActivity;

/**
 * 试题结束
 */
public class QuestionsEndTwoActivity extends BaseActivity<QuestionsEndTwoVModel> {
    /**
     * The "from" extra; openSourceActivity uses it to choose the screen to reopen.
     */
    private String fromActivity;

    @Override
    public void updateData(Object bean, int what) {

    }

    @Override
    protected Class<QuestionsEndTwoVModel> getViewModelClass() {
        return QuestionsEndTwoVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.problemNum = getIntent().getIntExtra("problemNum", 0);
        fromActivity = getIntent().getStringExtra("from");
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection", false);
        viewModel.sharePaper = getIntent().getBooleanExtra("sharePaper", false);
        // Scrolls the page to the top before the content is loaded.
        viewModel.bind.scrollView.smoothScrollTo(0,0);
        viewModel.bind.baseLeft.setOnClickListener(this);
        // The list divider height comes from the dimen_0dp resource.
        viewModel.bind.listView.setDividerHeight((int) getResources().getDimension(R.dimen.dimen_0dp));
        viewModel.bind.listView.setAdapter(viewModel.getAapter());
        viewModel.pagerCode = getIntent().getStringExtra("paperCode");
        viewModel.from = getIntent().getStringExtra("from");
        viewModel.subjectCode = getIntent().getStringExtra("subjectCode");
        // Loads only after every extra has been copied into the view model.
        viewModel.getDate();
    }

    private void openSourceActivity() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        Intent intent = new Intent();
        // Only these two names pick a target class; every screen that opens this one sends the
        // name of the question screen the paper was done in.
        if (TextUtils.equals("QuestionsActivity", fromActivity)) {
            intent.setClass(context, QuestionsActivity.class);
        } else if (TextUtils.equals("QuestionsYearActivity", fromActivity)) {
            intent.setClass(context, QuestionsYearActivity.class);
        }
        intent.putExtra("paperCode", viewModel.pagerCode);
        // The paper type and share flag are passed back because QuestionsActivity reads them from
        // its intent in initData and uses the type to pick its title.
        intent.putExtra("pagerType", viewModel.pagerType);
        intent.putExtra("sharePaper", viewModel.sharePaper);
        intent.putExtra("subjectCode", viewModel.subjectCode);
        // Forwards the value this screen received; it is 0 when the extra was absent.
        intent.putExtra("paperSumsTime", getIntent().getIntExtra("paperSumsTime", 0));
        launchActivity(intent, true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionsend_two;
    }

    @Override
    public void onBackPressed() {
        // The collection flag takes precedence. OLD_EXAMS and MOCK_EXAMS both go to
        // YearTopicActivity. An unlisted type starts nothing.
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
                // Confirming the dialog reuses the back navigation; cancelling leaves the screen
                // as it is.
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
