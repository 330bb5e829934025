/*
 * Consultation request carrying education level, study major, aptitude type, phone number, exam
 * and subject codes and the user id. All seven are Strings with setters but no getters, and any
 * field whose setter is not called stays null.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 咨询提交（学历咨询 / 资质咨询）
 */
public class CommitBean extends EmptyRequestBean {

    private String education;

    private String studyMajor;

    private String aptitudeType;

    private String userPhone;

    private String examCode;

    private String subjectCode;

    private String userId;

    public void setEducation(String education) {
        this.education = education;
    }

    public void setStudyMajor(String studyMajor) {
        this.studyMajor = studyMajor;
    }

    public void setAptitudeType(String aptitudeType) {
        this.aptitudeType = aptitudeType;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
