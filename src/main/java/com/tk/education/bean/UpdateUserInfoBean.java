/*
 * Profile update request for nickname, avatar, gender and user id; fields whose setters are not
 * called stay null.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 修改个人资料：只发送设置过的字段
 */
public class UpdateUserInfoBean extends EmptyRequestBean {

    private String nickName;

    private String avatar;

    private String gender;

    private String userId;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
