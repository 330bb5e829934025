/*
 * Drives a question review screen. It fetches a paper's questions for the stored user into a list
 * it shares with a pager adapter, and handles the adapter's item buttons in onClick. The adapter
 * is built in getAdpater from the same list instance, so clearing and refilling the list in
 * getDate changes what the pages show. getDate's success path and setTextSize both use the adapter
 * field directly, so getAdpater must run before either. Button tags open the answer sheet, confirm
 * submission, page back or forward, or confirm quitting on the last page; confirmed submission
 * opens the end screen with the question count and paper flags.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.QuestionsLookAdpater;
import com.tk.education.binding.ActivityQuestionLookLayoutBinding;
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
import library.tools.commonTools.KeyboardUtils;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class QuestionsLookVModel extends BaseVModel<ActivityQuestionLookLayoutBinding> implements CommPagerBindAdapter.OnItemClickListener {
    private QuestionsLookAdpater adpater;
    /**
     * These caller-set fields are copied into the request bean by getDate and forwarded by both
     * intents, so set them before loading or navigating.
     */
    public boolean isCollection;
    public String pagerCode;
    public String subjectCode;
    public String pagerType;
    public List<PagerModel> list = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    /**
     * The anonymous TypeToken subclass keeps the generic List<PagerModel> type at runtime, so Gson
     * builds PagerModel elements instead of generic maps.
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
        // The user id is read from the value stored under "userId" and sent with every paper
        // request.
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
                // The list is cleared first so a reload replaces the old questions instead of
                // appending to them.
                list.clear();
                // Concatenating with "" turns a null result into the text "null", which Gson
                // parses to null. A missing result therefore reaches the null branch and leaves
                // the list empty instead of throwing.
                List<PagerModel> beans = (List<PagerModel>) gson.fromJson(response.getResult() + "", type);
                if (beans != null) {
                    list.addAll(beans);
                    // Adapter status data is initialised from the fresh list before the adapter is
                    // attached to the pager.
                    adpater.initStatuses(list);
                    bind.viewPager.setAdapter(adpater);
                }
                setEmtpy();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the list is not cleared, so the screen keeps its previous questions,
                // or shows the empty view if none were loaded.
                setEmtpy();
            }
        });
    }

    public QuestionsLookAdpater getAdpater() {
        if (adpater == null) {
            // The adapter is created once and holds this same list instance, so later changes to
            // list reach it without passing the list again.
            adpater = new QuestionsLookAdpater(mContext, R.layout.questionslook_item, list, subjectCode, pagerCode);
            adpater.setOnClickListener(this);
        }
        return adpater;
    }

    @Override
    public void onClick(View view, int position, String tag) {
        if (TextUtils.equals(list.get(position).getTypeCode(), "SINGLE_CHOICE") || !TextUtils.equals(list.get(position).getTypeCode(), "MULTIPLE_CHOICE")) {

        }

        // Tag "0" opens the answer sheet. currentPosition is 1-based, so the first page (position
        // 0) is sent as 1.
        if (TextUtils.equals(tag, "0")) {
            List<PaperStatus> paperStatuses = adpater.getPaperStatuses();
            Intent intent = new Intent(mContext, SheetActivity.class);
            intent.putExtra("paperCode", pagerCode);
            intent.putExtra("testMode", 0);
            intent.putExtra("pagerType", pagerType);
            intent.putExtra("currentPosition", position + 1);
            // The cast picks the Serializable overload of putExtra; the list object returned by
            // the adapter must implement Serializable or the cast throws.
            intent.putExtra("sheetAnswer", (Serializable) paperStatuses);
            intent.putExtra("isCollection", isCollection);
            intent.putExtra("sharePaper", sharePaper);
            updataView.startActivityWithFlag(intent, false);
        } else if (TextUtils.equals(tag, "1")) {
            showProblemSubmit();
        } else if (TextUtils.equals(tag, "2")) {
            // Tag "2" moves back one page; tag "3" moves forward.
            bind.viewPager.setCurrentItem(position - 1);
        } else if (TextUtils.equals(tag, "3")) {
            // The last page has no next page. With 10 questions at position 9, 9 + 1 == 10, so the
            // quit dialog opens instead of paging.
            if (adpater.getCount() == position + 1) {
                showDialog();
            } else {
                bind.viewPager.setCurrentItem(position + 1);
            }
        }

    }


    public void showProblemSubmit() {
        DialogUtils.showSureDialog(mContext, "是否确定交卷?", "确定交卷", "取消", new DialogUtils.IdialogCallBack() {
            @Override
            public void doSure() {
                // A confirmed submission passes "pagerSubmit" to the end screen as its from value.
                intentToEndActivity("pagerSubmit");

            }

            @Override
            public void doCanle() {

            }

        });

    }

    private void setEmtpy() {
        // All three visibilities come from one size check. With 0 questions the pager and submit
        // bar hide and the empty view shows; with any questions it is the reverse.
        bind.viewPager.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyText.setText(R.string.emptyInfo);
        bind.submitView.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }


    //字体大小改变
    public void setTextSize(int ss) {
        // Each question model stores the new size, then notifyDataSetChanged redraws the pages;
        // adpater must already exist.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setTextSize(ss);
        }
        adpater.notifyDataSetChanged();

    }

    //------------------------------------------结束考试--------------------------------------
    public void intentToEndActivity(String from) {
        Intent intent = new Intent(mContext, QuestionsEndTwoActivity.class);
        // getAdpater creates the adapter if needed, so the question count is read even when the
        // adapter was never built.
        intent.putExtra("problemNum", getAdpater().getCount());
        intent.putExtra("from", from);
        intent.putExtra("paperCode", pagerCode);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("pagerType", pagerType);
        intent.putExtra("isCollection", isCollection);
        intent.putExtra("sharePaper", sharePaper);
        updataView.startActivityWithFlag(intent, true);
    }


    public void showDialog() {
        DialogUtils.showSureDialog(mContext, "确定退出当前背题?", "确定", "取消", new DialogUtils.IdialogCallBack() {
            @Override
            public void doSure() {
                // Hides the soft keyboard for the activity AppManager reports as current, then
                // finishes that same activity.
                KeyboardUtils.hideKeywordMethod(AppManager.getAppManager().currentActivity());
                AppManager.getAppManager().currentActivity().finish();
            }

            @Override
            public void doCanle() {

            }
        });
    }

}
