/*
 * Describes one day in the daily practice strip: its short date, weekday, full query date and
 * whether it is today. Every field is set by the caller.
 */
package com.tk.education.model;

/**
 * 每日一练的一天
 */
public class DataModel {
    // MM-dd
    private String time;
    // 星期
    private String week;
    // yyyy-MM-dd，用来查询当天的试卷
    private String selectTime;
    private boolean isToday;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getSelectTime() {
        return selectTime;
    }

    /**
     * Keep this in step with setTime; both describe the same day in two formats.
     */
    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }

    public void setToday(boolean today) {
        isToday = today;
    }
}
