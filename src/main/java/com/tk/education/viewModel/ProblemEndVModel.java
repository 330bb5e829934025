/*
 * Backs the result screen after a practice round: it requests accuracy statistics for the finished
 * questions and shows the overall percentage, a matching face image and comment, and a per-item
 * accuracy list. The caller fills the public fields (codes, counts, node codes, mark) before
 * calling getDate. Both adapters are created lazily over lists held here, so the list filled on
 * success is the same one the title adapter displays.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;

import com.tk.education.R;
import com.tk.education.adapter.ProblemAccuracyAdapter;
import com.tk.education.adapter.TrendAdapter;
import com.tk.education.binding.ActivityProblemEndBinding;
import com.tk.education.bean.ProblemBean;
import com.tk.education.model.ProblemEndModel;

import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class ProblemEndVModel extends BaseVModel<ActivityProblemEndBinding> {
    /**
     * Backing data of the title adapter; getDate's success handler fills it.
     */
    private List<ProblemEndModel.ListBean> listProblemTitle= new ArrayList<ProblemEndModel.ListBean>();
    private List<String> listProblemUp= new ArrayList<String>();
    private ProblemAccuracyAdapter titleAapter;
    private TrendAdapter upAapter;
    public String labelCode;
    public String classCode;
    public String sectionCode;
    public String chapterCode;
    /**
     * Number of questions in the round, sent as questionNum.
     */
    public int problemNum;
    public int mark;
    public ArrayList<String> questionCodes;
    /**
     * Created on the first call and then reused; it is bound to listProblemTitle, so later
     * additions appear after notifyDataSetChanged.
     */
    public ProblemAccuracyAdapter getTitleAapter() {
        if(titleAapter==null)
        {
            titleAapter= new ProblemAccuracyAdapter(mContext,R.layout.problemend_title_item,listProblemTitle);
        }
        return titleAapter;
    }
    /**
     * Same lazy creation, bound to listProblemUp.
     */
    public TrendAdapter getUpAapter() {
        if(upAapter==null)
        {
            upAapter= new TrendAdapter(mContext,R.layout.problemend_up_item,listProblemUp);
        }
        return upAapter;
    }

    public void getDate(){
        ProblemBean problemBean = new ProblemBean();
        problemBean.setLoginId(SpManager.getLString("phone"));
        problemBean.setQuestionNum(problemNum);
        problemBean.setSubjectCode(library.app.AppConfig.SubjectInfo.subjectExamId);
        // findExamId is static, so the null reference is never dereferenced
        AppConfig.IndustryInfo industryInfo = null;
        problemBean.setExamCode(industryInfo.findExamId);
        problemBean.setUserId(SpManager.getLString("userId"));
        // The question codes of the round are sent as the code list.
        problemBean.setCodeList(questionCodes);
        problemBean.setLabelCode(labelCode);
        // The node id is the section when one is set, otherwise the chapter; an empty string
        // counts as unset.
        if (TextUtils.isEmpty(sectionCode)) {
            problemBean.setNodeId(chapterCode);
        } else {
            problemBean.setNodeId(sectionCode);
        }

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setBsrqBean(problemBean);
        apiRequest.setRequestMethod("GET");

        //VIP-PRACTICE模式
        if (3 == mark || 6 == mark) {
            // Marks 3 and 6 use the VIP statistics endpoint, and all other marks use the regular
            // item bank one.
            apiRequest.setPath("/v1/viptiku/UserChapterTaskVip/statisticaldataOfSubjectOfFifteen");
        } else {
            apiRequest.setPath("/v1/itembank/itembankuserchaptertask/statisticaldataOfSubjectOfFifteen");
        }
        // ProblemEndModel.class is passed here, so onSuccess casts the result directly instead of
        // parsing it.
        subscription = RxRetrofitClient.getClient().execute(apiRequest, ProblemEndModel.class,
                new ProgressCallback(mContext, false) {
                    @Override
                    public void onSuccess(ApiResponse model) {
                        ProblemEndModel problemEndModel = (ProblemEndModel) model.getResult();
                       // These defaults are the top band and are kept when accuracy is 90 to 100
                       // or matches no branch, such as a value over 100.
                       int imagId=R.mipmap.pic_expression1;
                        int strId=R.string.problem_end_90_100;
                        bind.accuracyText.setText(problemEndModel.getAllaccuracy() + "%");
                        // Bands are half-open: 72 fails the first two tests, falls in 60 to under
                        // 75, and gets pic_expression3 with the 60_75 comment.
                        if (problemEndModel.getAllaccuracy()<40){
                            imagId=R.mipmap.pic_expression5;
                            strId=R.string.problem_end_0_40;
                        }else if (problemEndModel.getAllaccuracy()>=40&&problemEndModel.getAllaccuracy()<60){
                            imagId=R.mipmap.pic_expression4;
                            strId=R.string.problem_end_40_60;
                        }else if (problemEndModel.getAllaccuracy()>=60&&problemEndModel.getAllaccuracy()<75){
                            imagId=R.mipmap.pic_expression3;
                            strId=R.string.problem_end_60_75;
                        }else if (problemEndModel.getAllaccuracy()>=75&&problemEndModel.getAllaccuracy()<90){
                            imagId=R.mipmap.pic_expression2;
                            strId=R.string.problem_end_75_90;
                        }else if (problemEndModel.getAllaccuracy()>=90&&problemEndModel.getAllaccuracy()<=100){
                            strId=R.string.problem_end_90_100;
                        }

                        bind.commentText.setText(strId);
                        bind.expressionImage.setImageResource(imagId);
                        // Items are appended, so each successful call adds to the list instead of
                        // replacing it.
                        listProblemTitle.addAll(problemEndModel.getList());
                        getTitleAapter().notifyDataSetChanged();

                    }
                    // Errors are ignored, and the views keep their previous content.
                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }
}
