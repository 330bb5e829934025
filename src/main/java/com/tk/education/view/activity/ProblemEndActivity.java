/*
 * Shows the end-of-practice summary: initData copies the counts and codes from the intent into the
 * view model, attaches its two list adapters, wires the clickable views to onClick and then calls
 * getDate. The next button relaunches ProblemActivity with the same parameters through
 * restartProblem, while back, the left button and the exit button all ask for confirmation before
 * closing.
 */
package com.tk.education.view.activity;

import android.content.Intent;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityProblemEndBinding;
import com.tk.education.viewModel.ProblemEndVModel;

import library.tools.viewWidget.DialogUtils;
import library.view.BaseActivity;

public class ProblemEndActivity extends BaseActivity<ProblemEndVModel> {

    @Override
    public void updateData(Object event, int tag) {

    }

    @Override
    protected Class<ProblemEndVModel> getViewModelClass() {
        return ProblemEndVModel.class;
    }

    @Override
    protected void initData() {
        // problemNum defaults to 0 and questionCodes to whatever getStringArrayListExtra returns
        // when the extra is absent.
        viewModel.problemNum = getIntent().getIntExtra("problemNum", 0);
        viewModel.chapterCode = getIntent().getStringExtra("chapterCode");
        viewModel.sectionCode = getIntent().getStringExtra("sectionCode");
        viewModel.questionCodes = getIntent().getStringArrayListExtra("questionCodes");
        viewModel.labelCode = getIntent().getStringExtra("labelCode");
        viewModel.classCode = getIntent().getStringExtra("calssCode");
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.bind.baseLeft.setOnClickListener(this);
        viewModel.bind.problemExit.setOnClickListener(this);
        viewModel.bind.titleList.setAdapter(viewModel.getTitleAapter());
        viewModel.bind.upList.setAdapter(viewModel.getUpAapter());
        viewModel.bind.problemNextLayout.setOnClickListener(this);
        viewModel.getDate();
    }

    /**
     * Rebuilds the intent ProblemActivity.initData reads, using the same keys, including the
     * "calssCode" spelling. isSWProblem, ProblemTitle and commonProblenType are copied from this
     * activity's own intent because the view model does not hold them; the mark and codes come
     * from the view model.
     */
    private void restartProblem() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        Intent in = new Intent(context, ProblemActivity.class);
        in.putExtra("isSWProblem", getIntent().getBooleanExtra("isSWProblem", false));
        in.putExtra("ProblemTitle", getIntent().getStringExtra("ProblemTitle"));
        in.putExtra("commonProblenType", getIntent().getStringExtra("commonProblenType"));
        in.putExtra("commonProblenMark", viewModel.mark);
        in.putExtra("chapterCode", viewModel.chapterCode);
        in.putExtra("sectionCode", viewModel.sectionCode);
        in.putExtra("calssCode", viewModel.classCode);
        launchActivity(in, true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problemend;

    }

    /**
     * Unlike ProblemActivity, back always asks for confirmation here, with no submitted-state
     * check; cancelling keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showSureDialog(context, "确定退出当前练习？", new DialogUtils.IdialogCallBack() {
            @Override
            public void doSure() {
                closeActivity();
            }

            @Override
            public void doCanle() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.problemNextLayout:
                restartProblem();
                break;
            // The left title button and the exit button share the same confirmation and close
            // path.
            case R.id.base_left:
            case R.id.problemExit:
                DialogUtils.showSureDialog(context, "确定退出当前练习？", new DialogUtils.IdialogCallBack() {
                    @Override
                    public void doSure() {
                        closeActivity();
                    }

                    @Override
                    public void doCanle() {
                    }
                });
                break;
        }
    }
}
