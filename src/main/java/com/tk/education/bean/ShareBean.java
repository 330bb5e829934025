/*
 * Holds strings describing one shared question: its code, a title, an exam code, typeCode, a
 * source database and an app type. All six fields are package-private with matching getters and
 * setters, so code in the same package may read or write them directly. None of them is validated,
 * and each is null until set.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 分享试题集合
 */
public class ShareBean extends EmptyRequestBean {

        /**
         * 试题编码
         */
        String questionCode;

    /**
     * 分享的标题
     */
    String bigTitle;

        /**
         * 考试类型
         */
        String examCode;

        /**
         * typeCode, like the other fields, is stored and returned without any conversion.
         */
        String  typeCode;
        /**
         * 来源数据库
         */
        String sourceDatabase;
    /**
     * 应用类型
     */
    String appType;



    /**
     * The accessors follow a different order from the fields, starting with bigTitle.
     */
    public String getBigTitle() {
        return bigTitle;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getSourceDatabase() {
        return sourceDatabase;
    }

    public void setSourceDatabase(String sourceDatabase) {
        this.sourceDatabase = sourceDatabase;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
