/*
 * Holds the identifiers of one question within a paper: user, paper, subject, question, its status
 * and its type code, plus a sharePaper flag. Each field is a plain string or boolean with its own
 * getter and setter, and nothing checks that the codes belong together. It carries the same string
 * fields as PagerProblemBean and adds sharePaper.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 做完答题的试卷  展示试题结果
 */
public class PagerEndBean extends EmptyRequestBean {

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
     * 是否共享试卷
     */
    private boolean sharePaper;

    /**
     * sharePaper is a primitive boolean, so an unset bean reports false rather than null.
     */
    public boolean isSharePaper() {
        return sharePaper;
    }

    public void setSharePaper(boolean sharePaper) {
        this.sharePaper = sharePaper;
    }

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

    /**
     * The status is stored as an arbitrary string; no set of allowed values is enforced here.
     */
    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }
}
