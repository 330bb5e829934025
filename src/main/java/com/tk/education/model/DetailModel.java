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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getInfomation() {
        return infomation;
    }

    public void setInfomation(String infomation) {
        this.infomation = infomation;
    }

}
