/*
 * Drives the practice question screen. It loads a paper's questions for the stored user into a
 * list shared with a pager adapter and reacts to the adapter's per-item button tags. The tags open
 * the answer sheet, ask to submit, or page back and forward. Paging past the last question goes
 * straight to the end screen without a prompt. The submit prompt appears only after the adapter's
 * userDidSubmit flag is set and questions exist. getDate's success path and setTextSize use the
 * adapter field directly, so getAdpater must be called first.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.QuestionsAdpater;
import com.tk.education.binding.ActivityQuestionLayoutBinding;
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

public class QuestionsVModel extends BaseVModel<ActivityQuestionLayoutBinding> implements CommPagerBindAdapter.OnItemClickListener {
    private QuestionsAdpater adpater;
    public boolean isCollection;
    /**
     * getDate copies these caller-set values into the request, and both outgoing intents forward
     * them.
     */
    public String pagerCode;
    public String subjectCode;
    public String pagerType;
    public List<PagerModel> list = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    /**
     * The TypeToken captures List<PagerModel> so Gson can produce typed elements for the shared
     * list.
     */
    private Type type = new TypeToken<List<PagerModel>>() {
    }.getType();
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
                // The old questions are dropped before parsing, so a repeat call replaces the list
                // instead of growing it.
                list.clear();
                // A null result becomes the string "null", which Gson turns into null, so the list
                // stays empty and setEmtpy shows the empty view.
                List<PagerModel> beans = (List<PagerModel>) gson.fromJson(response.getResult() + "", type);
                if (beans != null) {
                    list.addAll(beans);
                    // Paper statuses are rebuilt from the new list before the adapter is set on
                    // the pager.
                    adpater.initPaperStatuses(list);
                    bind.viewPager.setAdapter(adpater);
                }
                setEmtpy();
            }

            @Override
            public void onError(int code, String message) {
                // Errors only refresh visibility, based on whatever the list already holds.
                setEmtpy();
            }
        });
    }

    public QuestionsAdpater getAdpater() {
        if (adpater == null) {
            // The adapter receives the same list instance and this object as its click listener,
            // so onClick gets every item button press.
            adpater = new QuestionsAdpater(mContext, R.layout.questions_item, list, subjectCode, pagerCode);
            adpater.setOnClickListener(this);
        }
        return adpater;
    }

    @Override
    public void onClick(View view, int position, String tag) {
        if (TextUtils.equals(list.get(position).getTypeCode(), "SINGLE_CHOICE") || !TextUtils.equals(list.get(position).getTypeCode(), "MULTIPLE_CHOICE")) {

        }

        // Tag "0" opens the answer sheet in testMode 0, with the current page sent 1-based
        // (position 2 is sent as 3).
        if (TextUtils.equals(tag, "0")) {
            List<PaperStatus> paperStatuses = adpater.getPaperStatuses();
            Intent intent = new Intent(mContext, SheetActivity.class);
            intent.putExtra("paperCode", pagerCode);
            intent.putExtra("testMode", 0);
            intent.putExtra("pagerType", pagerType);
            intent.putExtra("currentPosition", position + 1);
            intent.putExtra("sheetAnswer", (Serializable) paperStatuses);
            intent.putExtra("isCollection", isCollection);
            intent.putExtra("sharePaper", sharePaper);
            updataView.startActivityWithFlag(intent, false);
        } else if (TextUtils.equals(tag, "1")) {
            // Submission needs both a set userDidSubmit flag and at least one question. For
            // example, with the flag false, or with 0 questions, only the progress indicator is
            // hidden and no dialog opens.
            if (!adpater.userDidSubmit || list.size() <= 0) {
                updataView.hideProgress();
            } else {
                showProblemSubmit();
            }
        } else if (TextUtils.equals(tag, "2")) {
            bind.viewPager.setCurrentItem(position - 1);
        } else if (TextUtils.equals(tag, "3")) {
            // On the final page (count 5, position 4, so 4 + 1 == 5) this opens the end screen
            // directly instead of paging.
            if (adpater.getCount() == position + 1) {
                intentToEndActivity("QuestionsActivity");
            } else {
                bind.viewPager.setCurrentItem(position + 1);
            }
        }

    }

    public void showProblemSubmit() {
        DialogUtils.showSureDialog(mContext, "是否确定交卷?", "确定交卷", "取消", new DialogUtils.IdialogCallBack() {
            @Override
            public void doSure() {
                // "QuestionsActivity" tells the end screen which flow it was opened from, the same
                // value used by the last-page path.
                intentToEndActivity("QuestionsActivity");

            }

            @Override
            public void doCanle() {

            }

        });

    }

    private void setEmtpy() {
        // With an empty list the pager and submit bar hide and the empty message shows; with
        // questions the reverse.
        bind.viewPager.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyText.setText(R.string.emptyInfo);
        bind.submitView.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }


    //字体大小改变
    public void setTextSize(int ss) {
        // Every loaded question gets the new text size before the adapter redraws; the adapter
        // must already exist.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setTextSize(ss);
        }
        adpater.notifyDataSetChanged();
    }

    //------------------------------------------结束考试--------------------------------------
    public void intentToEndActivity(String from) {
        Intent intent = new Intent(mContext, QuestionsEndTwoActivity.class);
        // The count comes through getAdpater, so it works even if the adapter was never created,
        // and it then reflects the current list.
        intent.putExtra("problemNum", getAdpater().getCount());
        intent.putExtra("from", from);
        intent.putExtra("paperCode", pagerCode);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("pagerType", pagerType);
        intent.putExtra("isCollection", isCollection);
        intent.putExtra("sharePaper", sharePaper);
        updataView.startActivityWithFlag(intent, true);
    }

}
