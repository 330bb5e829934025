/*
 * Bindable registration form state that mirrors ForgotModel, except that the code property is
 * verCode and notifies its own id.
 */
package com.tk.education.model;

import android.databinding.Bindable;

import library.model.BaseModel;

/**
 * Registration form state: the phone number and the SMS code typed in.
 */
public class RegistModel extends BaseModel {

    private String phone;

    private String verCode;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getVerCode() {
        return verCode;
    }

    /**
     * The store must come before the notify: bound views re-read getVerCode when notified, so the
     * reverse order would show the old value.
     */
    public void setVerCode(String verCode) {
        this.verCode = verCode;
        notifyPropertyChanged(16);
    }
}
