/*
 * Paged list request for the discover page, filtered by exam code, subject code and login id.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 发现页资讯列表（分页）
 */
public class FindDTListBean extends EmptyRequestBean {

    private String examCode;

    private String subjectCode;

    private String loginId;

    /**
     * current and size are primitive ints, so an object whose page setters are never called holds
     * 0 for both rather than null.
     */
    private int current;

    private int size;

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
