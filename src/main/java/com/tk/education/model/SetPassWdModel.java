/*
 * Backs the set-password form through data binding. Each setter stores its value and then calls
 * notifyPropertyChanged with a fixed id, so views bound to that property redraw. The getters carry
 * @Bindable so the binding layer knows these properties.
 */
package com.tk.education.model;

import android.databinding.Bindable;

import library.model.BaseModel;

/**
 * Set-password form state: phone and SMS code from the previous screen, and the password typed
 * twice.
 */
public class SetPassWdModel extends BaseModel {

    private String phone;

    private String code;

    private String passWd;

    private String rePassWd;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // The number passed must match the id generated for this property. Notifying it is what
        // makes bound views pick up the new value.
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getPassWd() {
        return passWd;
    }

    public void setPassWd(String passWd) {
        this.passWd = passWd;
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getRePassWd() {
        return rePassWd;
    }

    public void setRePassWd(String rePassWd) {
        this.rePassWd = rePassWd;
        notifyPropertyChanged(12);
    }
}
