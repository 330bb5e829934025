/*
 * Read-only paper detail: names, year, type, notes and subject, plus duration, total score and
 * pass mark as ints.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 试卷详情
 */
public class PaperInfoModel extends BaseModel {
    private String paperCode;
    private String paperName;
    private String paperYear;
    private String paperTypeName;
    // 试卷说明
    private String extend2;
    private String subjectCode;
    // 考试时长（分钟）
    private int paperSumsTime;
    // 总分
    private int paperSumsScore;
    // 及格分
    private int qualifiedScore;
    // 0 已收藏，1 未收藏
    private int favoriteStatus;

    public String getPaperName() {
        return paperName;
    }

    public String getPaperYear() {
        return paperYear;
    }

    public String getPaperTypeName() {
        return paperTypeName;
    }

    public String getExtend2() {
        return extend2;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    /**
     * In minutes: 90 means a countdown of 5400 seconds.
     */
    public int getPaperSumsTime() {
        return paperSumsTime;
    }

    public int getPaperSumsScore() {
        return paperSumsScore;
    }

    public int getQualifiedScore() {
        return qualifiedScore;
    }

    /**
     * 0 means collected, so test favoriteStatus == 0 for that state; this matches
     * ProblemModel.iscollect, where 1 also means not collected.
     */
    public int getFavoriteStatus() {
        return favoriteStatus;
    }
}
