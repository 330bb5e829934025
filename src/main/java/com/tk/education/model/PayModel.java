/*
 * Read-only prepay parameters from the server, all strings, timestamp included. The JSON key
 * package is a Java keyword, so @SerializedName maps it to packageValue.
 */
package com.tk.education.model;

import com.google.gson.annotations.SerializedName;

import library.model.BaseModel;

/**
 * 微信支付预支付参数（服务端下发）
 */
public class PayModel extends BaseModel {

    private String appid;

    private String partnerid;

    private String prepayid;

    @SerializedName("package")
    private String packageValue;

    private String noncestr;

    private String timestamp;

    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
