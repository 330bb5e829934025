/*
 * Holds one permission record: function code and name, page code, exam and subject codes, and an
 * auth status, all as strings that start null and have plain accessors.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 权限相关model
 */

public class PerMissionModel extends BaseModel {

    private String functionCode;
    /**
     * A String, not a boolean or enum, so checking it means comparing text, and a null value
     * matches no status text.
     */
    private String authStatus;
    private String functionName;
    private String pageCode;

    private String examCode;


    private String subjectCode;

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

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


    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }
}
