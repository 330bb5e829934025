/*
 * Carries one examCode string through a plain getter and setter; it stays null until setExamCode
 * is called.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 广告
 */
public class AdBean extends EmptyRequestBean {

    /**
     * 考试类型编码
     */
    private String examCode;

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }
}
