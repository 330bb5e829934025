/*
 * Read-only top-level news column: an id and a name, the same pair FindModel.NEWSITEMIDLISTBean
 * holds.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 资讯大栏目
 */
public class NewsBigModel extends BaseModel {

    private String parentId;

    private String parentName;

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }
}
