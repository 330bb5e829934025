/*
 * Describes one paper: a type number, a name, a question count and the list of PaperStatus entries
 * for its questions, with toString printing all four.
 */
package com.tk.education.model;

import java.util.List;

import library.model.BaseModel;

/**
 * 试卷model
 */

public class PagerInfo extends BaseModel {

    private int pagerType;
    private String questionName;
    /**
     * Stored on its own; nothing keeps it equal to the size of pagerStatuses, so the two can
     * disagree.
     */
    private int questionCount;
    private List<PaperStatus> pagerStatuses;

    public int getPagerType() {
        return pagerType;
    }

    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public List<PaperStatus> getPagerStatuses() {
        return pagerStatuses;
    }

    public void setPagerStatuses(List<PaperStatus> pagerStatuses) {
        this.pagerStatuses = pagerStatuses;
    }

    /**
     * String concatenation prints null when pagerStatuses was never set; otherwise the text comes
     * from the list's own toString.
     */
    @Override
    public String toString() {
        return "PagerInfo{" +
                "questionName='" + questionName + '\'' +
                ", questionCount=" + questionCount +
                ", pagerStatuses=" + pagerStatuses +
                ", pagerType=" + pagerType +
                '}';
    }
}
