/*
 * Describes one selectable entry: exam and industry codes and names, an icon URL, a sequence
 * number, a spare string and an in-memory selection flag, all set and read through plain
 * accessors.
 */
package com.tk.education.model;

import library.model.BaseModel;

public class ExamSelectModel extends BaseModel {

    private boolean isSelect;

    private String examCode;

    private String examName;

    private String industryCode;

    /**
     * Kept as a String rather than a boolean, so any test of it is a string comparison, and it is
     * null until set.
     */
    private String isexam;

    private String industryName;

    private String sequenceNbr;

    private String iconUrl;

    /**
     * Spare string; the class gives it no meaning or format.
     */
    private String extend1;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getIsexam() {
        return isexam;
    }

    public void setIsexam(String isexam) {
        this.isexam = isexam;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }
}
