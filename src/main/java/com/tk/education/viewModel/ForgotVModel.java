/*
 * Drives the first step of password recovery. The user enters a phone number, asks for a
 * verification code, and then has the code checked by the server. senCode checks only the phone;
 * doNext checks the phone and then the code, each showing a single toast for the first failed
 * check. A verified code passes phone and code as the PHONE and CODE extras to
 * ForgotSubmitActivity.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityForgotLayoutBinding;
import com.tk.education.model.ForgotModel;
import com.tk.education.view.activity.ForgotSubmitActivity;
import com.tk.education.view.activity.LoginActivity;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.CountDownTimerUtils;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class ForgotVModel extends BaseVModel<ActivityForgotLayoutBinding>
{

    private ForgotModel model = new ForgotModel();

    /**
     * 绑定数据模型
     */
    public void bindingModel()
    {
        // Prefills the phone with the value ForgotSubmitVModel.doLogin stores after a successful
        // reset.
        model.setPhone(SpManager.getLString("phone"));
        bind.setModel(model);
    }

    /**
     * 获取验证码
     */
    public void senCode(View view)
    {
        // An empty phone and a phone failing isPbone each show their own toast; only a valid phone
        // requests a code.
        if (TextUtils.isEmpty(model.getPhone()))
        {
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        }
        else
        {
            if (!CheckUtil.isPbone(model.getPhone()))
            {
                ToastUtil.showShort(R.string.login_hint_phone_erro);
            }
            else
            {
               getCode();
            }
        }
    }

    /**
     * 返回登录页
     */
    public void contextWaiter(View view)
    {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Goes back to LoginActivity with the clear-top start.
        updataView.startActivityClearTop(intent, false);
    }

    /**
     * 进行下一步操作
     */
    public void doNext(View view)
    {
        if (TextUtils.isEmpty(model.getPhone()))
        {
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        }
        else if (!CheckUtil.isPbone(model.getPhone()))
        {
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        }
        else if (TextUtils.isEmpty(model.getCode()))
        {
            ToastUtil.showShort(R.string.login_hint_code_empty);
        }
        else if(!CheckUtil.isCode(model.getCode()))
        {
            ToastUtil.showShort(R.string.login_hint_code_error);
        }
        else
        {
            // Only a phone and code that pass every local check reach the server check.
            checkCode();
        }
    }

    /**
     * 获取验证码
     */
    public void getCode()
    {
        // The countdown starts before the request, so the send button is locked at once: 60000 ms
        // in 1000 ms ticks.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(bind.sendCode, 60000L, 1000L);
        mCountDownTimerUtils.start();
        ApiRequest request = new ApiRequest();
        request.setPath("/v1/publicuser/userinfo/MODIRY_PASS/verify/" + model.getPhone());
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false)
        {
            // Nothing is done on success, so the countdown keeps the button locked for the rest of
            // the minute.
            @Override
            public void onSuccess(ApiResponse response)
            {
            }

            @Override
            public void onError(int code, String msg)
            {
                // On failure the timer is cancelled and the button's text and clickability are
                // restored, so the user can ask again at once.
                mCountDownTimerUtils.cancel();
                bind.sendCode.setText(R.string.login_send_code);
                bind.sendCode.setClickable(true);
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * 校验验证码
     */
    public void checkCode()
    {
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        // For phone P and code C the path ends in /verify/P/C/verification.
        request.setPath("/v1/publicuser/userinfo/MODIRY_PASS/verify/" + model.getPhone() + "/" + model.getCode() + "/verification");
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false)
        {
            @Override
            public void onSuccess(ApiResponse response)
            {
                // A null result shows nothing and stays on this screen.
                if (response.getResult() != null)
                {
                    if ((response.getResult() + "").contains("SUCCESS"))
                    {
                        Intent intent = new Intent(mContext, ForgotSubmitActivity.class);
                        intent.putExtra("PHONE", model.getPhone());
                        intent.putExtra("CODE", model.getCode());
                        updataView.startActivityWithFlag(intent, false);
                    }
                    else
                    {
                        // Any reply without SUCCESS shows the server's message and stays on this
                        // step.
                        ToastUtil.showShort(response.getMessage());
                    }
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
