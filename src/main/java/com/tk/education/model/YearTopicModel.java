/*
 * One page of paper records. It does not extend BaseModel, so it is neither observable nor
 * Serializable; pass its fields, not the object, through an Intent.
 */
package com.tk.education.model;

import java.util.List;

/**
 * 试卷列表（一页）
 */
public class YearTopicModel {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 一份试卷
     */
    public static class RecordsBean {
        // 试卷主键（试卷列表）
        private String sequenceNbr;
        // 试卷主键（收藏列表）
        private String sequenceNBR;
        private String agencyCode;
        private String paperCode;
        private String paperName;
        // OLD_EXAMS、MOCK_EXAMS、BASE_EXAMS、VIP_EXAMS
        private String paperType;
        private String subjectCode;
        // yyyy-MM-dd HH:mm:ss
        private String createDate;
        private boolean sharePaper;

        /**
         * sequenceNbr and sequenceNBR are separate fields because Java names are case-sensitive. A
         * deserializer that matches names exactly fills only the key the JSON carries, so read the
         * getter that matches the list being shown.
         */
        public String getSequenceNbr() {
            return sequenceNbr;
        }

        public String getSequenceNBR() {
            return sequenceNBR;
        }

        public String getAgencyCode() {
            return agencyCode;
        }

        public String getPaperCode() {
            return paperCode;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getPaperType() {
            return paperType;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        /**
         * Returned as raw text; if a date is needed, parse it with a matching pattern such as new
         * SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
         */
        public String getCreateDate() {
            return createDate;
        }

        public boolean isSharePaper() {
            return sharePaper;
        }
    }
}
