/*
 * Supplementary book detail request that names the item by code and name, with the source table
 * and exam code, in the same shape as DetailBean but with supp fields in place of product fields.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 教辅详情请求
 */
public class TeachDetailBean extends EmptyRequestBean {
    /**
     * 教辅编码
     */
    private String suppCode;

    /**
     * 教辅名称
     */
    private String suppName;

    /**
     * 源数据表位置
     */
    private String sourceDataBase;

    /**
     * 考试编码
     */
    private String examCode;

    public void setSuppCode(String suppCode) {
        this.suppCode = suppCode;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

}
