/*
 * Drives the set-password step of registration. The bound SetPassWdModel carries the phone,
 * password and SMS code. submitRegist(View) validates both password fields and then calls the
 * private submitRegist(), which sends them to the user-info path. On success it stores the
 * returned token and user info in SpManager and opens MainActivityTab through
 * startActivityClearTop; on error it shows the server message in a toast. The two checkbox
 * handlers each toggle whether one password field is shown as plain text.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.tk.education.R;
import com.tk.education.binding.ActivityLoginSetPassWdLayoutBinding;
import com.tk.education.bean.SetPassWdBean;
import com.tk.education.model.SetPassWdModel;
import com.tk.education.view.activity.LoginActivity;
import com.tk.education.view.activity.MainActivityTab;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户新注册用户设置密码
 */

public class LoginSetPassWdVModel extends BaseVModel<ActivityLoginSetPassWdLayoutBinding> {
    /**
     * The request body is built from this model's fields, while submitRegist(View) validates the
     * EditText contents directly; bindModel() hands the same instance to the layout.
     */
    private SetPassWdModel model = new SetPassWdModel();

    public SetPassWdModel getModel() {
        return model;
    }

    public void bindModel() {
        bind.setModel(model);
    }

    @Override
    public boolean isLeftBtnShow() {
        return false;
    }

    /**
     * 两次输入的密码一致时调用
     */
    public void setPassWd() {
    }

    public void toLogin(View view) {
        updataView.startActivityClearTop(new Intent(mContext, LoginActivity.class), true);
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast. The order is: first
     * field empty, first field format (CheckUtil.isPassWd), confirmation empty, confirmation
     * format, then equality. Each Editable is concatenated with "" to get a String, so a null
     * Editable becomes the text "null".
     */
    public void submitRegist(View view) {
        if (TextUtils.isEmpty(bind.passWdInput.getText() + ""))
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        else if (!CheckUtil.isPassWd(bind.passWdInput.getText() + ""))
            ToastUtil.showShort(R.string.login_hint_passwd_error);
        else if (TextUtils.isEmpty(bind.rePassWdInput.getText() + ""))
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        else if (!CheckUtil.isPassWd(bind.rePassWdInput.getText() + ""))
            ToastUtil.showShort(R.string.login_hint_passwd_error);
        else {
            // TextUtils.equals compares the two strings by content. For example, "abc123" against
            // "abc124" shows the mismatch toast and sends nothing.
            if (TextUtils.equals(bind.passWdInput.getText() + "", bind.rePassWdInput.getText() + "")) {
                setPassWd();
                submitRegist();
            } else ToastUtil.showShort(R.string.login_hint_passwd_reerror);
        }

    }

    private void submitRegist() {
        ApiRequest apiRequest = new ApiRequest();
        SetPassWdBean requestBean = new SetPassWdBean();
        requestBean.setMobile(model.getPhone());
        requestBean.setPassword(model.getPassWd());
        requestBean.setSmsVerifyCode(model.getCode());
        apiRequest.setPath("v1/publicuser/userinfo");
        apiRequest.setBsrqBean(requestBean);
        // The handle returned by execute is kept in subscription, the field inherited from
        // BaseVModel.
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                if (apiResponse.getResult() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(apiResponse.getResult() + "");
                        // The token is read from the nested loginResult object. userInfo is stored
                        // as the raw string of the top-level field.
                        SpManager.setLString("token", jsonObject.optJSONObject("loginResult").optString("token"));
                        SpManager.setLString("userInfo", jsonObject.optString("userInfo"));
                        updataView.startActivityClearTop(new Intent(mContext, MainActivityTab.class), true);
                    } catch (JSONException e) {
                        // A result that is not valid JSON is only logged, so the user stays on
                        // this screen with no message.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showShort(msg);
            }

        });
    }

    /**
     * Bound to the checkbox of the confirmation field (rePassWdInput), while passWdWatch1 serves
     * passWdInput. Checked shows plain text and unchecked masks it. TYPE_CLASS_TEXT is ORed in
     * because a variation flag alone carries no input class.
     */
    public void passWdWatch(CompoundButton buttonView, boolean isChecked) {
        bind.rePassWdInput.setInputType((isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
    }

    public void passWdWatch1(CompoundButton buttonView, boolean isChecked) {
        bind.passWdInput.setInputType((isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
    }
}
