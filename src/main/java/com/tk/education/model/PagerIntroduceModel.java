/*
 * Read-only summary of one question type in a paper, with its question count and total score as
 * ints that are 0 when absent.
 */
package com.tk.education.model;

/**
 * 试卷的一种题型：标题、名称、题数、总分
 */
public class PagerIntroduceModel {
    // 题型标题，如“一、单项选择题”
    private String questionTypeTitle;
    // 题型名称
    private String questionTypeName;
    private int questionCount;
    private int sumScore;

    public String getQuestionTypeTitle() {
        return questionTypeTitle;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getSumScore() {
        return sumScore;
    }
}
