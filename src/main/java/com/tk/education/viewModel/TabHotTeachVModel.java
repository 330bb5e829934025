/*
 * Backs a list of hot teaching-aid items. getAdapter builds one adapter over the shared data list,
 * and getHotTeach fetches items for the current exam and refills that list. onClick opens the
 * detail screen for a tapped item after two permission checks. getAdapter must have run before
 * getHotTeach's callbacks fire, because both callbacks call notifyDataSetChanged on the adapter
 * field, and both end in setEmpty so the empty layout matches the list size.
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
import com.tk.education.adapter.TabHotTeachAdapter;
import com.tk.education.binding.HotTeachBinding;
import com.tk.education.bean.HotClassBean;
import com.tk.education.model.HotTeachModel;
import com.tk.education.model.PerMissionModel;
import com.tk.education.view.activity.HotTeachingActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class TabHotTeachVModel extends BaseVModel<HotTeachBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private Gson gson = new GsonBuilder().create();
    private TabHotTeachAdapter adapter;
    /**
     * Captured generic type so Gson builds a List<HotTeachModel> rather than a list of raw maps.
     */
    private Type type = new TypeToken<List<HotTeachModel>>() {
    }.getType();
    /**
     * The adapter holds this same list instance; loads clear and refill it in place and never
     * replace it, so the adapter keeps seeing the updates.
     */
    public List<HotTeachModel> data = new ArrayList<>();

    public RecyclerView.Adapter getAdapter() {
        // The adapter is built once; the listener is set again on every call, always to this
        // object.
        if (adapter == null) {
            adapter = new TabHotTeachAdapter(mContext, R.layout.tab_hotteach_item, data);
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View view, int position, String msg) {
        // Only the "detail" action is handled; any other msg value does nothing.
        if (TextUtils.equals(msg, "detail")) {
            // Opening needs both the global STUDY switch and the user's UserSTUDY switch for this
            // key to be open; either one closed shows a toast and stops. Both stored maps and
            // their entry for this key must exist, since the results are dereferenced directly.
            HashMap<String, PerMissionModel> jurisdictionMap = (HashMap<String, PerMissionModel>) SpManager.getHashMapData("STUDY", PerMissionModel.class);
            String state = jurisdictionMap.get("热门教辅").getAuthStatus();
            if (!TextUtils.equals(state, AppConfig.SwitchStates.openState)) {
                ToastUtil.showShort(R.string.notPermision);
                return;
            }
            HashMap<String, PerMissionModel> userJurisdictionMap = (HashMap<String, PerMissionModel>) SpManager.getHashMapData("UserSTUDY", PerMissionModel.class);
            String userState = userJurisdictionMap.get("热门教辅").getAuthStatus();
            if (!TextUtils.equals(userState, AppConfig.SwitchStates.openState)) {
                ToastUtil.showShort(R.string.notPermision);
                return;
            }
            Intent intent = new Intent(mContext, HotTeachingActivity.class);
            // The click position is shifted down by one before indexing data, so position 1 reads
            // data.get(0).
            HotTeachModel hotTeachModel = data.get(position - 1);
            intent.putExtra("teacherName", hotTeachModel.getTeacher());
            intent.putExtra("productName", hotTeachModel.getSuppName());
            intent.putExtra("productCode", hotTeachModel.getSuppCode());
            intent.putExtra("sourceDataBase", hotTeachModel.getSourceDataBase());
            // The stored price is multiplied by 0.01 before two-decimal formatting, so 1990
            // becomes 19.9 and is then formatted to two places.
            intent.putExtra("", NumberFormatUtil.twoDecimal(hotTeachModel.getOriginalPrice() * 0.01));
            updataFragmnetView.startActivity(intent, false);
            // The count is recorded only after the screen start is requested, so taps refused by
            // the permission checks are not counted.
            doCount("mall_book_info");
        }
    }


    public void getHotTeach() {
        HotClassBean hotClassBean = new HotClassBean();
        hotClassBean.setExamCode(AppConfig.IndustryInfo.findExamId);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/supplementary/getSuppInfo");
        request.setBsrqBean(hotClassBean);
        // The exam code is read from global config at call time; the returned subscription is kept
        // in the base class field.
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {

            @Override
            public void onSuccess(ApiResponse response) {
                data.clear();
                // The result is turned into text by concatenation before parsing; a null result
                // becomes the text "null", which Gson parses to null, and the next line turns that
                // into an empty list.
                List<HotTeachModel> newDatas = gson.fromJson(response.getResult() + "", type);
                if (newDatas == null) newDatas = new ArrayList<>();
                data.addAll(newDatas);
                adapter.notifyDataSetChanged();
                setEmpty();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On failure the old items are dropped rather than kept, so the empty layout
                // appears.
                data.clear();
                adapter.notifyDataSetChanged();
                setEmpty();
            }
        });
    }

    private void setEmpty() {
        // The empty layout is shown only for zero items, and its message text is set only in that
        // case.
        bind.emptyLayout.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        if (data.size() == 0) {
            bind.emptyInfo.setText(R.string.empty_tk_zjjf);
        }
    }
}
