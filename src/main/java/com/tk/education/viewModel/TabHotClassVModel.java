/*
 * Backs the hot-course tab: getHotClassListData fetches the products for the current exam and the
 * stored user into data, and the adapter shows that list. Tapping a row's detail control opens the
 * course screen only when the "热门课程" entry is switched on in both the "STUDY" and the per-user
 * "UserSTUDY" permission maps. Success and failure both refresh the list and the empty
 * placeholder, so getAdapter must run before the first response.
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
import com.tk.education.adapter.TabHotClassAdapter;
import com.tk.education.binding.TabHotClassBinding;
import com.tk.education.bean.HotClassBean;
import com.tk.education.model.PerMissionModel;
import com.tk.education.model.TabStudyModel;
import com.tk.education.view.activity.HotClassActivity;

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

public class TabHotClassVModel extends BaseVModel<TabHotClassBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private TabHotClassAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<TabStudyModel>>() {
    }.getType();
    public List<TabStudyModel> data = new ArrayList<>();

    public RecyclerView.Adapter getAdapter() {
        // Created once over data, and later loads refill that list in place; the listener is
        // reattached on every call.
        if (adapter == null) {
            adapter = new TabHotClassAdapter(mContext, R.layout.tab_hotclass_item, data);
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View view, int itemPosition, String tag) {
        // Both switches must be open; if either is off, the no-permission toast shows and nothing
        // opens.
        if (TextUtils.equals(tag, "detail")) {
            HashMap<String, PerMissionModel> hashMap = SpManager.getHashMapData("STUDY", PerMissionModel.class);
            if(!TextUtils.equals(hashMap.get("热门课程").getAuthStatus(), AppConfig.SwitchStates.openState)){
                ToastUtil.showShort(R.string.notPermision);
                return;
            }
            HashMap<String, PerMissionModel> hashMapUser = SpManager.getHashMapData("UserSTUDY", PerMissionModel.class);
            if(!TextUtils.equals(hashMapUser.get("热门课程").getAuthStatus(), AppConfig.SwitchStates.openState)){
                ToastUtil.showShort(R.string.notPermision);
                return;
            }
            Intent intent = new Intent(mContext, HotClassActivity.class);
            // The product is read at itemPosition-1, so position 0 does not map to a product.
            TabStudyModel model = data.get(itemPosition-1);
            //直播详情所展示课程老师名称
            intent.putExtra("teacherName",model.getTeacher());
            intent.putExtra("productName",model.getProductName());//课程名称
            intent.putExtra("productCode",model.getProductCode());//课程Code
            intent.putExtra("sourceDataBase",model.getSourceDataBase());//源数据表位置
            intent.putExtra("payStatoriginalPriceus  ",model.getPayStatus());//支付状态
            intent.putExtra("",NumberFormatUtil.twoDecimal(model.getOriginalPrice()*0.01));//商品价格
            intent.putExtra("from", "TabHotClassVModel");
            updataFragmnetView.startActivity(intent, false);
            // The visit is recorded only after the course screen has been started.
            doCount("mall_movie_info");
        }
    }

    public void getHotClassListData() {
        HotClassBean bean = new HotClassBean();
        bean.setExamCode(AppConfig.IndustryInfo.findExamId);
        bean.setUserId(SpManager.getLString("userId"));
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/mall/productinfo/getProductInfo");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                // The list is replaced, and a null parse leaves it empty.
                data.clear();
                List<TabStudyModel> list = gson.fromJson(response.getResult() + "", type);
                if (list == null) {
                    list = new ArrayList<>();
                }
                data.addAll(list);
                adapter.notifyDataSetChanged();
                setEmpty();
            }

            @Override
            public void onError(int errCode, String msg) {
                // A failure also clears the list, so earlier courses are not shown and the empty
                // placeholder appears.
                data.clear();
                adapter.notifyDataSetChanged();
                setEmpty();
            }
        });
    }

    private void setEmpty() {
        bind.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        // The empty text is set only in the empty case; otherwise the placeholder is just hidden.
        if(data.size() == 0){
            bind.emptyText.setText(R.string.empty_tk_zjkc);
        }
    }
}
