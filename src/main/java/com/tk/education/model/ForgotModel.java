/*
 * Bindable form state for password reset. Each setter stores the value and then notifies, so views
 * bound to phone or code stay in step.
 */
package com.tk.education.model;

import android.databinding.Bindable;

import library.model.BaseModel;

/**
 * Forgotten-password form state: the phone number and the SMS code typed in.
 */
public class ForgotModel extends BaseModel {

    private String phone;

    private String code;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // RegistModel.setPhone passes the same id for its phone property.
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
}
