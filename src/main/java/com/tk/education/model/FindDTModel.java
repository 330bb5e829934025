/*
 * One news entry: ids, title, time, image address and collect marker, all as strings. Only the
 * title has a setter, so it is the one field callers can change after loading.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 一条资讯
 */
public class FindDTModel extends BaseModel {

    private String sequenceNbr;

    private String infomationId;

    private String infoTitle;

    private String createTime;

    private String imgUrl;

    private String collect;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public String getInfomationId() {
        return infomationId;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCollect() {
        return collect;
    }
}
