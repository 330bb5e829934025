/*
 * Plain holder for a score kept as a String and a done count kept as an int; unlike the other
 * models here it does not extend BaseModel.
 */
package com.tk.education.model;

public class QuestionEndModel {
    // 得分
    private String totalScore;
    // 完成数量
    private int totalDone;

    public int getTotalDone() {
        return totalDone;
    }

    public void setTotalDone(int totalDone) {
        this.totalDone = totalDone;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
