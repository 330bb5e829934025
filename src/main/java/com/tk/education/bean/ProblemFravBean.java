/*
 * Locates a spot in a hierarchy of exam, subject, chapter and section codes for one loginId, using
 * five independent string fields with getters and setters.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 做收藏的章节和节
 */
public class ProblemFravBean extends EmptyRequestBean {

    /**
     * 考试类型编码
     */
    private String examCode;

    /**
     * 科目编码
     */
    private String subjectCode;

    /**
     * 章编码
     */
    private String chaptersCode;

    /**
     * 节编码
     */
    private String sectionCode;

    /**
     * 用户id
     */
    private String loginId;

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getChaptersCode() {
        return chaptersCode;
    }

    /**
     * Each level is set separately; nothing requires chaptersCode before sectionCode or checks
     * that either matches the subject.
     */
    public void setChaptersCode(String chaptersCode) {
        this.chaptersCode = chaptersCode;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getLoginId() {
        return loginId;
    }

    /**
     * loginId is a plain string and stays null if never set.
     */
    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }
}
