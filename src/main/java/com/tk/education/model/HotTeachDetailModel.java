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

    public String getSuppCode() {
        return suppCode;
    }

    public void setSuppCode(String suppCode) {
        this.suppCode = suppCode;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getShortCall() {
        return shortCall;
    }

    public void setShortCall(String shortCall) {
        this.shortCall = shortCall;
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

    public int getSuppCount() {
        return suppCount;
    }

    public void setSuppCount(int suppCount) {
        this.suppCount = suppCount;
    }

    public List<String> getExplainUrl() {
        return explainUrl;
    }

    public void setExplainUrl(List<String> explainUrl) {
        this.explainUrl = explainUrl;
    }

    public String getInfomation() {
        return infomation;
    }

    public void setInfomation(String infomation) {
        this.infomation = infomation;
    }

}
