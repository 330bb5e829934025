/*
 * One selectable option on the consultation page. Unlike the read-only models, both its name and
 * its checked state have setters, so callers use it as mutable view state.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 咨询页的一个可选项：名称和是否选中
 */
public class EducationItemModel extends BaseModel {

    private String name;

    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
