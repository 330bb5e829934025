/*
 * Holds paging input, current and size, alongside examCode, newsType and loginId strings; all are
 * plain fields with getters and setters.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 获取新闻收藏列表（分页）
 */
public class NewsCollectListBean extends EmptyRequestBean {

    private String examCode;

    private String newsType;

    private String loginId;

    /**
     * This is a primitive int, so it reads 0 when never set rather than null.
     */
    private int current;

    private int size;

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    /**
     * Accepts any int, including zero or negative values; no range check is done here.
     */
    public void setSize(int size) {
        this.size = size;
    }
}
