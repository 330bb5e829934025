/*
 * Holds one userId; the field is package-private, so code in the same package can bypass the
 * accessors.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 检查权限
 */
public class PermissionBean extends EmptyRequestBean {

    String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
