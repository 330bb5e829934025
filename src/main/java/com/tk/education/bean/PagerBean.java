package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 获取试卷试题
 */
public class PagerBean extends EmptyRequestBean {

    private String userId;

    /**
     * 试卷主键
     */
    private String paperCode;

    private String subjectCode;

    /**
     * 试卷类型
     */
    private String paperType;

    /**
     * 是否共享试卷
     */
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

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public boolean isSharePaper() {
        return sharePaper;
    }

    public void setSharePaper(boolean sharePaper) {
        this.sharePaper = sharePaper;
    }
}
