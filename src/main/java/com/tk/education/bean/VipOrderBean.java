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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSourceDataBase() {
        return sourceDataBase;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
}
