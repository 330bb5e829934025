/*
 * Nests a category's articles two levels deep. getInfomation().getMessageList() reaches them, and
 * either step returns null when that part is absent.
 */
package com.tk.education.model;

import java.util.List;

import library.model.BaseModel;

/**
 * 考试指南一个分类下的资讯：messageList 是其中的文章
 */
public class ExamGuideVerModel extends BaseModel {

    private String sequenceNbr;

    private String infomationId;

    private InfomationBean infomation;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public String getInfomationId() {
        return infomationId;
    }

    public InfomationBean getInfomation() {
        return infomation;
    }

    /**
     * Static nested and not Serializable, unlike CodeModel's beans.
     */
    public static class InfomationBean {

        private List<ExamGuideVerItem> messageList;

        public List<ExamGuideVerItem> getMessageList() {
            return messageList;
        }
    }
}
