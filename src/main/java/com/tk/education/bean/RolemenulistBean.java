/*
 * Holds one menuSequenceNbr string and declares Serializable in addition to extending
 * EmptyRequestBean.
 */
package com.tk.education.bean;

import java.io.Serializable;

import library.model.EmptyRequestBean;

//请求：服务器
public class RolemenulistBean extends EmptyRequestBean implements Serializable {
	private String menuSequenceNbr;

	public String getMenuSequenceNbr() {
		return menuSequenceNbr;
	}

	public void setMenuSequenceNbr(String menuSequenceNbr) {
		this.menuSequenceNbr = menuSequenceNbr;
	}
}
