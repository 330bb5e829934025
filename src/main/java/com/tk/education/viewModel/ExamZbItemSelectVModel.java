/*
 * Shows the exams under one industry and makes the tapped exam the current one. getExamItemSelect
 * needs industryCode set first, since it is appended to the request path. It replaces the shared
 * list, which the adapter renders. onClick writes the exam code, name and sequence number to
 * AppConfig.IndustryInfo and to preferences, and blanks the subject fields in both places. It then
 * posts an EventModel of type 10001 on the default EventBus and opens MainActivityTab.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.ExamNameAdapter;
import com.tk.education.binding.ActivityExamZbItemSelectBinding;
import com.tk.education.model.ExamSelectItemModel;
import com.tk.education.view.activity.MainActivityTab;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommBindAdapter;
import library.model.ApiRequest;
import library.model.ApiResponse;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.LogUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class ExamZbItemSelectVModel extends BaseVModel<ActivityExamZbItemSelectBinding> implements CommBindAdapter.OnItemClickListener {
    /**
     * Shared with the adapter, so it is refilled in place rather than replaced.
     */
    private List<ExamSelectItemModel> list = new ArrayList<>();
    private ExamNameAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<ExamSelectItemModel>>() {
    }.getType();
    /**
     * Must be assigned by the caller before getExamItemSelect; if it is null, string concatenation
     * puts "null" into the path.
     */
    public String industryCode;

    public ExamNameAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ExamNameAdapter(mContext, R.layout.examzbitemselect_item, list);
        }
        // Runs on every call, so the listener is set again even when the adapter already exists.
        adapter.setOnClickListener(this);
        return adapter;
    }

    public void getExamItemSelect() {
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        // The industry code travels as the last path segment; no request bean is set for this
        // call.
        request.setPath("/v1/systemctl/treeIndustryInfo/tree/treeIndustryInfoExamSonsOfGroup/" + industryCode);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                list.clear();
                // Gson parses the stringified result into a list; a null result leaves the list
                // empty after the clear above.
                List<ExamSelectItemModel> dataList = gson.fromJson(response.getResult() + "", type);
                if (dataList != null) {
                    list.addAll(dataList);
                }
                adapter.notifyDataSetInvalidated();
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void onClick(View view, int position, String tag) {
        // Uses position straight from the adapter's callback, so the list must still hold the
        // items that were on screen when the user tapped.
        AppConfig.IndustryInfo.findExamId = list.get(position).getExamCode();
        AppConfig.IndustryInfo.findExamName = list.get(position).getExamName();
        AppConfig.IndustryInfo.findExamSequenceNbr = list.get(position).getSequenceNbr();
        SpManager.setLString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
        SpManager.setLString("findExamId", AppConfig.IndustryInfo.findExamId);
        SpManager.setLString("findExamName", AppConfig.IndustryInfo.findExamName);

        // Subject fields are set to empty strings, not null, both in memory and in preferences, so
        // no subject stays chosen after the exam changes.
        AppConfig.SubjectInfo.subjectExamName = "";
        AppConfig.SubjectInfo.subjectExamId = "";
        AppConfig.SubjectInfo.subjectSequenceNbr = "";
        SpManager.setLString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
        SpManager.setLString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
        SpManager.setLString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);
        // Posted before the main tab is opened, so subscribers registered for EventModel receive
        // this type-10001 event first.
        EventModel eventModel = new EventModel();
        eventModel.eventType = 10001;
        LogUtils.d("===之前考试选择1");
        EventBus.getDefault().post(eventModel);
        Intent intent = new Intent(mContext, MainActivityTab.class);
        updataView.startActivityClearTop(intent, true);
    }
}
