/*
 * Holds a study report: practice count, error count, accuracy rate, three float change values and
 * a list of TrendBean rows, each pairing a week string and a score string with an int contrast.
 */
package com.tk.education.model;

import java.io.Serializable;
import java.util.List;

import library.model.BaseModel;

public class StudyReprotModel extends BaseModel {

    // 练习量
    private int practiceNum;

    /**
     * Only practiceUp has just a float setter; accuracyUp and errorDown each also have an int
     * overload.
     */
    private float practiceUp;

    private float accuracyUp;

    private float errorDown;


    // 错题数
    private int errorNum;
    // 正确率
    private int accuracyRate;
    private List<TrendBean> trend;

    public float getPracticeUp() {
        return practiceUp;
    }

    public void setPracticeUp(float practiceUp) {
        this.practiceUp = practiceUp;
    }

    public float getAccuracyUp() {
        return accuracyUp;
    }

    public void setAccuracyUp(float accuracyUp) {
        this.accuracyUp = accuracyUp;
    }

    public float getErrorDown() {
        return errorDown;
    }

    public void setErrorDown(float errorDown) {
        this.errorDown = errorDown;
    }

    public int getPracticeNum() {
        return practiceNum;
    }

    public void setPracticeNum(int practiceNum) {
        this.practiceNum = practiceNum;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public int getAccuracyRate() {
        return accuracyRate;
    }

    public void setAccuracyRate(int accuracyRate) {
        this.accuracyRate = accuracyRate;
    }

    /**
     * An int argument picks this overload over setAccuracyUp(float) and widens to float, so
     * setAccuracyUp(5) stores 5.0f; ints above 16777216 can round, for example 16777217 is stored
     * as 16777216.0f.
     */
    public void setAccuracyUp(int accuracyUp) {
        this.accuracyUp = accuracyUp;
    }

    /**
     * Same int overload as setAccuracyUp(int), with the same widening into the float errorDown
     * field.
     */
    public void setErrorDown(int errorDown) {
        this.errorDown = errorDown;
    }

    public List<TrendBean> getTrend() {
        return trend;
    }

    public void setTrend(List<TrendBean> trend) {
        this.trend = trend;
    }

    /**
     * Serializable on its own; score is a String while contrast is an int.
     */
    public static class TrendBean implements Serializable {
        private String score;

        private String week;

        private int contrast;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public int getContrast() {
            return contrast;
        }

        public void setContrast(int contrast) {
            this.contrast = contrast;
        }
    }
}
