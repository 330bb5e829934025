package com.tk.education.model;

import library.model.BaseModel;

/**
 * 热门课程列表项
 */
public class TabStudyModel extends BaseModel {
    /**
     * 课程编码
     */
    private String productCode;

    /**
     * 课程名称
     */
    private String productName;

    /**
     * 课程介绍
     */
    private String introduce;

    /**
     * 课程封面
     */
    private String coverUrl;

    /**
     * 讲师，多位以 # 分隔
     */
    private String teacher;

    /**
     * 价格（分）
     */
    private int originalPrice;

    /**
     * 支付状态：0 已购买
     */
    private int payStatus;

    /**
     * 源数据表位置
     */
    private String sourceDataBase;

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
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

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getSourceDataBase() {
        return sourceDataBase;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

}
