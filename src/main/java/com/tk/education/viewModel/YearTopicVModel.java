/*
 * Loads the exam papers of type pagerType and shows them in a list, or an empty-state view when
 * there are none. The adapter wraps the same list instance that the success callback clears and
 * refills. getAdapter must therefore have been called before a response arrives, because onSuccess
 * notifies the adapter field directly.
 */
package com.tk.education.viewModel;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.YearTopicAdapter;
import com.tk.education.binding.ActivityYearTopicLayoutBinding;
import com.tk.education.binding.EmptyLayoutBinding;
import com.tk.education.bean.YearTopicListBean;
import com.tk.education.model.YearTopicModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class YearTopicVModel extends BaseVModel<ActivityYearTopicLayoutBinding> {
    public String pagerType;
    /**
     * This instance is never reassigned, so clearing it and adding to it changes the adapter's
     * data in place.
     */
    private List<YearTopicModel.RecordsBean> list = new ArrayList<>();
    private YearTopicAdapter adapter;
    private Gson gson;
    private Type type;
    public YearTopicVModel(){
        gson = new GsonBuilder().create();
        type = new TypeToken<YearTopicModel>(){}.getType();
    }

    public void setTitle(int pagerType) {
        setBaseTilte(pagerType);
    }

    public YearTopicAdapter getAdapter() {
        // The adapter is created on first use and reads pagerType at that moment, so pagerType
        // must already be set.
        if (adapter == null) {
            adapter = new YearTopicAdapter(mContext, R.layout.item_year_topic_layout, list,pagerType);
        }
        return adapter;
    }

    public void getPaperInfoList(){

        YearTopicListBean yearTopicListBean = new YearTopicListBean();
        // Asks for page 0 with size 100, so at most the first 100 records are loaded; this class
        // does no further paging.
        yearTopicListBean.setCurrent(0);
        yearTopicListBean.setSize(100);
        yearTopicListBean.setLockStatus("UNLOCK");
        yearTopicListBean.setPaperName("");
        yearTopicListBean.setExamCode(AppConfig.IndustryInfo.findExamId);
        yearTopicListBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        yearTopicListBean.setPaperType(pagerType);
        yearTopicListBean.setUserId(SpManager.getLString("userId"));

        ApiRequest request = new ApiRequest();
        request.setPath("/v1/paper/paperInfo/pageForAndroid");
        request.setRequestMethod("GET");
        request.setBsrqBean(yearTopicListBean);

        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext,true) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // Clearing first means a null or empty record list leaves the list empty, and
                // setEmptyLayout then hides the list view. In that case the adapter is not
                // notified.
                list.clear();
                YearTopicModel yearTopicModel = gson.fromJson(apiResponse.getResult() + "",type);
                List<YearTopicModel.RecordsBean> beans = yearTopicModel.getRecords();
                if (beans != null && beans.size() > 0) {
                    list.addAll(beans);
                    adapter.notifyDataSetChanged();
                }
                setEmptyLayout();
            }

            @Override
            public void onError(int errorCode, String msg) {
                setEmptyLayout();
            }
        });
    }

    public void setEmptyLayout() {
        // Only the list's size decides which view is shown, both after success and after an error.
        if (list.size() > 0) {
            bind.paperList.setVisibility(View.VISIBLE);
        } else {
            bind.paperList.setVisibility(View.GONE);
            ViewStub viewStub = bind.emptyViewStub.getViewStub();
            // A ViewStub can be inflated only once, because inflating removes it from its parent,
            // so the isInflated check keeps repeated empty results from inflating it again.
            if (!bind.emptyViewStub.isInflated()) {
                EmptyLayoutBinding emptyLayoutBinding = DataBindingUtil.bind(viewStub.inflate());
                emptyLayoutBinding.emptyText.setText(R.string.emptyInfo);
            }
        }
    }
}
