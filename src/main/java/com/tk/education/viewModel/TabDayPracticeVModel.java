/*
 * Loads the daily-practice paper list for the current subject and date into a shared list shown by
 * TabDayPracticeAdapter, and toggles an empty-state view from that list's size. getAdapter must
 * have created the adapter before a non-empty result arrives.
 */
package com.tk.education.viewModel;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.TabDayPracticeAdapter;
import com.tk.education.binding.TabDayPracticeBinding;
import com.tk.education.bean.YearTopicListBean;
import com.tk.education.model.YearTopicModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.app.AppConfig;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class TabDayPracticeVModel extends BaseVModel<TabDayPracticeBinding> {
    private TabDayPracticeAdapter adapter;
    /**
     * Shared with the adapter, so changing it and calling notifyDataSetChanged updates the rows.
     */
    private List<YearTopicModel.RecordsBean> list=new ArrayList<>();//试卷列表
    private Gson gson=new GsonBuilder().create();
    private Type type=new TypeToken<YearTopicModel>(){}.getType();
    /**
     * Set by the caller; sent as createDate to choose which day's papers are listed.
     */
    public String time;

    public TabDayPracticeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new TabDayPracticeAdapter(mContext, R.layout.item_tab_daypractice_layout, list);
        }
        return adapter;
    }


    /*联网-获取每日练习试卷列表*/
    public void getPagerList() {
        YearTopicListBean bean = new YearTopicListBean();
        // Asks for the first page with up to 100 unlocked BASE_EXAMS papers of the current subject
        // and an empty name filter.
        bean.setCurrent(0);
        bean.setSize(100);
        bean.setPaperType("BASE_EXAMS");
        bean.setLockStatus("UNLOCK");
        bean.setPaperName("");
        bean.setCreateDate(time);
        bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);

        ApiRequest request = new ApiRequest();
        request.setPath("/v1/paper/paperInfo/pageForAndroid");
        request.setRequestMethod("GET");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onError(int errorCode, String message) {
                // On error the list keeps its previous contents, so the empty view shows only if
                // it was already empty.
                setEmptyLayout();
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // Cleared before parsing, so each successful load replaces the list rather than
                // adding to it.
                list.clear();
                YearTopicModel model = gson.fromJson(response.getResult() + "", type);
                List<YearTopicModel.RecordsBean> recordsList = model.getRecords();
                if (recordsList != null && recordsList.size() > 0) {
                    list.addAll(recordsList);
                    // Uses the field directly, which relies on getAdapter having run; the empty
                    // branch goes through getAdapter instead.
                    adapter.notifyDataSetChanged();
                } else {
                    getAdapter().notifyDataSetChanged();
                }
                setEmptyLayout();
            }

        });

    }

    /*设置空布局是否隐藏*/
    public void setEmptyLayout(){
        // Visible when the list has no items, hidden otherwise; the message text is reset on every
        // call.
        bind.emptyLayout.setVisibility(list.size()==0?View.VISIBLE:View.GONE);
        bind.emptyInfo.setText(R.string.emptyInfo);
    }
}
