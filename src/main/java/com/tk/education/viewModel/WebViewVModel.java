/*
 * Toggles whether the shown news item is collected and redraws the title bar icon to match. The
 * caller sets newsId and canCollect before calling doCollect. The POST response's recStatus then
 * decides isCollect, and isCollect picks the right-hand drawable.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;

import com.tk.education.R;
import com.tk.education.binding.ActivityWebViewBinding;
import com.tk.education.bean.NewsCollectBean;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewVModel extends BaseVModel<ActivityWebViewBinding> {
    public String newsId;
    public boolean isCollect,canCollect;

    public void doCollect() {
        // When collecting is not allowed, nothing is sent and the icon is left as is.
        if (!canCollect) {
            return;
        }
        NewsCollectBean collectBean = new NewsCollectBean();
        collectBean.setCollectNewsType("DYNAMIC");
        collectBean.setLoginId(SpManager.getLString("phone"));
        collectBean.setNewsId(newsId);
        ApiRequest request = new ApiRequest();
        request.setPath("/v1/news/NewsUserCollect/llect");
        request.setRequestMethod("POST");
        request.setBsrqBean(collectBean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                try {
                    // If the result text is not a JSON object, this throws before the toast, so no
                    // message is shown.
                    JSONObject jsonObject = new JSONObject(apiResponse.getResult()+"");
                    ToastUtil.showShort(apiResponse.getMessage());
                    // isCollect becomes true only when recStatus equals "ACTIVE"; a missing key
                    // makes optString return an empty string, which gives false.
                    isCollect = TextUtils.equals(jsonObject.optString("recStatus"),"ACTIVE");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs even after a JSONException and then uses the previous isCollect, so
                // the icon keeps its last state.
                bind.titleBar.baseRight.setCompoundDrawablesWithIntrinsicBounds(0, 0,isCollect?R.mipmap.icon_already_collected:R.mipmap.icon_collection, 0);
            }
            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
