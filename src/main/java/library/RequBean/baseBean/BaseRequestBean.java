/*
 * Serializable base for request beans: each instance starts with agencyCode taken from
 * AppConfig.appId at construction, and the setter can replace it.
 */
package library.RequBean.baseBean;

import java.io.Serializable;

import library.app.AppConfig;

public class BaseRequestBean implements Serializable {
	
	protected static final long serialVersionUID = 1L;
	//管理标识（可选）
	public String agencyCode = AppConfig.appId;
	
	public String getAgencyCode() {
		return agencyCode;
	}
	
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
}
