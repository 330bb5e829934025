/*
 * A serializable request body whose only field, agencyCode, defaults to AppConfig.appId at
 * construction and can be replaced through its setter.
 */
package library.model;

import java.io.Serializable;

import library.app.AppConfig;

public class EmptyRequestBean implements Serializable {

    protected static final long serialVersionUID = 1L;

    public String agencyCode;

    public EmptyRequestBean() {

        this.agencyCode = AppConfig.appId;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }
}
