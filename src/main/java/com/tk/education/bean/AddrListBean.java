/*
 * Request object holding a single user id, which can be set but not read here.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 收货地址列表
 */
public class AddrListBean extends EmptyRequestBean {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
