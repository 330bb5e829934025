/*
 * A row of the find page holding a single read-only bottom text.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 发现页底部行
 */
public class TabFindModel extends BaseModel {

    private String bottom;

    public String getBottom() {
        return bottom;
    }
}
