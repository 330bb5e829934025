/*
 * One chapter of a video course, with its lecture notes and its sections. The chapter's URLs and
 * flags are read-only, and show is its only local state. Sections are ChildBean objects, which
 * implement Serializable themselves; the chapter gets serializability from BaseModel.
 */
package com.tk.education.model;

import java.io.Serializable;
import java.util.List;

import library.model.BaseModel;

/**
 * 章节树中的一章（视频课程、讲义），其下为各节
 */
public class TkVedioModel extends BaseModel {

    /**
     * 章名称
     */
    private String chaptersTitle;

    /**
     * 章视频地址前缀
     */
    private String chaptersUrl;

    /**
     * 章讲义地址
     */
    private String lectureUrl;

    /**
     * 讲义是否已购买："false" 表示未购买
     */
    private String lecturePayType;

    /**
     * 节列表
     */
    private List<ChildBean> child;

    /**
     * 列表中是否展开（仅本地使用）
     */
    private boolean show;

    public String getChaptersTitle() {
        return chaptersTitle;
    }

    public String getChaptersUrl() {
        return chaptersUrl;
    }

    public String getLectureUrl() {
        return lectureUrl;
    }

    /**
     * The flag is a String, not a boolean, so test it with "false".equals(...). A null value never
     * matches.
     */
    public String getLecturePayType() {
        return lecturePayType;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * This only flips the flag and notifies nothing, so the adapter must refresh the row itself.
     */
    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * 一节；整表随 Intent 传给播放页，所以可序列化
     */
    public static class ChildBean implements Serializable {

        /**
         * 节点类型，节为 "section"
         */
        private String treeType;

        /**
         * 节编码
         */
        private String sectionsCode;

        /**
         * 节标题
         */
        private String sectionTitle;

        /**
         * 节名称
         */
        private String sectionName;

        /**
         * 是否已购买："false" 表示未购买
         */
        private String payType;

        /**
         * 视频地址
         */
        private String videoUrl;

        /**
         * 视频地址签名用的随机串
         */
        private String randomStr;

        /**
         * 讲义地址
         */
        private String lectureUrl;

        /**
         * Every field of ChildBean is a String, which keeps it serializable; a new field of a
         * non-serializable type would make putting the list into an Intent fail at runtime.
         * Compare this value with equals, e.g. against "section".
         */
        public String getTreeType() {
            return treeType;
        }

        public String getSectionsCode() {
            return sectionsCode;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getPayType() {
            return payType;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getRandomStr() {
            return randomStr;
        }

        public String getLectureUrl() {
            return lectureUrl;
        }
    }
}
