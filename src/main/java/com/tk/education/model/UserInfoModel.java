/*
 * The user's profile for data-bound screens. nickName, avatar and mobile have setters for local
 * edits, while gender and agencyName are read-only. The static loadImage adapter lets a layout
 * bind an avatar URL straight to an ImageView.
 */
package com.tk.education.model;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.tk.education.R;

import library.model.BaseModel;
import library.tools.glideTools.GlideCircleTransform;
import library.tools.glideTools.GlideUtils;

/**
 * 个人资料（/v1/publicuser/userinfo/me）
 */
public class UserInfoModel extends BaseModel {

    private String nickName;

    private String avatar;

    private String mobile;

    private String gender;

    private String agencyName;

    /**
     * 头像：圆形，加载前和失败时显示默认头像
     */
    @BindingAdapter("avatar")
    public static void loadImage(ImageView view, String avatar) {
        // Binding adapters are global, so this runs for every ImageView in any layout that sets
        // the avatar attribute, not only for this model's views. A null avatar is passed on as it
        // is.
        GlideUtils.loadImage(view.getContext(), avatar, view, R.mipmap.pic_head_portrait, new GlideCircleTransform(view.getContext()));
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getAgencyName() {
        return agencyName;
    }
}
