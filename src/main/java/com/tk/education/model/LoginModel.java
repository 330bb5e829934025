/*
 * Backs a login form through data binding: phone, password and a code-sent flag, each with a
 * @Bindable getter whose setter announces the change under its own fixed property id.
 */
package com.tk.education.model;

import android.databinding.Bindable;

import library.model.BaseModel;

public class LoginModel extends BaseModel {

    @Bindable
    public boolean isCodeSend() {
        return isCodeSend;
    }

    public void setCodeSend(boolean codeSend) {
        isCodeSend = codeSend;
        notifyPropertyChanged(5);
    }


    private String phone;

    @Bindable
    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(10);
    }


    private String passWd;

    @Bindable
    public String getPassWd() {
        return passWd;
    }

    public void setPassWd(String passWd) {
        this.passWd = passWd;
        notifyPropertyChanged(9);
    }

    /**
     * Declared last but still false until setCodeSend is first called.
     */
    private boolean isCodeSend;


}
