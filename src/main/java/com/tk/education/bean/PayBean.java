/*
 * Order and payment request holding the user id, the order type, number, fee and pay type, a
 * confirmation type, and the receiver's name, phone and address for delivery.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 下单/支付请求
 */
public class PayBean extends EmptyRequestBean {

    private String userId;

    private String examCode;

    private String subjectCode;

    private String orderType;

    private String orderNo;

    private String orderName;

    /**
     * orderFee is a String, so the caller formats the amount before setting it; nothing here
     * converts it.
     */
    private String orderFee;

    private String payType;

    private String productCode;

    private String productName;

    private String suppCode;

    private String suppName;

    private String sourceDataBase;

    /**
     * sureOrderType is a boxed Integer and stays null when it is not set, unlike a primitive int.
     */
    private Integer sureOrderType;

    private String userName;

    private String userPhone;

    private String userAddress;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSureOrderType(Integer sureOrderType) {
        this.sureOrderType = sureOrderType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }
}
