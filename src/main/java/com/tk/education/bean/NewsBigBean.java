/*
 * Groups three independent string codes, examCode, smallClassNbr and parentId, each with a getter
 * and setter and null until set.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 获取首页新闻
 */
public class NewsBigBean extends EmptyRequestBean {

    //  大分类编码
    private String examCode;

//   小分类编码
    private String smallClassNbr;

    //子分类编码
    private String parentId;

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getSmallClassNbr() {
        return smallClassNbr;
    }

    public void setSmallClassNbr(String smallClassNbr) {
        this.smallClassNbr = smallClassNbr;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Nothing ties parentId to the other two codes, so the setters can be called in any order.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
