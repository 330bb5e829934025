/*
 * Root of the subject's practice tree; its child list holds the chapters and is null until filled.
 */
package com.tk.education.model;

import java.util.List;

import library.model.BaseModel;

/**
 * 科目章节树的根节点，其下为各章
 */
public class TabPracticeModel extends BaseModel {

    /**
     * 章列表
     */
    private List<TabPracticeChildModel> child;

    public List<TabPracticeChildModel> getChild() {
        return child;
    }
}
