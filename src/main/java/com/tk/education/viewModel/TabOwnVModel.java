/*
 * Backs the personal tab: it fills the header with name, avatar and a masked phone number,
 * refreshes those from the server, and routes the menu taps. bindInfo renders from stored
 * preferences only. getUserInfo fetches the profile, writes its fields back to the same
 * preferences, then renders the result. Both share infoModel and phoneUn and mask the phone the
 * same way.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tk.education.binding.TabOwnBinding;
import com.tk.education.bean.UserInfoBean;
import com.tk.education.model.UserInfoModel;
import com.tk.education.view.activity.FeedBackActivity;
import com.tk.education.view.activity.MsgListActivity;
import com.tk.education.view.activity.MyCourseActivity;
import com.tk.education.view.activity.MyOrderActivity;
import com.tk.education.view.activity.SetingActivity;
import com.tk.education.view.activity.UserInfoActivity;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class TabOwnVModel extends BaseVModel<TabOwnBinding> {
    /**
     * The profile shown in the header; a successful fetch replaces it with the parsed server
     * profile.
     */
    UserInfoModel infoModel = new UserInfoModel();
    private Gson gson = new GsonBuilder().create();
    String phoneUn = "";

    public void bindInfo() {
        // A missing stored nickname falls back to the anonymous placeholder text.
        infoModel.setNickName(TextUtils.isEmpty(SpManager.getLString("nickname")) ? "匿名" : SpManager.getLString("nickname"));
        infoModel.setAvatar(SpManager.getLString("headimgurl"));
        phoneUn = SpManager.getLString("phone");
        // Masks the middle four digits, so "13812345678" becomes "138****5678". The stored phone
        // must have at least 11 characters, or substring throws.
        phoneUn = phoneUn.substring(0, 3) + "****" + phoneUn.substring(7, 11);
        infoModel.setMobile(phoneUn);
        bind.setUserInfo(infoModel);
    }

    public void getUserInfo() {
        UserInfoBean bean = new UserInfoBean();
        // Only the stored user id is set on the request bean.
        String userId = SpManager.getLString("userId");
        bean.setUserId(userId);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/publicuser/userinfo/me");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                // A null result is skipped; otherwise the result is concatenated with "" before
                // the check and passed to the parser.
                if (response.getResult() != null && !TextUtils.isEmpty(response.getResult() + "")) {
                    infoModel = gson.fromJson(response.getResult() + "", UserInfoModel.class);
                    // An empty nickname from the server is replaced by the stored one, or by the
                    // placeholder if none is stored.
                    if (TextUtils.isEmpty(infoModel.getNickName())) {
                        infoModel.setNickName(TextUtils.isEmpty(SpManager.getLString("nickname")) ? "匿名" : SpManager.getLString("nickname"));
                    }

                    // Server values overwrite the stored profile, so a later bindInfo renders
                    // them; the mobile number is stored before masking.
                    SpManager.setLString("nickname", infoModel.getNickName());
                    SpManager.setLString("phone", infoModel.getMobile());
                    SpManager.setLString("headimgurl", infoModel.getAvatar());
                    SpManager.setLString("sex", infoModel.getGender());
                    SpManager.setLString("agencyName", infoModel.getAgencyName());
                }
                // This runs even when the result was empty, masking whichever phone is stored; the
                // same 11-character requirement applies.
                phoneUn = SpManager.getLString("phone");
                phoneUn = phoneUn.substring(0, 3) + "****" + phoneUn.substring(7, 11);
                infoModel.setMobile(phoneUn);
                // The binding receives the parsed server fields, with the mobile replaced by its
                // masked form.
                bind.setUserInfo(infoModel);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On error the header keeps whatever it showed before.
                ToastUtil.showShort(msg);
            }
        });
    }


    //>>>>可点击
    public void tomyorder(View view) {
        // The View argument is unused; each of these handlers only starts its screen through the
        // host with false.
        Intent intent = new Intent(mContext, MyOrderActivity.class);
        updataFragmnetView.startActivity(intent, false);
    }

    public void tomycourse(View view) {
        Intent intent = new Intent(mContext, MyCourseActivity.class);
        updataFragmnetView.startActivity(intent, false);
    }

    public void tomyquestion(View view) {
        // Entries that are not available only show the not-yet-developed toast.
        ToastUtil.showShort("功能暂未开发，敬请期待");
    }

    public void tomymessage(View view) {
        ToastUtil.showShort("功能暂未开发，敬请期待");
    }

    public void tomynotice(View view) {
        ToastUtil.showShort("功能暂未开发，敬请期待");
    }

    public void tomyfeedback(View view) {
        Intent intent = new Intent(mContext, FeedBackActivity.class);
        updataFragmnetView.startActivity(intent, false);
    }

    public void tomysetting(View view) {
        Intent intent = new Intent(mContext, SetingActivity.class);
        updataFragmnetView.startActivity(intent, false);
    }

    public void tomyMsg(View view) {
        Intent intent = new Intent(mContext, MsgListActivity.class);
        updataFragmnetView.startActivity(intent, false);
    }


    //>>>>不可点击--待开发
    public void tomywchat(View view) {
        ToastUtil.showShort("功能暂未开发，敬请期待");
    }

    public void tomyvipscan(View view) {
        ToastUtil.showShort("功能暂未开发，敬请期待");
    }

    //>>>>头部可点击
    public void toEditUserInfo(View view) {
        // The header opens the profile editor. Nothing is read back here, so the header changes
        // only after another bindInfo or getUserInfo call.
        Intent intent = new Intent(mContext, UserInfoActivity.class);
        updataFragmnetView.startActivity(intent, false);
    }
}
