/*
 * Wraps one list of TabHorModel entries, the middle level below TkHeaderGridModel; the list is
 * null until set.
 */
package com.tk.education.model;

import java.util.List;

public class TabGridModel {

    private List<TabHorModel> childDatas;

    public List<TabHorModel> getChildDatas() {
        return childDatas;
    }

    public void setChildDatas(List<TabHorModel> childDatas) {
        this.childDatas = childDatas;
    }
}
