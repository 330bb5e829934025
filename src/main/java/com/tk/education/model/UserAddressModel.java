/*
 * The user record wrapping a default delivery address. Everything is read-only and stays null
 * until filled, so both the bean and each of its fields need null checks.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 用户信息及默认收货地址
 */
public class UserAddressModel extends BaseModel {
    /**
     * 默认收货地址
     */
    private PublicUserAddressBean publicUserAddress;

    /**
     * Null when no address was filled in; test it before reading any field.
     */
    public PublicUserAddressBean getPublicUserAddress() {
        return publicUserAddress;
    }

    /**
     * 收货地址
     */
    public static class PublicUserAddressBean {
        /**
         * 收货人
         */
        private String recieverName;

        /**
         * 收货人电话
         */
        private String recieverPhone;

        /**
         * 省
         */
        private String province;

        /**
         * 市
         */
        private String city;

        /**
         * 区
         */
        private String region;

        /**
         * 详细地址
         */
        private String addrDetail;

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

        /**
         * To show a full address, join province, city, region and addrDetail in that order. String
         * concatenation with + writes a null part as the text "null".
         */
        public String getAddrDetail() {
            return addrDetail;
        }
    }
}
