/*
 * A section leaf of the practice tree, held in TabPracticeChildModel's child list under
 * TabPracticeModel. It is read-only. treeType tells a section node from other node types, so check
 * it with equals before treating a row as a section.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 章节树中的一节
 */
public class TabPracticeChildChildModel extends BaseModel {

    /**
     * 节点类型，节为 "section"
     */
    private String treeType;

    /**
     * 节编码
     */
    private String sectionsCode;

    /**
     * 节名称
     */
    private String sectionsTitle;

    /**
     * 所属章的编码
     */
    private String parentId;

    /**
     * 章节编码
     */
    private String chaptersCode;

    public String getTreeType() {
        return treeType;
    }

    public String getSectionsCode() {
        return sectionsCode;
    }

    public String getSectionsTitle() {
        return sectionsTitle;
    }

    public String getParentId() {
        return parentId;
    }

    public String getChaptersCode() {
        return chaptersCode;
    }
}
