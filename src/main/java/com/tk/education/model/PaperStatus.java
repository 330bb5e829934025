/*
 * Tracks one question's state within a paper: a type code, an int status, a position, a test mode,
 * whether it is the current question, and a question code. It implements Serializable directly
 * instead of extending BaseModel, so it can be serialized on its own.
 */
package com.tk.education.model;

import java.io.Serializable;

/**
 * 每个试题的model
 */

public class PaperStatus implements Serializable {

    private String typeCode;
    /**
     * Plain int with no named constants here; an unset status reads 0.
     */
    private int status;
    // 位置
    private int position;
    // 模式
    private int testMode;
    // 是否当前题目
    private boolean isCurrentQuestin;


    // 题目encode
    private String questionCode;

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public int getTestMode() {
        return testMode;
    }

    public void setTestMode(int testMode) {
        this.testMode = testMode;
    }

    public boolean isCurrentQuestin() {
        return isCurrentQuestin;
    }

    public void setCurrentQuestin(boolean currentQuestin) {
        isCurrentQuestin = currentQuestin;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A null typeCode or questionCode prints as the quoted text 'null', so it looks the same as a
     * real string with that text.
     */
    @Override
    public String toString() {
        return "PaperStatus{" +
                "typeCode='" + typeCode + '\'' +
                ", status=" + status +
                ", position=" + position +
                ", testMode=" + testMode +
                ", isCurrentQuestin=" + isCurrentQuestin +
                ", questionCode='" + questionCode + '\'' +
                '}';
    }
}
