/*
 * Read-only course detail exposing the name, descriptions, teacher list, price and HTML detail
 * through getters.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 课程商品详情
 */
public class DetailModel extends BaseModel {
    /**
     * 课程编码
     */
    private String productCode;

    /**
     * 课程名称
     */
    private String productName;

    /**
     * 已选课程说明
     */
    private String productDescription;

    /**
     * 课程介绍
     */
    private String introduce;

    /**
     * 讲师，多位以 # 分隔
     */
    private String teacher;

    /**
     * 价格（分）
     */
    private int originalPrice;

    /**
     * 详情（HTML）
     */
    private String infomation;

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * Split on # to list teachers, so "A#B" gives two names.
     */
    public String getTeacher() {
        return teacher;
    }

    /**
     * An int in fen: 1999 means 19.99 yuan, so divide by 100 for display.
     */
    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getInfomation() {
        return infomation;
    }

}
