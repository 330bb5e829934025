/*
 * Course catalogue request for chapter videos, carrying the course code, source table, user id,
 * exam code and, for purchased courses, the order number.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 课程目录（章节视频）请求
 */
public class ShiTingBean extends EmptyRequestBean {
    /**
     * 课程编码
     */
    private String productCode;

    /**
     * 源数据表位置
     */
    private String sourceDataBase;

    private String userId;

    /**
     * 考试编码
     */
    private String examCode;

    /**
     * 订单号，仅已购课程
     */
    private String orderNumber;

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    /**
     * The order number stays null unless set, and the other fields do not depend on it.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

}
