/*
 * List entry for a popular teaching supplement. It is a lighter form of HotTeachDetailModel that
 * adds a cover and a source table but omits stock, pictures and HTML.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 热门教辅列表项
 */
public class HotTeachModel extends BaseModel {
    /**
     * 教辅编码
     */
    private String suppCode;

    /**
     * 教辅名称
     */
    private String suppName;

    /**
     * 简介
     */
    private String introduce;

    /**
     * 封面
     */
    private String coverUrl;

    /**
     * 作者，多位以 # 分隔
     */
    private String teacher;

    /**
     * 价格（分）
     */
    private int originalPrice;

    /**
     * 源数据表位置
     */
    private String sourceDataBase;

    public String getSuppCode() {
        return suppCode;
    }

    public String getSuppName() {
        return suppName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTeacher() {
        return teacher;
    }

    /**
     * In fen: 4800 is 48.00 yuan.
     */
    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getSourceDataBase() {
        return sourceDataBase;
    }

}
