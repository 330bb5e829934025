/*
 * Carries a delivery address: receiver name and phone, province, city, region and street detail,
 * plus a sequence number and two user ids. Only the receiver and location fields have getters, so
 * sequenceNbr, userId and recUserId can be set but not read back through this class.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 新增 / 编辑 / 查询收货地址
 */
public class AddrCreateBean extends EmptyRequestBean {

    private String sequenceNbr;

    private String recieverName;

    private String recieverPhone;

    private String province;

    private String city;

    private String region;

    private String addrDetail;

    private String userId;

    private String recUserId;

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    /**
     * A getter returns null for any field whose setter was never called, so code that reads a
     * freshly built object must handle null.
     */
    public String getRecieverName() {
        return recieverName;
    }

    public void setRecieverName(String recieverName) {
        this.recieverName = recieverName;
    }

    public String getRecieverPhone() {
        return recieverPhone;
    }

    public void setRecieverPhone(String recieverPhone) {
        this.recieverPhone = recieverPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRecUserId(String recUserId) {
        this.recUserId = recUserId;
    }
}
