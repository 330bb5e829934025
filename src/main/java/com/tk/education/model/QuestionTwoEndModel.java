/*
 * Holds the result of a finished paper: its name, two score fields, counts of correct, wrong and
 * done questions, and a per-type breakdown in returnList. Every figure is set from outside; the
 * class neither adds allTure and allFalse into totalDone nor relates paperScores to totalScore.
 */
package com.tk.education.model;

import java.util.List;

import library.model.BaseModel;

public class QuestionTwoEndModel extends BaseModel {

    /**
     * A separate int from totalScore; the class keeps no relation between the two.
     */
    private int paperScores;

    public int getPaperScores() {
        return paperScores;
    }

    public void setPaperScores(int paperScores) {
        this.paperScores = paperScores;
    }

    private int allTure;

    private int allFalse;

    private int totalDone;

    private String paperName;

    public int getAllTure() {
        return allTure;
    }

    public void setAllTure(int allTure) {
        this.allTure = allTure;
    }

    public int getAllFalse() {
        return allFalse;
    }

    public void setAllFalse(int allFalse) {
        this.allFalse = allFalse;
    }

    public int getTotalDone() {
        return totalDone;
    }

    public void setTotalDone(int totalDone) {
        this.totalDone = totalDone;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    /**
     * An int here, while QuestionEndModel keeps its totalScore as a String, so moving a value
     * between the two needs a conversion.
     */
    private int totalScore;
    private List<ReturnListBean> returnList;

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public List<ReturnListBean> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<ReturnListBean> returnList) {
        this.returnList = returnList;
    }

    /**
     * Not Serializable, unlike the nested rows in ProblemEndModel and StudyReprotModel; every
     * field, counts and percent included, is a String, so arithmetic needs parsing first, and
     * Integer.parseInt on a null field throws NumberFormatException.
     */
    public static class ReturnListBean {

        // 名称
        private String questionName;

        public String getQuestionName() {
            return questionName;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        // 错误数目
        private String errorNum;

        public String getErrorNum() {
            return errorNum;
        }

        public void setErrorNum(String errorNum) {
            this.errorNum = errorNum;
        }

        // 类型
        private String questionType;

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        // 正确数目
        private String correctNum;

        public String getCorrectNum() {
            return correctNum;
        }

        public void setCorrectNum(String correctNum) {
            this.correctNum = correctNum;
        }

        // 正确率
        private String percent;

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }
}
