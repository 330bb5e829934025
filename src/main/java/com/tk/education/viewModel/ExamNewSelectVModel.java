/*
 * Lets the user switch exams. getExamItemSelect fills the list for the current industry and exam,
 * and a click checks access to the chosen exam through examauth. Only after that check succeeds
 * does the choice become global state and get saved to preferences; the subject selection is then
 * reset, an event is posted and the main tab screen is opened. getAdapter must run before the list
 * loads, because the success handler notifies the adapter field.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.ExamSelectItemAdapter;
import com.tk.education.binding.ActivityExamNewSelectBinding;
import com.tk.education.bean.ExamListBean;
import com.tk.education.model.ExamSelectItemModel;
import com.tk.education.view.activity.MainActivityTab;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class ExamNewSelectVModel extends BaseVModel<ActivityExamNewSelectBinding> implements AdapterView.OnItemClickListener {
    private ExamSelectItemAdapter adapter;
    /**
     * Shared with the adapter and indexed by click position, so it must stay in the order the
     * adapter shows.
     */
    private List<ExamSelectItemModel> listExam = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<ExamSelectItemModel>>() {
    }.getType();

    public ExamSelectItemAdapter getAdapter() {
        if (null == adapter) {
            adapter = new ExamSelectItemAdapter(mContext, R.layout.examnew_select_item, listExam);
        }
        return adapter;
    }

    public void getExamItemSelect() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setRequestMethod("GET");
        apiRequest.setPath("/v1/privilege/resource/examInfoListOther");
        ExamListBean examListBean = new ExamListBean();
        examListBean.setExamCode(AppConfig.IndustryInfo.findExamId);
        examListBean.setIndustryCode(AppConfig.IndustryInfo.industryCode);
        apiRequest.setBsrqBean(examListBean);
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse result) {
                listExam.clear();
                // A null parse result leaves the list empty instead of failing.
                List<ExamSelectItemModel> list = gson.fromJson("" + result.getResult(), type);
                if (null != list) {
                    listExam.addAll(list);
                }
                // An even count uses the full screen width and an odd count uses half of it, e.g.
                // 4 exams give screenWidth and 3 give screenWidth / 2; zero counts as even.
                bind.listView.getLayoutParams().width = listExam.size() % 2 == 0 ? AppConfig.screenWidth : AppConfig.screenWidth / 2;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorType, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked exam is not applied yet; checkExam applies it only if the server request
        // succeeds.
        checkExam(listExam.get(position));
    }

    private void checkExam(final ExamSelectItemModel examSelectItemModel) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setRequestMethod("GET");
        apiRequest.setPath("/v1/privilege/resource/examauth");
        ExamListBean examListBean = new ExamListBean();
        examListBean.setExamCode(examSelectItemModel.getExamCode());
        apiRequest.setBsrqBean(examListBean);
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse result) {
                //考试信息
                AppConfig.IndustryInfo.findExamId = examSelectItemModel.getExamCode();
                AppConfig.IndustryInfo.findExamName = examSelectItemModel.getExamName();
                AppConfig.IndustryInfo.findExamSequenceNbr = examSelectItemModel.getSequenceNbr();
                SpManager.setLString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
                SpManager.setLString("findExamId", AppConfig.IndustryInfo.findExamId);
                SpManager.setLString("findExamName", AppConfig.IndustryInfo.findExamName);
                //科目信息，先清空保存
                AppConfig.SubjectInfo.subjectExamName = "";
                // Subject fields are blanked in memory and also written as empty strings, so a
                // later read from preferences finds no subject either.
                AppConfig.SubjectInfo.subjectExamId = "";
                AppConfig.SubjectInfo.subjectSequenceNbr = "";
                SpManager.setLString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
                SpManager.setLString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
                SpManager.setLString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);
                //发送更新事件
                EventModel eventModel = new EventModel();
                // Event type 10001 is posted on the default EventBus before the main screen is
                // started.
                eventModel.eventType = 10001;
                EventBus.getDefault().post(eventModel);
                //跳转主页
                Intent intent = new Intent(mContext, MainActivityTab.class);
                updataView.startActivityClearTop(intent, true);
            }

            @Override
            public void onError(int errorType, String msg) {
                // On failure only the message is toasted; the previously selected exam and subject
                // stay as they were.
                ToastUtil.showShort(msg);
            }
        });
    }
}
