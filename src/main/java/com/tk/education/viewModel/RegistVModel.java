/*
 * Backs the first registration step. The phone number and verification code entered through a
 * bound RegistModel are validated, a code is requested for the phone, and the code is checked with
 * the server before the password screen opens. bindingModel prefills the phone from the stored
 * "phone" value and must run before the layout reads the model. Validation runs in a fixed order
 * and shows a toast only for the first failing field, so only a well-formed phone and code pair
 * reaches checkCode.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityRegistLayoutBinding;
import com.tk.education.model.RegistModel;
import com.tk.education.view.activity.LoginActivity;
import com.tk.education.view.activity.SetPassWdActivity;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.CountDownTimerUtils;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class RegistVModel extends BaseVModel<ActivityRegistLayoutBinding>{
    /**
     * This single model instance is bound to the layout, so typed input is read back from it in
     * doNext, getCode and checkCode.
     */
    private RegistModel model = new RegistModel();

    public RegistModel getModel() {
        return model;
    }

    public void bindingModel() {
        // The phone field is prefilled from the stored "phone" value before binding, so the layout
        // shows it at once.
        model.setPhone(SpManager.getLString("phone"));
        bind.setModel(model);
    }

    @Override
    public boolean isLeftBtnShow() {
        return false;
    }

    public void doNext(View view) {
       // The checks run in order: empty phone, bad phone format, empty code, bad code format. Only
       // when all pass is checkCode called.
       if (TextUtils.isEmpty(model.getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        }else if(!CheckUtil.isPbone(model.getPhone())){
           ToastUtil.showShort(R.string.login_hint_phone_erro);
       } else if (TextUtils.isEmpty(model.getVerCode())) {
            ToastUtil.showShort(R.string.login_hint_code_empty);
        }else if(!CheckUtil.isCode(model.getVerCode())) {
           ToastUtil.showShort(R.string.login_hint_code_error);
       }
        else {
           checkCode();
        }
    }

    public void toLogin(View view) {
        updataView.startActivityClearTop(new Intent(mContext, LoginActivity.class), false);
    }

    public void sendCode(View view) {
        getCode();
    }


    public void getCode() {
        if (TextUtils.isEmpty(model.getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        }else if(!CheckUtil.isPbone(model.getPhone())){
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        }else {
            // The 60-second countdown with 1-second ticks starts on the send button before the
            // request goes out, so repeated taps are blocked while the call is pending.
            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(bind.sendCodeView, 60000L, 1000L);
            mCountDownTimerUtils.start();
            ApiRequest apiRequest = new ApiRequest();
            // The phone number is appended straight into the request path that asks for a
            // registration code.
            apiRequest.setPath("/v1/publicuser/userinfo/REGISTER/verify/" + model.getPhone());
            subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
                @Override
                public void onSuccess(ApiResponse response) {

                }

                @Override
                public void onError(int code, String message) {
                    // On failure the countdown is cancelled, the button text reset and the button
                    // made clickable again, so the user can retry at once.
                    mCountDownTimerUtils.cancel();
                    bind.sendCodeView.setText(R.string.login_send_code);
                    bind.sendCodeView.setClickable(true);
                    ToastUtil.showShort(message);

                }
            });

        }
    }

    public void checkCode( ) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setRequestMethod("GET");
        // The phone and code are both placed in the path of a GET request that verifies the code.
        apiRequest.setPath("/v1/publicuser/userinfo/REGISTER/verify/"+model.getPhone()+"/"+model.getVerCode()+"/verification");
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getResult() != null) {
                    // A success is recognised only when the result text contains "SUCCESS"; any
                    // other result shows the server message, and a null result does nothing.
                    if (("" + response.getResult()).contains("SUCCESS")) {
                        Intent intent = new Intent(RegistVModel.this.mContext, SetPassWdActivity.class);
                        // The phone and code are passed to the password screen under "PHONE" and
                        // "CODE".
                        intent.putExtra("PHONE",model.getPhone());
                        intent.putExtra("CODE",model.getVerCode());
                        RegistVModel.this.updataView.startActivityWithFlag(intent,false);
                    } else {
                        ToastUtil.showShort(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}
