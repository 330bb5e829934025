/*
 * Drives the screen that sets a new password after a verification code. It checks the two password
 * fields, then sends the phone, new password and code held in the bound SetPassWdModel as a PUT
 * request. When the result contains SUCCESS, it logs in with the same phone and password. The
 * login reply's token and user id are stored through SpManager before the next screen opens.
 * bindingModel must run before any click handler, because the handlers read the fields through
 * bind and the request data through model.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.tk.education.R;
import com.tk.education.binding.ActivityForgotSubmitLayoutBinding;
import com.tk.education.bean.LoginBean;
import com.tk.education.bean.SetPassWdBean;
import com.tk.education.model.SetPassWdModel;
import com.tk.education.view.activity.ExamSelectActivity;
import com.tk.education.view.activity.ExamZbSelectActivity;
import com.tk.education.view.activity.MainActivityTab;

import library.app.AppConfig;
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
 * 设置密码里面的viewModel
 */

public class ForgotSubmitVModel extends BaseVModel<ActivityForgotSubmitLayoutBinding>
{
    /**
     * Holds the phone, password and code for both requests; the owning screen can reach it through
     * getModel, and bindingModel hands it to the layout.
     */
    private SetPassWdModel model = new SetPassWdModel();

    public SetPassWdModel getModel()
    {
        return model;
    }

    /**
     * 绑定数据模型
     */
    public void bindingModel()
    {
        bind.setModel(model);
    }

    /**
     * 修改密码
     */
    public void toChangePassWd(View view)
    {
        // Checks stop at the first failure and show one toast. The order is: password empty,
        // password format, repeat empty, repeat format, both passing verifyPass, then equality.
        // The request is sent only when every check passes.
        if (TextUtils.isEmpty(bind.passWd.getText() + ""))
        {
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        }
        else if (!CheckUtil.isPassWd(bind.passWd.getText() + ""))
        {
            ToastUtil.showShort(R.string.zuHePwd);
        }
        else if (TextUtils.isEmpty(bind.rePassWd.getText() + ""))
        {
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        }
        else if (!CheckUtil.isPassWd(bind.rePassWd.getText() + ""))
        {
            ToastUtil.showShort(R.string.zuHePwd);
        }
        else if (CheckUtil.verifyPass(bind.passWd.getText().toString()) && CheckUtil.verifyPass(bind.rePassWd.getText().toString()))
        {
            // Compares the two fields as text; a mismatch shows the re-entry error and sends
            // nothing.
            if (!TextUtils.equals(bind.passWd.getText()+"", bind.rePassWd.getText()+""))
            {
                ToastUtil.showShort(R.string.login_hint_passwd_reerror);
            }
            else
            {
                ApiRequest request = new ApiRequest();
                SetPassWdBean bean = new SetPassWdBean();
                // The body takes the password from model, not from the edit text, so it relies on
                // model matching the field. Both password body fields get model's password, so
                // they always agree.
                bean.setMobile(model.getPhone());
                bean.setPassword(model.getPassWd());
                bean.setRePassword(model.getPassWd());
                bean.setSmsVerifyCode(model.getCode());
                request.setPath("v1/publicuser/userinfo/me/password/forgotten");
                request.setRequestMethod("PUT");
                request.setBsrqBean(bean);
                // The running request is kept in the inherited subscription field, replacing any
                // earlier one.
                subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true)
                {
                    @Override
                    public void onSuccess(ApiResponse response)
                    {
                        // The result is turned into text and searched for SUCCESS; a null result
                        // becomes "null", so it and any other reply do nothing, with no toast.
                        if((response.getResult() + "").contains("SUCCESS"))
                        {
                            doLogin();
                        }
                    }

                    @Override
                    public void onError(int code, String msg)
                    {
                        ToastUtil.showShort(msg);
                    }
                });
            }
        }
        else
        {
            ToastUtil.showShort(R.string.hunHePwd);
        }
    }

    public void contextWaiter(View view)
    {

    }

    /**
     * 密码可见
     */
    public void passWdWatch(CompoundButton buttonView, boolean isChecked)
    {
        // Checked shows the repeat field as plain text; unchecked masks it again.
        bind.rePassWd.setTransformationMethod(!isChecked ? PasswordTransformationMethod
                .getInstance() : HideReturnsTransformationMethod.getInstance());
    }

    /**
     * 密码可见
     */
    public void passWdWatch1(CompoundButton buttonView, boolean isChecked)
    {
        // Same toggle as passWdWatch, applied to the first password field.
        bind.passWd.setTransformationMethod(!isChecked ? PasswordTransformationMethod
                .getInstance() : HideReturnsTransformationMethod.getInstance());
    }

    /**
     * 设置完密码后直接登录
     */
    public void doLogin()
    {
        // Logs in with the phone and password just set; AppConfig.appId is used both as the agency
        // code and as the last path segment.
        ApiRequest request = new ApiRequest();
        LoginBean bean = new LoginBean();
        bean.setLoginId(model.getPhone());
        bean.setPassword(model.getPassWd());
        bean.setAgencyCode(AppConfig.appId);
        request.setPath("/v1/publicuser/userinfo/public/idpassword/" + AppConfig.appId);
        request.setRequestMethod("PUT");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true)
        {
            @Override
            public void onSuccess(ApiResponse response)
            {
                int status = response.getStatus();
                try
                {
                    // Only status 200 goes on; any other status is dropped without a message.
                    if (status == 200)
                    {
                        // optString yields an empty string for a missing key, so a reply without
                        // token or userId stores empty values.
                        JSONObject object = new JSONObject(response.getResult() + "");
                        SpManager.setLString("token", object.optString("token"));
                        SpManager.setLString("userId", object.optString("userId"));
                        // The phone stored here is the one ForgotVModel.bindingModel reads to
                        // prefill its field next time.
                        SpManager.setLString("phone", model.getPhone());
                        Intent intent = new Intent();
                        switch (-1)
                        {
                            case 1:
                                if(SpManager.isSelectExam())
                                {
                                    intent.setClass(mContext, MainActivityTab.class);
                                }
                                else
                                {
                                    intent.setClass(mContext, ExamZbSelectActivity.class);
                                }
                                intent.putExtra("sequenceNBR", "926332730320371712");
                                updataView.startActivityWithFlag(intent, true);
                                break;
                            default:
                                // Opens MainActivityTab if an exam was already chosen, otherwise
                                // ExamSelectActivity.
                                if(SpManager.isSelectExam())
                                {
                                    intent.setClass(mContext, MainActivityTab.class);
                                }
                                else
                                {
                                    intent.setClass(mContext, ExamSelectActivity.class);
                                }
                                updataView.startActivityWithFlag(intent, true);
                                break;
                        }
                    }
                }
                catch (JSONException e)
                {
                    // Malformed JSON throws in the JSONObject constructor, before anything is
                    // stored, so no key is written and no screen opens.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg)
            {
                ToastUtil.showShort(msg);
            }
        });
    }
}
