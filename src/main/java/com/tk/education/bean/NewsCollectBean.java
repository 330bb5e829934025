/*
 * Holds a collect type, a loginId and a newsId as three strings, each set and read independently
 * and null by default.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 新闻收藏
 */
public class NewsCollectBean extends EmptyRequestBean {

//    收藏类型

    private String collectNewsType;

//    用户id
    private String loginId;

//    新闻或资讯编号
    private String newsId;

    public String getCollectNewsType() {
        return collectNewsType;
    }

    public void setCollectNewsType(String collectNewsType) {
        this.collectNewsType = collectNewsType;
    }

    public String getLoginId() {
        return loginId;
    }

    /**
     * No check links loginId and newsId, so a half-filled bean keeps the unset one as null.
     */
    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
