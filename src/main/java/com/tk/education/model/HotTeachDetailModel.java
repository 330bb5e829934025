/*
 * Read-only detail of one teaching supplement: names, introduction, author list, price, stock,
 * picture addresses and HTML detail.
 */
package com.tk.education.model;

import java.util.List;
import library.model.BaseModel;

/**
 * 教辅详情
 */
public class HotTeachDetailModel extends BaseModel {
    /**
     * 教辅编码
     */
    private String suppCode;

    /**
     * 教辅名称
     */
    private String suppName;

    /**
     * 简称
     */
    private String shortCall;

    /**
     * 简介
     */
    private String introduce;

    /**
     * 作者，多位以 # 分隔
     */
    private String teacher;

    /**
     * 价格（分）
     */
    private int originalPrice;

    /**
     * 库存
     */
    private int suppCount;

    /**
     * 介绍图片地址
     */
    private List<String> explainUrl;

    /**
     * 详情（HTML）
     */
    private String infomation;

    public String getSuppName() {
        return suppName;
    }

    public String getShortCall() {
        return shortCall;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * Split on #, so "X#Y#Z" yields three authors.
     */
    public String getTeacher() {
        return teacher;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Stock count; 0 means none are left.
     */
    public int getSuppCount() {
        return suppCount;
    }

    /**
     * A list of addresses, not a joined string like the teacher field; it may be null or empty,
     * and then there is nothing to show.
     */
    public List<String> getExplainUrl() {
        return explainUrl;
    }

    public String getInfomation() {
        return infomation;
    }

}
