/*
 * Course detail request that names the product by code and name, with its source platform and exam
 * code; all four are write-only Strings that stay null until set.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 课程商品详情请求
 */
public class DetailBean extends EmptyRequestBean {
    /**
     * 课程商品编码
     */
    private String productCode;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 产品所属的平台
     */
    private String sourceDataBase;

    /**
     * 考试编码
     */
    private String examCode;

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

}
