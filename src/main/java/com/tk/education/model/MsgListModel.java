/*
 * Read-only message with a receive date; pushMsg still needs JSON parsing to reach its title and
 * body.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 一条推送消息：pushMsg 是含 msgTitle、pushMsg 的 JSON 文本
 */
public class MsgListModel extends BaseModel {

    private String recDate;

    private String pushMsg;

    public String getRecDate() {
        return recDate;
    }

    public String getPushMsg() {
        return pushMsg;
    }
}
