/*
 * Fetches the statistics of a finished paper and shows the whole result through the layout
 * binding, a per-type list, and a comment and expression image chosen from the total score. For
 * BASE_EXAMS papers the base-paper endpoint is used and the detail layout is hidden. getAapter
 * must be called before the response arrives, because the success handler notifies the adapter
 * directly.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.QuestionTypeAdapter;
import com.tk.education.binding.QuestionsEndTwoBinding;
import com.tk.education.bean.PagerEndBean;
import com.tk.education.model.QuestionTwoEndModel;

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

public class QuestionsEndTwoVModel extends BaseVModel<QuestionsEndTwoBinding> {
    public String pagerCode;
    public String subjectCode;
    public String from;
    public int problemNum;
    public boolean isCollection;

    /**
     * Sent as-is in the request as the shared-paper flag.
     */
    public boolean sharePaper;//是否分享试卷过来的

    public String pagerType;
    private QuestionTypeAdapter adapter;
    /**
     * Shared with the adapter, so rows are replaced in place and then notified.
     */
    private List<QuestionTwoEndModel.ReturnListBean> list = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<QuestionTwoEndModel>() {
    }.getType();

    public QuestionTypeAdapter getAapter() {
        if (adapter == null)
            adapter = new QuestionTypeAdapter(mContext, R.layout.item_question_two_end, list);
        return adapter;
    }

    public void getDate() {
        PagerEndBean bean = new PagerEndBean();
        bean.setPaperCode(pagerCode);
        bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        bean.setUserId(SpManager.getLString("userId"));
        bean.setSharePaper(sharePaper);
        // Question status and question code are always sent as empty strings.
        bean.setQuestionStatus("");
        bean.setQuestionCode("");
        ApiRequest request = new ApiRequest();
        request.setBsrqBean(bean);
        request.setRequestMethod("GET");
        // BASE_EXAMS papers read base-paper statistics; any other pagerType, including null, uses
        // the general paper endpoint.
        if (TextUtils.equals("BASE_EXAMS", pagerType)) {
            request.setPath("/v1/paper/paperUser/statisticaldataOfBasePaper");
        } else {
            request.setPath("/v1/paper/paperUser/statisticaldataOfPaper");
        }
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                QuestionTwoEndModel resultBean = gson.fromJson(response.getResult() + "", type);

                // The whole parsed result is handed to the layout binding, which shows its fields.
                bind.setModel(resultBean);
                if (TextUtils.equals("BASE_EXAMS", pagerType))
                    bind.detailLayout.setVisibility(View.GONE);
                List<QuestionTwoEndModel.ReturnListBean> returnListBeans = resultBean.getReturnList();
                // Rows are replaced only when returnList has items; a null or empty list keeps the
                // previous rows.
                if (returnListBeans != null)
                    if (returnListBeans.size() > 0) {
                        list.clear();
                        list.addAll(returnListBeans);
                    }
                adapter.notifyDataSetChanged();
                // Defaults are the top band, so a score above 100 keeps the 90–100 text and image.
                // The bands are under 40, 40–59, 60–74, 75–89 and 90–100; for example 72 gives
                // problem_end_60_75 and pic_expression3.
                int textId = R.string.problem_end_90_100;
                int imgId = R.mipmap.pic_expression1;
                int score = resultBean.getTotalScore();
                if (score < 40) {
                    textId = R.string.problem_end_0_40;
                    imgId = R.mipmap.pic_expression5;
                } else if (score >= 40 && score < 60) {
                    textId = R.string.problem_end_40_60;
                    imgId = R.mipmap.pic_expression4;
                } else if (score >= 60 && score < 75) {
                    textId = R.string.problem_end_60_75;
                    imgId = R.mipmap.pic_expression3;
                } else if (score >= 75 && score < 90) {
                    textId = R.string.problem_end_75_90;
                    imgId = R.mipmap.pic_expression2;
                } else if (score >= 90 && score <= 100) {
                    textId = R.string.problem_end_90_100;
                    imgId = R.mipmap.pic_expression1;
                }

                bind.commentText.setText(textId);

                bind.expressionImage.setImageResource(imgId);


            }

            // Errors are ignored and the view stays as it was.
            @Override
            public void onError(int code, String message) {
            }
        });
    }

}
