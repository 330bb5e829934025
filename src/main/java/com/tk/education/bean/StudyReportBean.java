/*
 * Study report request holding the subject code and user id, both write-only Strings that are null
 * until set.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 学习报告的请求参数
 */
public class StudyReportBean extends EmptyRequestBean {

    /**
     * 科目编码
     */
    private String subjectCode;

    /**
     * 用户id
     */
    private String userId;

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
