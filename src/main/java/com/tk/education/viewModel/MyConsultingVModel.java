/*
 * Fetches one page of DYNAMIC news records for the stored phone number and exam id, shows them in
 * a list, and opens a tapped item in a web view. getAdapter builds the adapter over the shared
 * data list and registers this class as its click listener. getDtData replaces the list contents,
 * refreshes the adapter and reports the new count to the view. onClick reads the same list by
 * position. The success path uses adapter, so getAdapter must run before any response arrives.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.MyConsultingAdapter;
import com.tk.education.binding.ActivityMyConsultingBinding;
import com.tk.education.bean.NewsCollectListBean;
import com.tk.education.model.FindDTModel;
import com.tk.education.view.activity.CommonWebView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.adapter.baseAdapter.recyclerbasic.ItemLayoutProvider;
import library.app.AppConfig;
import library.app.ServerUrls;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MyConsultingVModel extends BaseVModel<ActivityMyConsultingBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private MyConsultingAdapter adapter;
    /**
     * Public paging values that getDtData sends as they stand. Callers may change them between
     * requests; the defaults ask for page 0 with 20 records.
     */
    public int current = 0;
    public int size = 20;
    private List<FindDTModel> data = new ArrayList<FindDTModel>();
    private Gson gson = new GsonBuilder().create();
    private Type typeDt = new TypeToken<List<FindDTModel>>() {
    }.getType();

    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            // Each position reports its own index as view type, but getItemLayoutId ignores the
            // type, so every row inflates tab_find_content.
            adapter = new MyConsultingAdapter(mContext, data, new ItemLayoutProvider() {
                @Override
                public int getItemViewType(int i) {
                    return i;
                }

                public int getViewTypeCount() {
                    return 1;
                }

                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.tab_find_content;
                }
            });
        }
        // This runs on every call, not only when the adapter is created, so the listener is
        // re-registered each time the adapter is requested.
        adapter.setOnClickListener(this);
        return adapter;
    }

    public void getDtData() {
        NewsCollectListBean bean = new NewsCollectListBean();
        bean.setCurrent(current);
        bean.setSize(size);
        bean.setLoginId(SpManager.getLString("phone"));
        // Fixed filters: only the DYNAMIC type and the exam id currently held in
        // AppConfig.IndustryInfo.
        bean.setNewsType("DYNAMIC");
        bean.setExamCode(AppConfig.IndustryInfo.findExamId);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setRequestMethod("GET");
        apiRequest.setPath("/v1/news/NewsUserCollect/forPage");
        apiRequest.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                data.clear();
                try {
                    JSONObject jsonObject = new JSONObject(response.getResult() + "");
                    // A missing key gives "", which Gson turns into null. The null check below
                    // then leaves the list empty.
                    String result = jsonObject.optString("records");
                    List<FindDTModel> list = gson.fromJson(result, typeDt);
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                    }
                    setEmptyLayout();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                // Runs even when JSON parsing failed, in which case the reported count is 0.
                updataView.updateData("", data.size());
            }

            @Override
            public void onError(int errorCode, String error) {
                // On error, data and the adapter are left as they were. Only the list-or-empty
                // visibility is recomputed.
                setEmptyLayout();
            }
        });
    }

    @Override
    public void onClick(View view, int position, String taget) {
        Intent intent = new Intent(mContext, CommonWebView.class);
        // Click positions sit one above list indexes: position 1 reads data.get(0), and position 0
        // would throw IndexOutOfBoundsException. The URL is the static view base followed by the
        // item's sequence number, which is also sent as newsId.
        intent.putExtra("webViewUrl", ServerUrls.currentStaticViewUrl + data.get(position - 1).getSequenceNbr());
        intent.putExtra("webViewTitle", data.get(position - 1).getInfoTitle());
        intent.putExtra("newsId", data.get(position - 1).getSequenceNbr());
        intent.putExtra("canCollect", true);
        // True only when the collect field equals "Y"; null or any other value gives false.
        intent.putExtra("isCollect", TextUtils.equals(data.get(position - 1).getCollect(), "Y") ? true : false);
        updataView.startActivityWithFlag(intent, false);
    }

    //修改布局
    public void setEmptyLayout() {
        // Both visibilities come from one size test, so exactly one of the list and the empty view
        // shows.
        bind.xRecyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyLayout.emptyText.setText(R.string.emptyInfo);
    }
}
