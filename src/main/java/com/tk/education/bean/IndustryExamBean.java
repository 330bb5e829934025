/*
 * Holds one examSources string; setExamSources stores it unchanged, and getExamSources returns
 * null until then.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 获取某个行业下所对应的考试
 */
public class IndustryExamBean extends EmptyRequestBean {

    /**
     * 行业编号
     */
    private String examSources;

    public String getExamSources() {
        return examSources;
    }

    public void setExamSources(String examSources) {
        this.examSources = examSources;
    }
}
