/*
 * Holds one mobile string in a package-private field; no format check is done.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

//注册：手机号
public class RegistBean extends EmptyRequestBean {
	String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
