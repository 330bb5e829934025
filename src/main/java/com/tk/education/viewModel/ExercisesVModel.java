/*
 * Both buttons open ProblemActivity with the current chapter code from AppConfig.ChapterInfo. The
 * basic-practice button passes firstSectionCode. The practical-practice button passes
 * secondSectionCode and adds the isSWProblem flag.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityExercisesLayoutBinding;
import com.tk.education.view.activity.ProblemActivity;

import library.app.AppConfig;
import library.viewModel.BaseVModel;

public class ExercisesVModel extends BaseVModel<ActivityExercisesLayoutBinding> {

    /**
     * Sets the title bar text from the exercises_title string resource.
     */
    public void setTitle() {
        setBaseTilte(R.string.exercises_title);
    }

    /**
     * Opens basic-question practice; isSWProblem is not put in this intent at all.
     */
    public void cickBase(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("ProblemTitle", "基础题练习");
        intent.putExtra("chapterCode", AppConfig.ChapterInfo.chapterCode);// 章节
        intent.putExtra("sectionCode", AppConfig.ChapterInfo.firstSectionCode);// 节
        updataView.startActivityWithFlag(intent, false);
    }

    public void clickPractice(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        // Only the practical-practice path adds isSWProblem.
        intent.putExtra("isSWProblem", true);
        intent.putExtra("ProblemTitle", "实务题练习");
        intent.putExtra("chapterCode", AppConfig.ChapterInfo.chapterCode);
        intent.putExtra("sectionCode", AppConfig.ChapterInfo.secondSectionCode);
        updataView.startActivityWithFlag(intent, false);
    }
}
