/*
 * Lists the entries for one industry and routes each tap in one of two ways. getExamItemSelect
 * sends industryCode in an ExamListBean and refills the shared list, which the adapter renders. A
 * tapped entry whose isexam field is the string "true" becomes the current exam: its code, name
 * and sequence number go to AppConfig.IndustryInfo and to preferences, the subject fields are
 * blanked, an EventModel of type 10001 is posted and MainActivityTab opens. Any other entry opens
 * ExamZbItemSelectActivity with that entry's industry code, for a further level of choice.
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
import com.tk.education.adapter.ExamSelectTabAdapter;
import com.tk.education.binding.ActivityExamZbSelectBinding;
import com.tk.education.bean.ExamListBean;
import com.tk.education.model.ExamSelectModel;
import com.tk.education.view.activity.ExamZbItemSelectActivity;
import com.tk.education.view.activity.MainActivityTab;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class ExamZbSelectVModel extends BaseVModel<ActivityExamZbSelectBinding> implements AdapterView.OnItemClickListener {
    /**
     * Shared with the adapter, so it is refilled in place rather than replaced.
     */
    private List<ExamSelectModel> list = new ArrayList<>();
    private ExamSelectTabAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<ExamSelectModel>>() {
    }.getType();
    /**
     * Must be assigned before getExamItemSelect, because it is copied into the request bean.
     */
    public String industryCode;

    public ExamSelectTabAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ExamSelectTabAdapter(mContext, R.layout.examzb_select_item, list);
        }
        return adapter;
    }

    public void getExamItemSelect() {
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/privilege/resource/examInfoList");
        ExamListBean listBean = new ExamListBean();
        listBean.setIndustryCode(industryCode);
        // Here the industry code goes in the request bean rather than in the path.
        request.setBsrqBean(listBean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                list.clear();
                // A null parse result leaves the list empty, because it was cleared just before.
                List<ExamSelectModel> dataList = gson.fromJson(response.getResult() + "", type);
                if (dataList != null) {
                    list.addAll(dataList);
                }
                // getAdapter must have run before this callback, since adapter is used without a
                // null check.
                adapter.notifyDataSetInvalidated();
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Compares against the literal string "true", so null, "TRUE" or any other value takes the
        // else branch and drills down a level.
        if (TextUtils.equals(list.get(position).getIsexam(), "true")) {
            AppConfig.IndustryInfo.findExamId = list.get(position).getExamCode();
            AppConfig.IndustryInfo.findExamName = list.get(position).getExamName();
            AppConfig.IndustryInfo.findExamSequenceNbr = list.get(position).getSequenceNbr();
            SpManager.setLString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
            SpManager.setLString("findExamId", AppConfig.IndustryInfo.findExamId);
            SpManager.setLString("findExamName", AppConfig.IndustryInfo.findExamName);
            // Subject fields are set to empty strings in memory and in preferences so that no
            // subject from an earlier exam stays chosen.
            AppConfig.SubjectInfo.subjectExamName = "";
            AppConfig.SubjectInfo.subjectExamId = "";
            AppConfig.SubjectInfo.subjectSequenceNbr = "";
            SpManager.setLString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
            SpManager.setLString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
            SpManager.setLString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);
            // Posted before MainActivityTab opens, so EventModel subscribers see this type-10001
            // event first.
            EventModel eventModel = new EventModel();
            eventModel.eventType = 10001;
            EventBus.getDefault().post(eventModel);
            Intent intent = new Intent(mContext, MainActivityTab.class);
            updataView.startActivityClearTop(intent, true);
        } else {
            Intent intent = new Intent(mContext, ExamZbItemSelectActivity.class);
            // Passes the tapped entry's own industry code, not this view model's industryCode
            // field.
            intent.putExtra("industryCode", list.get(position).getIndustryCode());
            updataView.startActivityClearTop(intent, false);
        }
    }
}
