/*
 * Read-only record of a new version: version string, force flag, download address and tips.
 * appForce is an int that is 0 when never set, which is not the forcing value.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * App 新版本信息
 */
public class AppUpDataModel extends BaseModel {

    private String appVersion;

    /**
     * 是否强制更新：1 强制
     */
    private int appForce;

    private String downloadUrl;

    /**
     * 更新说明，多条以 # 分隔
     */
    private String updateTips;

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppForce() {
        return appForce;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateTips() {
        return updateTips;
    }
}
