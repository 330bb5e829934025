/*
 * Offers four easy-wrong question categories. Each click handler passes its category code to
 * click, which opens ProblemActivity with that code, a fixed title and mark 4.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityEaseWrongBinding;
import com.tk.education.view.activity.ProblemActivity;

import library.viewModel.BaseVModel;

public class EaseWrongVModel extends BaseVModel<ActivityEaseWrongBinding> {

    public void setTitle() {
        setBaseTilte(R.string.easeWrong_title);
    }

    /**
     * 必考题
     */
    public void whileClick(View view) {
        click("MANDATORY_EXAM");
    }

    /**
     * 重点题
     */
    public void focusClick(View view) {
        click("FOCAL_POINT");
    }

    /**
     * 老师错题
     */
    public void teacherClick(View view) {
        click("TEACHER_WRONG");
    }

    /**
     * 学生错题
     */
    public void studentClick(View view) {
        click("LEARNING_WRONG");
    }

    /**
     * Mark 4 is paired with the "calssCode" extra, not the "commonProblenType" code the other
     * practice screens send.
     */
    public void click(String temp) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("calssCode", temp);
        intent.putExtra("ProblemTitle", mContext.getResources().getString(R.string.easeWrong_title));
        intent.putExtra("commonProblenMark", 4);
        updataView.startActivityWithFlag(intent, false);
    }

}
