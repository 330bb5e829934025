/*
 * Feedback request carrying the message content with the sender's user id, user name and agency
 * name; all four are write-only Strings that stay null unless set.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 意见反馈
 */
public class FeedBckBean extends EmptyRequestBean {

    private String content;

    private String userId;

    private String userName;

    private String agencyName;

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }
}
