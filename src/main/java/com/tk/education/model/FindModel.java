/*
 * An empty holder for the nested NEWSITEMIDLISTBean, which pairs a parent column id with its name;
 * the outer class itself has no fields.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 发现页资讯栏目
 */
public class FindModel extends BaseModel {

    public static class NEWSITEMIDLISTBean {

        private String parentId;

        private String parentName;

        public String getParentId() {
            return parentId;
        }

        public String getParentName() {
            return parentName;
        }
    }
}
