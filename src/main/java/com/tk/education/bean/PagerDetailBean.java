/*
 * Holds a userId, a paperCode and a sharePaper flag for one paper, each with a getter and setter.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 试卷详情
 */
public class PagerDetailBean extends EmptyRequestBean {

    /**
     * 用户id
     */
    private String userId;

    /**
     *试卷主键
     */
    private String paperCode;

    /**
     * The sharePaper field is declared below these accessors; Java allows that, and the field
     * defaults to false until set.
     */
    public boolean isSharePaper() {
        return sharePaper;
    }

    public void setSharePaper(boolean sharePaper) {
        this.sharePaper = sharePaper;
    }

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
}
