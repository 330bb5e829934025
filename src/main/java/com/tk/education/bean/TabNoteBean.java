/*
 * Handout detail request naming a subject code and a chapter code, both write-only Strings that
 * stay null if unset.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 讲义详情的请求参数
 */
public class TabNoteBean extends EmptyRequestBean {

    /**
     * 科目编码
     */
    private String subjectCode;

    /**
     * 章编码
     */
    private String chaptersCode;

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setChaptersCode(String chaptersCode) {
        this.chaptersCode = chaptersCode;
    }
}
