/*
 * One item of the popular-course list, read-only. teacher packs several names into one string, and
 * originalPrice and payStatus are raw ints, so all formatting is left to the caller.
 */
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

    public String getProductName() {
        return productName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Returns the joined string; split it on "#" to get the names, e.g. "A#B" gives "A" and "B".
     */
    public String getTeacher() {
        return teacher;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getSourceDataBase() {
        return sourceDataBase;
    }

}
