/*
 * Request holding the user id used to fetch user info and the default address.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 获取用户信息及默认收货地址请求
 */
public class UserAddressBean extends EmptyRequestBean {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
