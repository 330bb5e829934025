/*
 * Profile lookup request holding a single write-only user id.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 获取个人资料
 */
public class UserInfoBean extends EmptyRequestBean {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
