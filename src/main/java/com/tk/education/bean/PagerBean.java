/*
 * Request for the questions of one paper, identified by paper code, subject code, paper type and a
 * share flag, plus the user id.
 */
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    /**
     * sharePaper is a primitive boolean, so a flag that is never set is false, not null.
     */
    public void setSharePaper(boolean sharePaper) {
        this.sharePaper = sharePaper;
    }
}
