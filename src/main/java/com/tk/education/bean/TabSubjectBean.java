/*
 * Request for a subject's chapter tree, carrying user and login ids, the subject code and a
 * sequence number; all are write-only Strings that stay null until their setters run.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 科目章节树请求
 */
public class TabSubjectBean extends EmptyRequestBean {

    private String userId;

    private String loginId;

    private String subjectCode;

    private String sequenceNbr;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }
}
