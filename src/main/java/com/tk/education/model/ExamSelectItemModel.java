/*
 * One exam the user can pick, identified by its code and record number, with a display name;
 * read-only.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 可选的考试
 */
public class ExamSelectItemModel extends BaseModel {

    private String examCode;

    private String examName;

    private String sequenceNbr;

    public String getExamCode() {
        return examCode;
    }

    public String getExamName() {
        return examName;
    }

    public String getSequenceNbr() {
        return sequenceNbr;
    }
}
