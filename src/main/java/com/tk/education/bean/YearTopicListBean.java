/*
 * Paged paper-list query filtered by paper type, lock status, paper name, exam, subject and user,
 * with a create date for day-by-day queries.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 试卷列表查询
 */
public class YearTopicListBean extends EmptyRequestBean {

    /**
     * 页码
     */
    private int current;

    /**
     * 每页条数
     */
    private int size;

    /**
     * 试卷类型：OLD_EXAMS、MOCK_EXAMS、BASE_EXAMS、VIP_EXAMS
     */
    private String paperType;

    /**
     * 锁定状态
     */
    private String lockStatus;

    private String paperName;

    private String examCode;

    private String subjectCode;

    private String userId;

    /**
     * 试卷日期（每日一练按天查询）
     */
    private String createDate;

    /**
     * current and size are ints, so a query built without these setters holds 0 for both.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * createDate is a plain String: its format is whatever the caller passes, and nothing here
     * parses it.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
