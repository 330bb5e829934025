/*
 * Holds the identifiers needed to record one question's status in a paper: userId, paperCode,
 * subjectCode, questionCode, questionStatus and questionTypeCode. All six are strings with plain
 * getters and setters, each null until set, and no setter validates or trims its input. Unlike
 * PagerEndBean, it has no sharePaper flag.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 保存试题状态，试卷
 */
public class PagerProblemBean extends EmptyRequestBean {

    /**
     * 用户id
     */
    private String userId;

    /**
     *试卷主键
     */
    private String paperCode;

    /**
     * 科目编码
     */
    private String subjectCode;

    /**
     * 试题主键
     */
    private String questionCode;

    /**
     * 试题状态
     */
    private String questionStatus;

    /**
     * 试题类型编码
     */
    private String questionTypeCode;

    /**
     * The type code accessors come first even though the field is declared last; member order has
     * no effect in Java.
     */
    public String getQuestionTypeCode() {
        return questionTypeCode;
    }

    public void setQuestionTypeCode(String questionTypeCode) {
        this.questionTypeCode = questionTypeCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPaperCode() {
        return paperCode;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }
}
