/*
 * Order-confirmation detail request. Besides the user id, order source and exam code it has two
 * item pairs: productCode and productName for a course, and suppCode and suppName for a
 * supplementary book. Whichever pair is not set stays null.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 确认订单：获取订单详情请求；课程用 productCode/productName，教辅用 suppCode/suppName
 */
public class GetOrderDetailBean extends EmptyRequestBean {
    private String userId;

    /**
     * 下单来源
     */
    private String sourceDataBase;

    /**
     * 考试编码
     */
    private String examCode;

    /**
     * 课程编码
     */
    private String productCode;

    /**
     * 课程名称
     */
    private String productName;

    /**
     * 教辅编码
     */
    private String suppCode;

    /**
     * 教辅名称
     */
    private String suppName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Nothing in this class stops both pairs being set on one object or checks which pair is
     * filled.
     */
    public void setSuppCode(String suppCode) {
        this.suppCode = suppCode;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

}
