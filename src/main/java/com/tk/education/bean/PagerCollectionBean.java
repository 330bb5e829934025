package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 试卷收藏：收藏/取消收藏与收藏列表
 */
public class PagerCollectionBean extends EmptyRequestBean {

    private String userId;

    private String paperCode;

    private String subjectCode;

    private String examCode;

    private boolean sharePaper;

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

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public boolean isSharePaper() {
        return sharePaper;
    }

    public void setSharePaper(boolean sharePaper) {
        this.sharePaper = sharePaper;
    }
}
