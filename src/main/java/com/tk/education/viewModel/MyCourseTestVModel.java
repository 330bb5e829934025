/*
 * Lists the stored user's products filtered by the course category key and status 1, and opens a
 * detail screen for a tapped row. getAdapter wraps the public data list. getHasListData replaces
 * that list from one GET request, then refreshes the adapter and the empty-state view. onClick
 * reads the same list by click position. Because onSuccess calls the adapter, getAdapter must run
 * before the response arrives.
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
import com.tk.education.adapter.MyHasClassAdapter;
import com.tk.education.binding.MyCourseClassHasBinding;
import com.tk.education.bean.OrderListBean;
import com.tk.education.model.OrderModel;
import com.tk.education.view.activity.HotClassActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class MyCourseTestVModel extends BaseVModel<MyCourseClassHasBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<OrderModel>>() {
    }.getType();
    private MyHasClassAdapter adapter;
    public List<OrderModel> data = new ArrayList<OrderModel>();

    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new MyHasClassAdapter(mContext, R.layout.tab_mycourse_item, data);
        }
        // This runs on every call, so the listener is re-registered whenever the adapter is
        // requested.
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View view, int position, String taget) {
        // Only clicks tagged "detail" act; any other tag, including null, is ignored.
        if (TextUtils.equals(taget, "detail")) {
            //我的课程---已有课程详情
            Intent intent = new Intent(mContext, HotClassActivity.class);
            // Click positions sit one above list indexes: position 1 reads data.get(0).
            OrderModel orderModel=data.get(position - 1);
            intent.putExtra("teacherName", orderModel.getTeacher());
            intent.putExtra("productName", orderModel.getProductName());
            intent.putExtra("productCode", orderModel.getProductCode());
            intent.putExtra("productExam", orderModel.getProductExam());
            intent.putExtra("sourceDataBase",orderModel.getSourceDataBase());
            intent.putExtra("orderNo",orderModel.getOrderNumber() );
            intent.putExtra("from","MyCourseTestVModel");
            // Launched through the fragment-side view callback rather than updataView.
            updataFragmnetView.startActivityFromFragment(intent, false);
        }
    }

    public void getHasListData() {
        OrderListBean bean = new OrderListBean();
        bean.setUserId(SpManager.getLString("userId"));
        bean.setCategory(((AppConfig.SortKeys) null).courseKey);
        bean.setStatus(1);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setRequestMethod("GET");
        apiRequest.setPath("/v1/mall/ProductCustomer/userproductpage");
        apiRequest.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                data.clear();
                // The whole result is parsed as a JSON array of orders. A null result becomes the
                // text "null", which Gson reads as null, so the list stays empty.
                List<OrderModel> list = gson.fromJson(response.getResult() + "", type);
                if (list != null) {
                    data.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // The adapter is refreshed before the empty state is recomputed. On error, only
                // setEmpty runs and the previous rows stay.
                setEmpty();
            }

            @Override
            public void onError(int errorCode, String error) {
                setEmpty();
            }
        });
    }

    private void setEmpty() {
        // The message is written only when the list is empty. When rows exist, the layout is
        // hidden and its text left untouched.
        bind.emptyLayout.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        if (data.size() == 0)
            bind.emptyText.setText(mContext.getResources().getString(R.string.noOrder));
    }
}
