/*
 * Request for the user's course or order list, chosen by category, with an int status that
 * defaults to 0 when setStatus is not called.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 我的课程、我的订单列表请求
 */
public class OrderListBean extends EmptyRequestBean {
    private String userId;

    /**
     * 类别：course 课程，order 订单
     */
    private String category;

    /**
     * 状态
     */
    private int status;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
