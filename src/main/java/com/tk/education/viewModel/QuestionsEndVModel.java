/*
 * Fetches the statistics of a finished paper and shows the score as a percentage, the number of
 * questions done, and a comment and expression image chosen from the score band. setView shows
 * either the base-exam layout or the paper layout according to pagerType, and getDate writes the
 * score into the matching text view. The two lists are handed to lazily built adapters that keep
 * the same list objects.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.adapter.ProblemAccuracyAdapter;
import com.tk.education.adapter.TrendAdapter;
import com.tk.education.binding.QuestionsEndBinding;
import com.tk.education.bean.PagerProblemBean;
import com.tk.education.model.ProblemEndModel;
import com.tk.education.model.QuestionEndModel;

import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class QuestionsEndVModel extends BaseVModel<QuestionsEndBinding> {
    private List<ProblemEndModel.ListBean> listProblemTitle = new ArrayList<>();
    private List<String> listProblemUp = new ArrayList<>();
    public String pagerCode;
    public String subjectCode;
    public int problemNum;
    public String from;
    public String pagerType;
    private TrendAdapter upAapter;
    private ProblemAccuracyAdapter titleAapter;
    public boolean isCollection;

    /**
     * pagerType must be set before this call, because it decides which of the two layouts is
     * visible.
     */
    public void setView() {
        if (TextUtils.equals("BASE_EXAMS", pagerType)) {
            bind.baseExamLayout.setVisibility(View.VISIBLE);
            bind.paperLayout.setVisibility(View.GONE);
        } else {
            bind.baseExamLayout.setVisibility(View.GONE);
            bind.paperLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Built once and kept; the adapter holds listProblemTitle itself, so changes to that list show
     * after a notify.
     */
    public ProblemAccuracyAdapter getTitleAapter() {
        if (titleAapter == null)
            titleAapter = new ProblemAccuracyAdapter(mContext, R.layout.problemend_title_item, listProblemTitle);
        return titleAapter;
    }

    public TrendAdapter getUpAapter() {
        if (upAapter == null)
            upAapter = new TrendAdapter(mContext, R.layout.problemend_up_item, listProblemUp);
        return upAapter;
    }

    public void getDate() {
        PagerProblemBean bean = new PagerProblemBean();
        bean.setPaperCode(pagerCode);
        bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        bean.setUserId(SpManager.getLString("userId"));
        bean.setQuestionStatus("");
        bean.setQuestionCode("");
        ApiRequest request = new ApiRequest();
        request.setBsrqBean(bean);
        request.setRequestMethod("GET");
        if (TextUtils.equals("BASE_EXAMS", pagerType)) {
            request.setPath("/v1/paper/paperUser/statisticaldataOfBasePaper");
        } else {
            request.setPath("/v1/paper/paperUser/statisticaldataOfPaper");
        }
        // Passing QuestionEndModel.class makes the client deliver the result as that type, which
        // the handler casts directly.
        subscription = RxRetrofitClient.getClient().execute(request, QuestionEndModel.class, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                QuestionEndModel netBean = (QuestionEndModel) response.getResult();
                // totalScore is text and is shown with a percent sign in the score view of
                // whichever layout setView made visible.
                if (TextUtils.equals("BASE_EXAMS", pagerType))
                    bind.baseScoreText.setText(netBean.getTotalScore() + "%");
                else {
                    bind.paperScoreText.setText(netBean.getTotalScore() + "%");
                }
                bind.totalDoneText.setText(netBean.getTotalDone() + "");
                // Defaults are the top band, so a score above 100 keeps the 90–100 text and image.
                int textId = R.string.problem_end_90_100;
                int imgId = R.mipmap.pic_expression1;
                // A null or empty score counts as 0, which falls in the lowest band; other text
                // must be a whole number for Integer.valueOf, for example "85" gives 85 and the
                // 75–90 band.
                int score = !TextUtils.isEmpty(netBean.getTotalScore()) ? Integer.valueOf(netBean.getTotalScore()) : 0;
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
