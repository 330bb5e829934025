/*
 * One exam-guide category, with a selected flag that data binding observes.
 */
package com.tk.education.model;

import android.databinding.Bindable;

import library.model.BaseModel;

/**
 * 考试指南的一个分类
 */
public class ExamGuideHorModel extends BaseModel {

    private String sequenceNbr;

    private String typeName;

    private boolean isSelect;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public String getTypeName() {
        return typeName;
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * notifyPropertyChanged makes bound views re-read isSelect; setting the field without it would
     * leave the UI showing the old state.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(13);
    }
}
