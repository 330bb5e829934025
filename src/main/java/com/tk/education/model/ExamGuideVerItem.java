/*
 * Holds one list item with a name, ids, ue fields and three flags; only the select flag takes part
 * in data binding.
 */
package com.tk.education.model;

import android.databinding.Bindable;

import library.model.BaseModel;

public class ExamGuideVerItem extends BaseModel {

    private String name;

    private String sequenceNbr;

    private String infomationId;

    private boolean status;

    private String ueName;

    private boolean vShowDel;

    /**
     * Only flag that sends a change notice; setStatus and setVShowDel just store their value and
     * notify nothing.
     */
    private boolean isSelect;

    private String ueData;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getInfomationId() {
        return infomationId;
    }

    public void setInfomationId(String infomationId) {
        this.infomationId = infomationId;
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(13);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getUeName() {
        return ueName;
    }

    public void setUeName(String ueName) {
        this.ueName = ueName;
    }

    public boolean isVShowDel() {
        return vShowDel;
    }

    public void setVShowDel(boolean VShowDel) {
        this.vShowDel = VShowDel;
    }

    public String getUeData() {
        return ueData;
    }

    public void setUeData(String ueData) {
        this.ueData = ueData;
    }
}
