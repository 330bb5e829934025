/*
 * Question-fetch request shared by several practice modes, carrying user and login ids, exam and
 * subject codes, a type code, an error type, a code list string and node ids. Every field is a
 * String with a setter only and stays null until it is set.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 取题请求（章节练习、按题型练习、错题、易错题）
 */
public class CommonProblemBean extends EmptyRequestBean {

    private String userId;

    private String loginId;

    private String subjectCode;

    private String examCode;

    private String chaptersCode;

    private String sectionCode;

    private String typeCode;

    private String errorType;

    /**
     * Held as one String rather than a list, so several codes must be joined by the caller before
     * setCodelistStr is called.
     */
    private String codelistStr;

    private String nodeIds;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setCodelistStr(String codelistStr) {
        this.codelistStr = codelistStr;
    }

    public void setNodeIds(String nodeIds) {
        this.nodeIds = nodeIds;
    }
}
