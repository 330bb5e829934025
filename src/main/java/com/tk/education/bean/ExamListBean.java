/*
 * Exam list request with an industry code and an exam code, each write-only and null until set.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 考试列表请求
 */
public class ExamListBean extends EmptyRequestBean {

    private String industryCode;

    private String examCode;

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }
}
