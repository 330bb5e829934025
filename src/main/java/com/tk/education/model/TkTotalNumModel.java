/*
 * Stores eight int counters whose names end in numeric suffixes, with plain getters and setters;
 * nothing is derived, so its correct, total and accuracy values agree only as far as the callers
 * that set them make them agree.
 */
package com.tk.education.model;

import library.model.BaseModel;

public class TkTotalNumModel extends BaseModel {

    public int getCorretNumber4() {
        return corretNumber4;
    }

    public void setCorretNumber4(int corretNumber4) {
        this.corretNumber4 = corretNumber4;
    }

    public int getAllNumday5() {
        return allNumday5;
    }

    public void setAllNumday5(int allNumday5) {
        this.allNumday5 = allNumday5;
    }

    public int getAllNumber4() {
        return allNumber4;
    }

    public void setAllNumber4(int allNumber4) {
        this.allNumber4 = allNumber4;
    }

    public int getAllaccuracyDay5() {
        return allaccuracyDay5;
    }

    public void setAllaccuracyDay5(int allaccuracyDay5) {
        this.allaccuracyDay5 = allaccuracyDay5;
    }

    /**
     * The field is AllSubjectNum8 with a capital A, so the setter assigns it by bare name, and its
     * lowercase parameter does not hide it.
     */
    public int getAllSubjectNum8() {
        return AllSubjectNum8;
    }

    public void setAllSubjectNum8(int allSubjectNum8) {
        AllSubjectNum8 = allSubjectNum8;
    }

    public int getAllaccuracy4() {
        return allaccuracy4;
    }

    public void setAllaccuracy4(int allaccuracy4) {
        this.allaccuracy4 = allaccuracy4;
    }

    public int getCorrectNumAllday5() {
        return correctNumAllday5;
    }

    public void setCorrectNumAllday5(int correctNumAllday5) {
        this.correctNumAllday5 = correctNumAllday5;
    }

    public int getCorretNum9() {
        return corretNum9;
    }

    public void setCorretNum9(int corretNum9) {
        this.corretNum9 = corretNum9;
    }

    /**
     * Fields sit below the accessors yet all start at 0, so an unset counter cannot be told apart
     * from a real zero.
     */
    private int correctNumAllday5;

    private int corretNumber4;

    private int allNumday5;

    private int allNumber4;

    private int allaccuracyDay5;

    private int AllSubjectNum8;

    private int allaccuracy4;

    private int corretNum9;
}
