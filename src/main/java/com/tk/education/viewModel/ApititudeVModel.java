/*
 * Runs the aptitude questionnaire screen. question() fetches a counselling question of type
 * APTITUDE and splits its answer text on the #### separator into selectable items. commit() posts
 * the chosen names along with the stored phone, user id, exam code and subject code. Both methods
 * use the adapter field that getAdapter creates, so getAdapter must be called first. After a
 * successful submit, a confirmation dialog closes the current activity.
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
import com.tk.education.binding.ActivityAptitudeBinding;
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

public class ApititudeVModel extends BaseVModel<ActivityAptitudeBinding> {

    private EducationAdapter adapter;
    /**
     * This list is shared by reference with the adapter, so question() clears and refills this
     * same list and notifyDataSetChanged then shows the new items.
     */
    private List<EducationItemModel> list = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    /**
     * The anonymous TypeToken subclass keeps the generic List<EducationModel> type for Gson, which
     * a plain List.class would lose.
     */
    private Type type = new TypeToken<List<EducationModel>>() {
    }.getType();

    public void setTitle() {
        setBaseTilte(R.string.find_zzzx);
    }

    //提交
    public void complete(View view) {
        commit();
    }

    public void commit() {
        String checkString = adapter.getSelectedNames();
        if (!TextUtils.isEmpty(checkString)) {
            // Drops the separator at the end of the adapter's string, e.g. "A####B####" becomes
            // "A####B", so the server receives names joined by ####; an empty selection never gets
            // here and shows a toast instead.
            String zz = checkString.substring(0, checkString.length() - "####".length());
            CommitBean commitBean = new CommitBean();
            commitBean.setUserPhone(SpManager.getLString("phone"));
            commitBean.setExamCode(AppConfig.IndustryInfo.findExamId);
            commitBean.setUserId(SpManager.getLString("userId"));
            commitBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
            commitBean.setAptitudeType(zz);
            ApiRequest request = new ApiRequest();
            request.setBsrqBean(commitBean);
            request.setPath("/v1/news/NewsCounselingInfo");
            subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
                @Override
                public void onSuccess(ApiResponse response) {
                    DialogUtils.showSureDialogOk(mContext, R.string.degree_feedBack,
                            new DialogUtils.ISingleBtnDialogCallBack() {
                                @Override
                                public void doSure() {
                                    // When OK is pressed, this finishes whichever activity
                                    // AppManager reports as current, which ends the questionnaire.
                                    AppManager.getAppManager().currentActivity().finish();
                                }
                            });
                }

                @Override
                public void onError(int errorNo, String strMsg) {

                }
            });

        } else {
            ToastUtil.showShort(R.string.degree_selectzizhi);
        }
    }

    //获取问题
    public void question() {
        QuestionBean questionBean = new QuestionBean();
        questionBean.setCounselingType("APTITUDE");
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setBsrqBean(questionBean);
        request.setPath("/v1/news/NewsCounselingInfo/question");
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                list.clear();
                // Prefixing an empty string turns the result object into text that Gson can parse;
                // only the first question in the returned array is shown.
                List<EducationModel> bean = gson.fromJson("" + response.getResult(), type);
                EducationModel educationModel = bean.get(0);
                bind.tvQuestion.setText(educationModel.getQuestion());
                String answer = educationModel.getAnswer();
                if (answer.contains("####")) {
                    // String.split drops trailing empty pieces, so an answer that ends in ####
                    // adds no blank item; an answer without the separator becomes the single item
                    // in the else branch.
                    String[] split = answer.split("####");
                    for (int i = 0; i < split.length; i++) {
                        EducationItemModel educationItemModel = new EducationItemModel();
                        educationItemModel.setCheck(false);
                        educationItemModel.setName(split[i]);
                        list.add(educationItemModel);
                    }
                } else {
                    EducationItemModel educationItemModel = new EducationItemModel();
                    educationItemModel.setCheck(false);
                    educationItemModel.setName(answer);
                    list.add(educationItemModel);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorNo, String strMsg) {

            }
        });
    }

    public RecyclerView.Adapter getAdapter() {
        // The adapter is built on the first call and reused afterwards, so the RecyclerView and
        // both request callbacks always refer to one adapter over one list.
        if (adapter == null) {
            adapter = new EducationAdapter(mContext, R.layout.item_education_layout, list, false);
        }

        return adapter;
    }

}
