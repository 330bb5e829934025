/*
 * Holds one counselingType string, which its setter stores unchanged and which stays null until
 * set.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

//意见反馈获取信息
public class QuestionBean extends EmptyRequestBean {
	private String counselingType;

	public String getCounselingType() {
		return counselingType;
	}

	public void setCounselingType(String counselingType) {
		this.counselingType = counselingType;
	}

}
