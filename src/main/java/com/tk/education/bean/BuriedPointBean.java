/*
 * Pairs a buriedPointCode with a userId in a mutable bean; each field has its own getter and
 * setter and is null until set.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 记录用户所操作的信息
 */
public class BuriedPointBean extends EmptyRequestBean {

    /**
     * 操作的位置
     */
    private String buriedPointCode;

    /**
     * 用户id
     */
    private String userId;

    public String getBuriedPointCode() {
        return buriedPointCode;
    }

    /**
     * Stores the value as given, with no check for null or empty.
     */
    public void setBuriedPointCode(String buriedPointCode) {
        this.buriedPointCode = buriedPointCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
