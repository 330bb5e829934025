/*
 * Request to set or change a password, carrying the mobile number, old password, new password, its
 * repeat and an SMS code; nothing here checks that password and rePassword match.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 设置/修改密码请求
 */
public class SetPassWdBean extends EmptyRequestBean {

    private String loginId;

    private String mobile;

    private String oldPassword;

    private String password;

    private String rePassword;

    private String smsVerifyCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRePassword(String rePassword) {
        this.rePassword = rePassword;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }
}
