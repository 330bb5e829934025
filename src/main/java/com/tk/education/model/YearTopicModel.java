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

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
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

        public String getSequenceNbr() {
            return sequenceNbr;
        }

        public void setSequenceNbr(String sequenceNbr) {
            this.sequenceNbr = sequenceNbr;
        }

        public String getSequenceNBR() {
            return sequenceNBR;
        }

        public void setSequenceNBR(String sequenceNBR) {
            this.sequenceNBR = sequenceNBR;
        }

        public String getAgencyCode() {
            return agencyCode;
        }

        public void setAgencyCode(String agencyCode) {
            this.agencyCode = agencyCode;
        }

        public String getPaperCode() {
            return paperCode;
        }

        public void setPaperCode(String paperCode) {
            this.paperCode = paperCode;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public String getPaperType() {
            return paperType;
        }

        public void setPaperType(String paperType) {
            this.paperType = paperType;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public boolean isSharePaper() {
            return sharePaper;
        }

        public void setSharePaper(boolean sharePaper) {
            this.sharePaper = sharePaper;
        }
    }
}
