/*
 * A horizontal entry tile that is filled through its setters. imgUrl is an int, not a URL string,
 * so it holds whatever numeric id the caller stores there.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 横向入口/功能格子：标题、图标资源、编号
 */
public class TabHorModel extends BaseModel {

    private String id;

    private String title;

    private int imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}
