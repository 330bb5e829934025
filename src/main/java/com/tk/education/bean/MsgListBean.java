/*
 * Paged message list request for one mobile number; current and size stay 0 when unset because
 * they are ints.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 消息列表（分页）
 */
public class MsgListBean extends EmptyRequestBean {

    private String mobile;

    private int current;

    private int size;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
