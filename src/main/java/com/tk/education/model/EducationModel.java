/*
 * Read-only pair; splitting answer on "####" turns "A####B" into two choices.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 咨询问题：问题文字和以 "####" 连接的备选答案
 */
public class EducationModel extends BaseModel {

    private String question;

    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
