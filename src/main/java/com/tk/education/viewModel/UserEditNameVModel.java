/*
 * Backs the nickname edit screen. setInfo fills the field with the stored nickname, or with the
 * stored phone when no nickname is stored, and wires up the save button. A blank or
 * whitespace-only entry is rejected, and an unchanged one only hides progress. Otherwise
 * saveUserName PUTs the new nickname and, on success, stores it locally.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityUserNameBinding;
import com.tk.education.bean.UpdateUserInfoBean;
import com.tk.education.model.UserInfoModel;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class UserEditNameVModel extends BaseVModel<ActivityUserNameBinding> {

    public void setInfo() {
        setBaseTilte(R.string.username_tilte);
        setRightBtnShow(true);
        bind.baseTitle.baseRight.setText(R.string.username_save);
        bind.nickNameEdit.setText(TextUtils.isEmpty(SpManager.getLString("nickname")) ? SpManager.getLString("phone") : SpManager.getLString("nickname"));
        bind.nickNameEdit.setSelection(("" + SpManager.getLString("nickname")).length());
        bind.baseTitle.baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userName = "" + bind.nickNameEdit.getText();
                // Only the blank check uses trimmed text; the comparison below and the saved value
                // use the text as typed, so "Tom " counts as different from "Tom".
                if (TextUtils.isEmpty(userName.trim())) {
                    ToastUtil.showShort(R.string.username_empty);
                } else {

                    // Comparing against the stored nickname skips the request when nothing
                    // changed.
                    if (!TextUtils.equals(SpManager.getLString("nickname"), userName))
                        saveUserName(userName);
                    else
                        updataView.hideProgress();
                }
            }
        });
    }

    /**
     * nickName is final because the success callback stores it after the request completes.
     */
    public void saveUserName(final String nickName) {
        UpdateUserInfoBean bean = new UpdateUserInfoBean();
        bean.setNickName(nickName);
        bean.setUserId(SpManager.getLString("userId"));
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("PUT");
        request.setPath("/v1/publicuser/userinfo/me");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, UserInfoModel.class, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // The local nickname is updated only after the server accepts it, so later
                // comparisons are against the last saved value.
                SpManager.setLString("nickname", nickName);
                ToastUtil.showShort(R.string.saveSuccess);
                updataView.hideProgress();
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showShort(error);
            }
        });

    }
}
