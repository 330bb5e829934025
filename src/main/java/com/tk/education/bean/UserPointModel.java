/*
 * Gathers a profile snapshot for one user: industry, user and agency identifiers, a product name,
 * the chosen exam and subject with their codes and names, sex, a province-city-district location,
 * latitude and longitude, and the current version. All fifteen fields are strings behind plain
 * getters and setters, each null until set. The accessors appear in an order unrelated to the
 * field order.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

public class UserPointModel extends EmptyRequestBean {

    /**
     * 行业编号
     */
    private String industryCode;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 归属机构名称
     */
    private String agencyName;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 用户选择的考试编号
     */
    private String examCode;

    /**
     * 用户选择的科目编号
     */
    private String subjectCode;

    /**
     * 用户选择的考试名称
     */
    private String examName;

    /**
     * 用户选择的科目名称
     */
    private String subjectName;

    /**
     * 用户性别
     */
    private String sex;

    /**
     * 省
     */
    private String province;

    /**
     * 地市
     */
    private String city;

    /**
     * 区/县
     */
    private String district;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 程序当前版本
     */
    private String currentVersion;

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    /**
     * sex is free text; no fixed set of values is enforced.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getExamCode() {
        return examCode;
    }

    /**
     * The exam code and exam name are stored separately, so setting examCode does not update
     * examName, and the reverse is also true; the same holds for the subject pair.
     */
    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Latitude is kept as text; nothing parses it or checks that it lies within minus 90 to 90
     * degrees.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Longitude is likewise text, with no check against its minus 180 to 180 range.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * The version is an opaque string here; no comparison or parsing is done.
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }
}
