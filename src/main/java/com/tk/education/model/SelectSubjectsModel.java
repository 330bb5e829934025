/*
 * One subject of the current exam: a record number, code, name and default flag. All of them are
 * read-only, because the class has no setters.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 当前考试下的一个科目
 */
public class SelectSubjectsModel extends BaseModel {

    /**
     * 记录编号，"-999" 表示"切换考试"入口
     */
    private String sequenceNbr;

    /**
     * 科目编码
     */
    private String subjectCode;

    /**
     * 科目名称
     */
    private String subjectName;

    /**
     * 是否默认科目：1 是
     */
    private int isdefault;

    /**
     * This is a String, so test for the special entry with equals, not ==.
     */
    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getIsdefault() {
        return isdefault;
    }
}
