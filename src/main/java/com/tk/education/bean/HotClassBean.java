/*
 * Request for the hot course and book lists, keyed by exam code and user id, both write-only.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 热门课程、热门教辅列表请求
 */
public class HotClassBean extends EmptyRequestBean {
    /**
     * 考试编码
     */
    private String examCode;

    private String userId;

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
