/*
 * Top of a nested grid: a list of TabGridModel, each holding its own TabHorModel list.
 */
package com.tk.education.model;

import java.util.List;

public class TkHeaderGridModel {
    private List<TabGridModel> datas;

    public List<TabGridModel> getDatas() {
        return datas;
    }

    public void setDatas(List<TabGridModel> datas) {
        this.datas = datas;
    }
}
