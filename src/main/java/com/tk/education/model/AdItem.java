/*
 * Holds one ad as three read-only strings: an image address, a target address and a record number,
 * with no setters.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 广告位中的一条广告：图片地址、跳转地址、编号
 */
public class AdItem extends BaseModel {

    private String sequenceNbr;

    private String mediaUrl;

    private String adUrl;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }
}
