/*
 * Runs the feedback screen. setTitle turns the title bar's right button into a submit button whose
 * click trims the typed text. The button shows a prompt toast when the text is empty and otherwise
 * calls submitFeedBack. submitFeedBack sends the content with the user id, nickname and agency
 * name read from preferences, and shows a toast for success or failure.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.binding.ActivityFeedBackBinding;
import com.tk.education.bean.FeedBckBean;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class FeedBackVModel extends BaseVModel<ActivityFeedBackBinding> {


    /**
     * Needs bind to be set already, since it reaches into the title bar and the content edit box.
     */
    public void setTitle() {
        setBaseTilte(R.string.feedBackTitle);
        setRightBtnShow(true);

        bind.titleBar.baseRight.setText(R.string.feedBackTitleRight);
        bind.titleBar.baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first makes whitespace-only input count as empty, so it gets the prompt
                // instead of being sent.
                String trim = bind.contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.showShort(R.string.feedBackPrompt1);
                } else {
                    submitFeedBack(trim);
                }
            }
        });

    }

    /**
     * Identity fields come from preferences at send time, so they reflect whoever is stored then.
     */
    public void submitFeedBack(String content) {
        FeedBckBean feedBckBean = new FeedBckBean();
        feedBckBean.setContent(content);
        feedBckBean.setUserId(SpManager.getLString("userId"));
        feedBckBean.setUserName(SpManager.getLString("nickname"));
        feedBckBean.setAgencyName(SpManager.getLString("agencyName"));


        ApiRequest request = new ApiRequest();
        request.setPath("/v1/update/UpdateFeedback/savefeedback");
        request.setBsrqBean(feedBckBean);
        // The input box is not cleared on success, so pressing submit again sends the same text
        // again.
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.showShort(R.string.submitSuccess);
                // The progress indicator is hidden through updataView after the success toast.
                updataView.hideProgress();
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
