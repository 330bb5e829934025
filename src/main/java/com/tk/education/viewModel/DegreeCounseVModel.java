/*
 * Runs the education-counseling form. getAdapter creates the adapter over the shared item list,
 * question fetches two questions and turns the first one's answer into checkable options, and
 * complete/commit validate the choice and the major text before posting them. getAdapter must run
 * before question or commit, because both use the adapter field directly. After a successful
 * submit a dialog appears, and confirming it finishes the current activity.
 */
package com.tk.education.viewModel;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.EducationAdapter;
import com.tk.education.binding.ActivityDegreeCounseBinding;
import com.tk.education.bean.CommitBean;
import com.tk.education.bean.QuestionBean;
import com.tk.education.model.EducationItemModel;
import com.tk.education.model.EducationModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class DegreeCounseVModel extends BaseVModel<ActivityDegreeCounseBinding> {

    /**
     * Shows the options list below. Its getSelectedNames result is what commit sends as the
     * education value.
     */
    private EducationAdapter adapter;
    private List<EducationItemModel> list = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<EducationModel>>() {
    }.getType();

    public void setTitle() {
        setBaseTilte(R.string.degree_title);
    }

    public void complete(View view) {
        commit();
    }

    /**
     * 数据提交
     */
    public void commit() {
        // An empty selection, or a major that is blank after trimming, stops here with a toast and
        // sends nothing.
        String temp = adapter.getSelectedNames();
        if (TextUtils.isEmpty(temp)) {
            ToastUtil.showShort(R.string.degree_select);
            return;
        }
        if (TextUtils.isEmpty(bind.etMajor.getText().toString().trim())) {
            ToastUtil.showShort(R.string.degree_tianxie);
            return;
        }
        // The payload combines the form values with the stored phone and userId and the globally
        // selected exam and subject codes.
        CommitBean commitBean = new CommitBean();
        commitBean.setEducation(temp);
        commitBean.setStudyMajor(bind.etMajor.getText().toString().trim());
        commitBean.setUserPhone(SpManager.getLString("phone"));
        commitBean.setExamCode(AppConfig.IndustryInfo.findExamId);
        commitBean.setUserId(SpManager.getLString("userId"));
        commitBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setBsrqBean(commitBean);
        apiRequest.setPath("/v1/news/NewsCounselingInfo");
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse result) {
                // On success a single-button dialog appears, and the screen closes only after the
                // user confirms.
                DialogUtils.showSureDialogOk(mContext, R.string.degree_feedBack, new DialogUtils.ISingleBtnDialogCallBack() {
                    @Override
                    public void doSure() {
                        AppManager.getAppManager().currentActivity().finish();
                    }
                });
            }

            // Submit failures are ignored here; the form stays open with its input.
            @Override
            public void onError(int errorType, String msg) {

            }
        });
    }

    /**
     * 获取咨询问题，接口返回一个数组
     */
    public void question() {
        QuestionBean questionBean = new QuestionBean();
        questionBean.setCounselingType("EDUCATION");
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setRequestMethod("GET");
        apiRequest.setBsrqBean(questionBean);
        apiRequest.setPath("/v1/news/NewsCounselingInfo/question");
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse result) {
                // Options are cleared first, so a repeated call replaces them instead of appending
                // to them.
                list.clear();
                List<EducationModel> listModel = gson.fromJson("" + result.getResult(), type);
                // The response must hold at least two entries. The first supplies the education
                // question and its options; the second supplies only the major question text.
                EducationModel model1 = listModel.get(0);
                EducationModel model2 = listModel.get(1);
                bind.tvEducationQuestion.setText(model1.getQuestion());
                bind.tvMajorQuestion.setText(model2.getQuestion());
                String strAnswer = model1.getAnswer();
                // Options are separated by "####". For example "A####B####C" yields three
                // unchecked items A, B and C, while an answer without the separator becomes a
                // single item.
                if (strAnswer.contains("####")) {
                    String[] temp = strAnswer.split("####");
                    for (int i = 0; i < temp.length; i++) {
                        EducationItemModel itemModel = new EducationItemModel();
                        itemModel.setCheck(false);
                        itemModel.setName(temp[i]);
                        list.add(itemModel);
                    }
                } else {
                    EducationItemModel itemModel = new EducationItemModel();
                    itemModel.setCheck(false);
                    itemModel.setName(strAnswer);
                    list.add(itemModel);
                }
                // The adapter shares this list, so notifying it is enough to show the new options.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorType, String msg) {

            }
        });
    }

    /**
     * 获取adapter
     */
    public RecyclerView.Adapter getAdapter() {
        // Created once over the list field, which is why question refills that list in place
        // instead of replacing it.
        if (null == adapter) {
            adapter = new EducationAdapter(mContext, R.layout.item_education_layout, list, true);
        }
        return adapter;
    }
}
