/*
 * Carries one delivery address: receiver, phone, province, city, region, street detail and a
 * default marker. All fields have getters only, so nothing in this class assigns them.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 收货地址
 */
public class AddrModel extends BaseModel {

    private String sequenceNbr;

    private String recieverName;

    private String recieverPhone;

    private String province;

    private String city;

    private String region;

    private String addrDetail;

    /**
     * Held as text rather than a boolean, so any test of it is a string comparison.
     */
    private String isDefault;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public String getRecieverName() {
        return recieverName;
    }

    public String getRecieverPhone() {
        return recieverPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
