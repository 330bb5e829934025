/*
 * Login request holding the login id with either a password or an SMS code; nothing here enforces
 * that only one of the two is set.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 登录：手机号加密码或短信验证码
 */
public class LoginBean extends EmptyRequestBean {

    private String loginId;

    private String password;

    private String identifyingCode;

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }
}
