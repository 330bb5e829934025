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

    public String getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(String paperYear) {
        this.paperYear = paperYear;
    }

    public String getPaperTypeName() {
        return paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName;
    }

    public String getExtend2() {
        return extend2;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getPaperSumsTime() {
        return paperSumsTime;
    }

    public void setPaperSumsTime(int paperSumsTime) {
        this.paperSumsTime = paperSumsTime;
    }

    public int getPaperSumsScore() {
        return paperSumsScore;
    }

    public void setPaperSumsScore(int paperSumsScore) {
        this.paperSumsScore = paperSumsScore;
    }

    public int getQualifiedScore() {
        return qualifiedScore;
    }

    public void setQualifiedScore(int qualifiedScore) {
        this.qualifiedScore = qualifiedScore;
    }

    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }
}
