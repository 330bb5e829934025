/*
 * Member question-bank order request carrying the user id, fee, pay type, question source, subject
 * and exam codes, and order name.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 会员题库下单
 */
public class VipOrderBean extends EmptyRequestBean {

    private String userId;

    /**
     * 订单金额（分）
     */
    private String orderFee;

    /**
     * 支付方式：1 微信，2 支付宝
     */
    private String payType;

    /**
     * 试题来源：SHARE / NOSHARE
     */
    private String sourceDataBase;

    private String subjectCode;

    private String examCode;

    private String orderName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The fee is a String, so the value must already be in the unit the field documents; no
     * conversion happens here.
     */
    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
}
