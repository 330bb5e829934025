/*
 * Loads the stored phone number's push messages into a list and switches between that list and an
 * empty-state view. getAdapter creates the backing list and the adapter together, and getDtData
 * refills that same list from one GET request. getAdapter must therefore run first, or data and
 * adapter are still null when the response arrives.
 */
package com.tk.education.viewModel;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.MsgListAdapter;
import com.tk.education.binding.ActivityMsgListItemBinding;
import com.tk.education.binding.MsgListBinding;
import com.tk.education.bean.MsgListBean;
import com.tk.education.model.MsgListModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgListVModel extends BaseVModel<MsgListBinding> {
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<MsgListModel>>() {
    }.getType();
    private MsgListAdapter adapter;
    /**
     * Page index and page size sent with every request. Nothing here changes them, so each call
     * asks for page 0 with up to 200 messages.
     */
    private int current = 0;
    private int size = 200;
    private List<MsgListModel> data;

    public CommnBindRecycleAdapter<MsgListModel, ActivityMsgListItemBinding> getAdapter() {
        if (adapter == null) {
            data = new ArrayList<MsgListModel>();
            adapter = new MsgListAdapter(mContext, R.layout.activity_msglist_item, data);
        }
        return adapter;
    }

    public void getDtData() {
        MsgListBean bean = new MsgListBean();
        bean.setCurrent(current);
        bean.setSize(size);
        bean.setMobile(SpManager.getLString("phone"));
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setRequestMethod("GET");
        apiRequest.setPath("/v1/publicuser/message/users/me/page");
        apiRequest.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Clearing first means a response that yields nothing leaves an empty list rather
                // than stale rows.
                data.clear();
                try {
                    // Appending "" turns a null result into the text "null", which is not a JSON
                    // object. That case lands in the catch below: the list stays cleared and the
                    // adapter still refreshes, but setEmptyLayout is skipped.
                    JSONObject jsonObject = new JSONObject(response.getResult() + "");
                    // optString gives "" for a missing key, Gson then returns null, and the check
                    // below treats that as no messages.
                    String result = jsonObject.optString("pushMsgList");
                    List<MsgListModel> list = gson.fromJson(result, type);
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                    }
                    setEmptyLayout();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String error) {
                // On error, data keeps its previous rows, so the views reflect the last successful
                // load.
                setEmptyLayout();
            }
        });
    }

    //修改布局
    public void setEmptyLayout() {
        // Both visibilities come from one size test, so exactly one of the list and the empty view
        // shows.
        bind.recyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayoutBinding.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyLayoutBinding.emptyText.setText(R.string.emptyMsg);
    }
}
