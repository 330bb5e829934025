/*
 * Drives an industry-selection list screen in two chained requests: getSelect fetches a menu
 * sequence number, then getExamSelect uses it to fetch the industries and marks the one matching
 * the stored "IndustryCode" preference as selected. Tapping an item moves the selection mark to
 * it, records its industry code in AppConfig and in preferences, and opens ExamZbSelectActivity
 * with that code. The adapter and both callbacks share one list. getAdapter must have run before
 * getExamSelect succeeds, because that callback calls adapter.notifyDataSetChanged with no null
 * check.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.ExamSelectAdapter;
import com.tk.education.binding.ActivityExamSelectBinding;
import com.tk.education.bean.RolemenulistBean;
import com.tk.education.model.ExamSelectModel;
import com.tk.education.view.activity.ExamZbSelectActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.model.EmptyRequestBean;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class ExamSelectVModel extends BaseVModel<ActivityExamSelectBinding> implements AdapterView.OnItemClickListener {
    /**
     * This one list instance is handed to the adapter, so it is only ever cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<ExamSelectModel> list = new ArrayList<>();
    private ExamSelectAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    /**
     * The anonymous TypeToken subclass captures the generic type List<ExamSelectModel> for Gson,
     * which a plain class literal cannot express.
     */
    private Type type = new TypeToken<List<ExamSelectModel>>() {
    }.getType();

    /**
     * Creates the adapter once; later calls return the same instance bound to the shared list.
     */
    public ExamSelectAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ExamSelectAdapter(mContext, R.layout.exam_select_item, list);
        }
        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clears every flag first so that only the tapped item is left marked.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        list.get(position).setSelect(true);
        Intent intent = new Intent(mContext, ExamZbSelectActivity.class);
        intent.putExtra("industryCode", list.get(position).getIndustryCode());
        // Storing the code both in memory and in preferences lets getExamSelect restore the
        // highlight on a later load, since it compares each item against the "IndustryCode"
        // preference.
        AppConfig.IndustryInfo.industryCode = list.get(position).getIndustryCode();
        SpManager.setLString("IndustryCode", list.get(position).getIndustryCode());
        updataView.startActivityClearTop(intent, false);
    }

    /**
     * First step of the load: the result of this request is passed as the menu sequence number to
     * getExamSelect; on failure only a toast is shown and nothing is fetched.
     */
    public void getSelect() {
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/privilege/resource/agencyresourceapp");
        request.setBsrqBean(new EmptyRequestBean());
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Concatenating with "" turns the result into a string, so a null result arrives
                // as "null".
                getExamSelect(response.getResult() + "");
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Fetches the industry list for the given menu sequence number and replaces the list contents
     * with it.
     */
    public void getExamSelect(String sequenceNbr) {
        RolemenulistBean listBean = new RolemenulistBean();
        listBean.setMenuSequenceNbr(sequenceNbr);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/systemctl/treeIndustryInfo/rolemenulist/public");
        request.setBsrqBean(listBean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                // The list is cleared before parsing, so a null parse result leaves the screen
                // empty instead of stale.
                list.clear();
                List<ExamSelectModel> dataList = gson.fromJson(response.getResult() + "", type);
                if (dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        ExamSelectModel model = dataList.get(i);
                        // TextUtils.equals is true for two nulls as well as for equal strings, so
                        // an item with no code matches when the stored value is also null.
                        if (TextUtils.equals(model.getIndustryCode(), SpManager.getLString("IndustryCode"))) {
                            model.setSelect(true);
                        } else {
                            model.setSelect(false);
                        }
                    }
                    list.addAll(dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }


}
