/*
 * One chapter of a course catalog and the sections under it. Only show and playState have setters,
 * so they are the state a screen changes locally: show expands the chapter, and playState marks
 * how a section is playing. chapterlist has no initializer, so it stays null until it is filled;
 * check it before iterating.
 */
package com.tk.education.model;

import java.util.List;
import library.model.BaseModel;

/**
 * 课程目录：一章及其下的节（视频）
 */
public class ShiTingModel extends BaseModel {
    /**
     * 章编码
     */
    private String chapterCode;

    /**
     * 章名称
     */
    private String chapterName;

    /**
     * 视频地址前缀
     */
    private String url;

    /**
     * 是否展开
     */
    private boolean show;

    /**
     * 本章的节
     */
    private List<ChapterlistBean> chapterlist;

    public String getChapterName() {
        return chapterName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<ChapterlistBean> getChapterlist() {
        return chapterlist;
    }

    /**
     * 一节（一个视频）
     */
    public static class ChapterlistBean {
        /**
         * 节编码
         */
        private String sectionCode;

        /**
         * 节名称
         */
        private String sectionName;

        /**
         * 视频路径
         */
        private String mediaUrl;

        /**
         * 签名用随机串
         */
        private String randomStr;

        /**
         * 播放权限：0 可播放
         */
        private String courseAuth;

        /**
         * 播放状态：0 未播放，1 播放中，2 暂停或结束
         */
        private int playState;

        public String getSectionName() {
            return sectionName;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getRandomStr() {
            return randomStr;
        }

        public String getCourseAuth() {
            return courseAuth;
        }

        public int getPlayState() {
            return playState;
        }

        /**
         * Nothing here resets the other sections. Setting one section to playing leaves the
         * previous section's state as it was until the caller changes it.
         */
        public void setPlayState(int playState) {
            this.playState = playState;
        }
    }
}
