/*
 * A single read-only exam code; with no setter and no base class, nothing here assigns it.
 */
package com.tk.education.model;

/**
 * The agency's exam resource: the code of the exam tree the welcome page lists.
 */
public class AgencyResourceModel {

    private String examCode;

    public String getExamCode() {
        return examCode;
    }
}
