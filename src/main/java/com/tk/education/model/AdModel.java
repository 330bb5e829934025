/*
 * Carries three separate lists of AdItem under the keys ITEM_BANK, MALL and NEWS, and each list
 * stays null until its setter runs.
 */
package com.tk.education.model;

import java.util.List;

import library.model.BaseModel;

public class AdModel extends BaseModel {
    private List<AdItem> ITEM_BANK;

    private List<AdItem> MALL;

    private List<AdItem> NEWS;

    /**
     * Getters hand back the stored list itself, so a caller that changes it changes this model
     * too.
     */
    public List<AdItem> getITEM_BANK() {
        return ITEM_BANK;
    }

    public void setITEM_BANK(List<AdItem> ITEM_BANK) {
        this.ITEM_BANK = ITEM_BANK;
    }

    public List<AdItem> getMALL() {
        return MALL;
    }

    public void setMALL(List<AdItem> MALL) {
        this.MALL = MALL;
    }

    public List<AdItem> getNEWS() {
        return NEWS;
    }

    public void setNEWS(List<AdItem> NEWS) {
        this.NEWS = NEWS;
    }
}
