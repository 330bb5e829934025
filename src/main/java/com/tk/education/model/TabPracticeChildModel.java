/*
 * One chapter of the practice tree. It sits in TabPracticeModel's child list and holds its
 * sections as TabPracticeChildChildModel entries. All of its data is read-only except show.
 */
package com.tk.education.model;

import java.util.List;

import library.model.BaseModel;

/**
 * 章节树中的一章，其下为各节
 */
public class TabPracticeChildModel extends BaseModel {

    /**
     * 章编码
     */
    private String chaptersCode;

    /**
     * 章名称
     */
    private String chaptersTitle;

    /**
     * 节列表
     */
    private List<TabPracticeChildChildModel> child;

    /**
     * 列表中是否展开（仅本地使用）
     */
    private boolean show;

    public String getChaptersCode() {
        return chaptersCode;
    }

    public String getChaptersTitle() {
        return chaptersTitle;
    }

    public List<TabPracticeChildChildModel> getChild() {
        return child;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * This only flips the local flag and notifies nobody, so the caller must redraw the list to
     * show the change.
     */
    public void setShow(boolean show) {
        this.show = show;
    }
}
