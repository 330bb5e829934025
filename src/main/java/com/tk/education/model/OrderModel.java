/*
 * One row of the my-courses and my-orders lists, holding product, delivery and payment details as
 * read-only strings. Status, price and pay type are all text codes, so callers compare strings;
 * for example, status "3" and "4" both mean finished.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 我的课程、我的订单列表项
 */
public class OrderModel extends BaseModel {
    /**
     * 订单号
     */
    private String orderNumber;

    /**
     * 商品编码
     */
    private String productCode;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 商品所属考试
     */
    private String productExam;

    /**
     * 介绍
     */
    private String introduce;

    /**
     * 封面
     */
    private String mediaUrl;

    /**
     * 讲师，多位以 # 分隔
     */
    private String teacher;

    /**
     * 源数据表位置
     */
    private String sourceDataBase;

    /**
     * 收货人
     */
    private String userName;

    /**
     * 收货地址
     */
    private String userAddress;

    /**
     * 订单状态：1 已支付，2 运送中，3、4 订单结束
     */
    private String status;

    /**
     * 下单时间 yyyy-MM-dd HH:mm:ss
     */
    private String createTime;

    /**
     * 价格（分）
     */
    private String originalPrice;

    /**
     * 支付方式：1 微信，2 支付宝，3 会员余额，4 苹果
     */
    private String payType;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductExam() {
        return productExam;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getSourceDataBase() {
        return sourceDataBase;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * "1200" parses to 1200 fen, which is 12.00 yuan; null or non-numeric text makes
     * Integer.parseInt throw.
     */
    public String getOriginalPrice() {
        return originalPrice;
    }

    /**
     * A text code, so compare it with "1" rather than 1.
     */
    public String getPayType() {
        return payType;
    }

}
