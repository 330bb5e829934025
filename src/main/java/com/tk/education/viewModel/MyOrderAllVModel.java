/*
 * Lists the stored user's products filtered by the order category key and status 1, and opens an
 * order-detail screen for a tapped row. getAdapter wraps the public data list. getOrderListData
 * replaces that list from one GET request, then refreshes the adapter and the empty-state view.
 * onClick reads the same list by click position. onSuccess calls the adapter, so getAdapter must
 * run before the response arrives.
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
import com.tk.education.adapter.TabOrderAllAdapter;
import com.tk.education.binding.MyOrderAllBinding;
import com.tk.education.bean.OrderListBean;
import com.tk.education.model.OrderModel;
import com.tk.education.view.activity.OrderDetailActivity;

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

public class MyOrderAllVModel extends BaseVModel<MyOrderAllBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<OrderModel>>() {
    }.getType();
    private TabOrderAllAdapter adapter;
    public List<OrderModel> data = new ArrayList<OrderModel>();

    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new TabOrderAllAdapter(mContext, R.layout.tab_orderall_item, data);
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
            // Click positions sit one above list indexes: position 1 reads data.get(0), and
            // position 0 would throw.
            OrderModel orderModel = data.get(position - 1);
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("orderNo", orderModel.getOrderNumber());
            intent.putExtra("reName", orderModel.getUserName());
            intent.putExtra("reAddr", orderModel.getUserAddress());
            intent.putExtra("status", orderModel.getStatus());
            intent.putExtra("orderTime", orderModel.getCreateTime());
            intent.putExtra("ProductName", orderModel.getProductName());
            intent.putExtra("introduce", orderModel.getIntroduce());
            intent.putExtra("image", orderModel.getMediaUrl());
            // The price sent is the row's original price, not a discounted amount.
            intent.putExtra("price", orderModel.getOriginalPrice());
            intent.putExtra("payType", orderModel.getPayType());
            updataFragmnetView.startActivityFromFragment(intent, false);
        }
    }

    public void getOrderListData() {
        OrderListBean bean = new OrderListBean();
        bean.setUserId(SpManager.getLString("userId"));
        // Same endpoint and status as the course list in MyCourseTestVModel; only the category key
        // differs, orderKey here.
        bean.setCategory(((AppConfig.SortKeys) null).orderKey);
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
                setEmpty();
            }

            @Override
            public void onError(int errorCode, String error) {
                // On error, data and the adapter are left as they were. Only the empty layout's
                // visibility is recomputed.
                setEmpty();
            }
        });
    }

    private void setEmpty() {
        bind.emptyLayout.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        // The message is written only when the list is empty. When rows exist, the layout is
        // hidden.
        if (data.size() == 0)
            bind.emptyInfo.setText(mContext.getResources().getString(R.string.noOrder));
    }
}
