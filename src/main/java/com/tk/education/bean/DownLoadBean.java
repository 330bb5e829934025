/*
 * Request holding a device type string, the only value set on it.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 请求启动页媒体的bean
 */
public class DownLoadBean extends EmptyRequestBean {

    private String deviceType;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
