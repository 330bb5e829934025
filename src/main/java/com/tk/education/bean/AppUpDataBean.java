package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 请求版本更新的bean
 */
public class AppUpDataBean extends EmptyRequestBean {

}
