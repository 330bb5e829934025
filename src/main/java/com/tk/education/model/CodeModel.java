/*
 * Groups the agency's default industry, exam and subject as three nested beans. Each bean holds a
 * code and a name, and the exam and subject beans also hold a record number. The beans implement
 * Serializable while the outer class only extends BaseModel, so each bean on its own can go
 * wherever a Serializable is required.
 */
package com.tk.education.model;

import java.io.Serializable;

import library.model.BaseModel;

/**
 * 机构默认的行业、考试、科目
 */
public class CodeModel extends BaseModel {

    private IndustryInfoBean industryInfo;

    private ExamInfoBean examInfo;

    private SubjectInfoBean subjectInfo;

    /**
     * Each of the three getters returns null when its field was never assigned.
     */
    public IndustryInfoBean getIndustryInfo() {
        return industryInfo;
    }

    public ExamInfoBean getExamInfo() {
        return examInfo;
    }

    public SubjectInfoBean getSubjectInfo() {
        return subjectInfo;
    }

    /**
     * Static nested, so it serializes without carrying an outer instance.
     */
    public static class IndustryInfoBean implements Serializable {
        private String industryCode;

        private String industryName;

        public String getIndustryCode() {
            return industryCode;
        }

        public String getIndustryName() {
            return industryName;
        }
    }

    public static class ExamInfoBean implements Serializable {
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

    public static class SubjectInfoBean implements Serializable {
        private String subjectCode;

        private String subjectName;

        private String sequenceNbr;

        public String getSubjectCode() {
            return subjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSequenceNbr() {
            return sequenceNbr;
        }
    }
}
