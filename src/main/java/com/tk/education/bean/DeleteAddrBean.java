/*
 * Holds a single recStatus string, null until setRecStatus stores a value unchanged.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

//请求：服务器
public class DeleteAddrBean extends EmptyRequestBean {
	private String recStatus;

	public String getRecStatus() {
		return recStatus;
	}

	public void setRecStatus(String recStatus) {
		this.recStatus = recStatus;
	}
}
