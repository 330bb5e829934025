/*
 * Drives a paper screen that loads a paper's questions for the stored user into a list shared with
 * a pager adapter. The adapter's item buttons reach onClick, where tag "0" opens the answer sheet
 * and tag "1" may prompt for submission; other tags are ignored. Unlike the other question
 * screens, which send testMode 0, this one sends testMode 1 and forwards paperSumsTime to both the
 * answer sheet and the end screen. getDate's success path uses the adapter field directly, so
 * getAdpater must run before a response arrives.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.QuestionsYearAdpater;
import com.tk.education.binding.ActivityQuestionYearLayoutBinding;
import com.tk.education.bean.PagerBean;
import com.tk.education.model.PagerModel;
import com.tk.education.model.PaperStatus;
import com.tk.education.view.activity.QuestionsEndTwoActivity;
import com.tk.education.view.activity.SheetActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.CommPagerBindAdapter;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class QuestionsYearVModel extends BaseVModel<ActivityQuestionYearLayoutBinding> implements CommPagerBindAdapter.OnItemClickListener {
    private QuestionsYearAdpater adpater;
    public boolean isCollection;
    public String pagerCode;
    public String subjectCode;
    public String pagerType;
    /**
     * This list is shared by reference with the adapter built in getAdpater, so refilling it
     * changes the pages.
     */
    public List<PagerModel> list = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<PagerModel>>() {
    }.getType();
    public long pouseTime;
    /**
     * The caller sets this value, and it is passed unchanged to the sheet and end screen; nothing
     * here modifies it.
     */
    public int paperSumsTime;
    public boolean sharePaper;

    public void setTile(String tile) {
        bind.titleView.setText(tile);
    }


    public void getDate() {
        PagerBean bean = new PagerBean();
        bean.setPaperCode(pagerCode);
        bean.setUserId(SpManager.getLString("userId"));
        bean.setSubjectCode(subjectCode);
        bean.setPaperType(pagerType);
        bean.setSharePaper(sharePaper);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setBsrqBean(bean);
        apiRequest.setRequestMethod("GET");
        apiRequest.setPath("/v1/paper/paperUser/userGetPaper/subject");
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                // The list is cleared before parsing so reloading replaces the questions.
                list.clear();
                // A null result is concatenated to "null", which Gson parses to null, so nothing
                // is added.
                List<PagerModel> beans = (List<PagerModel>) gson.fromJson(response.getResult() + "", type);
                if (beans != null) {
                    list.addAll(beans);
                    // Paper status data is initialised from the new list before the adapter is
                    // attached to the pager.
                    adpater.initPaperStatus(list);
                    bind.viewPager.setAdapter(adpater);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public QuestionsYearAdpater getAdpater() {
        if (adpater == null) {
            // Here pagerCode is passed before subjectCode, the reverse of the order the other
            // question view models use for their adapters.
            adpater = new QuestionsYearAdpater(mContext, R.layout.questionsyear_item, list, pagerCode, subjectCode);
            adpater.setOnClickListener(this);
        }
        return adpater;
    }

    @Override
    public void onClick(View view, int position, String tag) {
        if (TextUtils.equals(list.get(position).getTypeCode(), "SINGLE_CHOICE") || !TextUtils.equals(list.get(position).getTypeCode(), "MULTIPLE_CHOICE")) {

        }

        if (TextUtils.equals(tag, "0")) {
            List<PaperStatus> paperStatuses = adpater.getPaperStatuses();
            Intent intent = new Intent(mContext, SheetActivity.class);
            intent.putExtra("paperCode", pagerCode);
            intent.putExtra("pagerType", pagerType);
            intent.putExtra("isCollection", isCollection);
            intent.putExtra("sharePaper", sharePaper);
            // The current page is sent 1-based: position 0 becomes 1.
            intent.putExtra("currentPosition", position + 1);
            intent.putExtra("sheetAnswer", (Serializable) paperStatuses);
            // testMode 1 and paperSumsTime set this screen's sheet request apart from the other
            // question screens' testMode 0 requests.
            intent.putExtra("testMode", 1);
            intent.putExtra("paperSumsTime", paperSumsTime);
            updataView.startActivityWithFlag(intent, false);
        } else if (TextUtils.equals(tag, "1")) {
            // The submit dialog opens only when the adapter's submitted flag is true and the list
            // has at least one question; otherwise only the progress indicator is hidden.
            if (!adpater.submitted || list.size() <= 0) {
                updataView.hideProgress();
            } else {
                showProblemSubmit();
            }
        }
    }


    public void showProblemSubmit() {
        DialogUtils.showSureDialog(mContext, "是否确定交卷?", "确定交卷", "取消", new DialogUtils.IdialogCallBack() {
            @Override
            public void doSure() {
                // "QuestionsYearActivity" is sent as the from value so the end screen receives
                // this flow's origin.
                intentToEndActivity("QuestionsYearActivity");

            }

            @Override
            public void doCanle() {

            }

        });

    }


    //------------------------------------------结束考试--------------------------------------
    public void intentToEndActivity(String from) {
        Intent intent = new Intent(mContext, QuestionsEndTwoActivity.class);
        intent.putExtra("problemNum", getAdpater().getCount());
        intent.putExtra("from", from);
        intent.putExtra("paperCode", pagerCode);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("pagerType", pagerType);
        intent.putExtra("sharePaper", sharePaper);
        intent.putExtra("isCollection", isCollection);
        // paperSumsTime is forwarded here too, so the end screen gets the same value the answer
        // sheet received.
        intent.putExtra("paperSumsTime", paperSumsTime);
        updataView.startActivityWithFlag(intent, true);
    }

}
