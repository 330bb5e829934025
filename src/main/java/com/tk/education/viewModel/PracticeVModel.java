/*
 * Drives the practice screen: it sets the title from mark, opens ProblemActivity for a chosen
 * question type, and fills the per-type count views from the server. The caller sets mark first,
 * and setStrId should run before any launch method so that strId carries the title into the
 * extras. Each launch method sends the same mark and title plus its own type string.
 * getProblemTotal picks an endpoint by mark, parses the raw result here with the Gson type tokens
 * and writes the counts into the binding.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.binding.ActivityPracticeBinding;
import com.tk.education.bean.CommonProblemBean;
import com.tk.education.model.CollectQuestionModel;
import com.tk.education.model.ErrorQuestionModel;
import com.tk.education.view.activity.ProblemActivity;

import java.lang.reflect.Type;
import java.util.List;

import library.app.AppConfig;
import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class PracticeVModel extends BaseVModel<ActivityPracticeBinding> {
    private Gson gson = new GsonBuilder().create();
    /**
     * Token for mark 1 replies, a single object whose list holds the per-type error counts.
     */
    private Type typeError = new TypeToken<ErrorQuestionModel>() {
    }.getType();
    /**
     * Token for mark 2 replies, a top-level array with one entry per question type.
     */
    private Type typeCollect = new TypeToken<List<CollectQuestionModel>>() {
    }.getType();
    /**
     * Title text, filled by setStrId and sent as ProblemTitle with every launched ProblemActivity.
     */
    public String strId;
    /**
     * Mode code set by the caller; setStrId reads 5 and 6, getProblemTotal reads 1 to 3, and every
     * launch passes it on as commonProblenMark.
     */
    public int mark;

    public void setStrId() {
        // Only 5 and 6 pick a title; any other mark leaves strId as it was, null if never set, and
        // that value still goes to setBaseTilte.
        switch (mark) {
            case 5:
                strId = mContext.getResources().getString(R.string.basePractice_title);
                break;
            case 6:
                strId = mContext.getResources().getString(R.string.vipPractice_titles);
                break;
        }
        setBaseTilte(strId);
    }

    //单选
    public void getSingle(View v) {
        // The key names and type strings are sent exactly as written, so the receiving screen must
        // use the same spelling.
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "SINGLE_CHOICE");
        updataView.startActivityWithFlag(intent, false);
    }

    //多选
    public void getMul(View v) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "MULTIPLE_CHOICE");
        updataView.startActivityWithFlag(intent, false);

    }

    //不定项
    public void getUnDefine(View v) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "UNDEFIN_CHOICE");
        updataView.startActivityWithFlag(intent, false);

    }

    public void getRN(View v) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "NON_CHOICE");
        updataView.startActivityWithFlag(intent, false);

    }

    //简答
    public void getJD(View v) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "SAQ");
        updataView.startActivityWithFlag(intent, false);

    }

    //时务政策
    public void getShiWu(View v) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        // Only this entry adds isSWProblem, alongside its own type string SHIWU_CHOICE.
        intent.putExtra("isSWProblem", true);
        intent.putExtra("commonProblenType", "SHIWU_CHOICE");
        updataView.startActivityWithFlag(intent, false);
    }


    public void getProblemTotal() {
        CommonProblemBean commonProblemBean = new CommonProblemBean();
        // The request is keyed by the stored phone as login id, the current subject exam id and
        // the stored user id.
        commonProblemBean.setLoginId(SpManager.getLString("phone"));
        commonProblemBean.setSubjectCode(library.app.AppConfig.SubjectInfo.subjectExamId);
        commonProblemBean.setUserId(SpManager.getLString("userId"));

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setRequestMethod("GET");
        apiRequest.setBsrqBean(commonProblemBean);
        // Mark 1 chooses the error statistics endpoint and mark 2 the collect condition endpoint;
        // mark 3 uses the same collect path as 2.
        switch (mark) {
            case 1:
                apiRequest.setPath("/v1/itembank/itembankuserchaptertask/statistiErrorQuestionList");
                break;
            case 2:
                apiRequest.setPath("/v1/itembank/itembankusercollect/getTheConditionOfCollect");
                break;
            case 3:
                apiRequest.setPath("/v1/itembank/itembankusercollect/getTheConditionOfCollect");
                break;
        }

        // No result class is passed, so in onSuccess the result is turned into text with + "" and
        // parsed with the matching TypeToken.
        subscription = RxRetrofitClient.getClient().execute(apiRequest, null,
                new ProgressCallback(mContext, false) {
                    @Override
                    public void onSuccess(ApiResponse model) {
                        // Only marks 1 and 2 have a branch, so a reply for any other mark changes
                        // no view.
                        switch (mark) {
                            case 1: {
                                ErrorQuestionModel errorQuestionModel = gson.fromJson(model.getResult() + "", typeError);
                                // Positions are fixed: entry 0 holds the single count, 1 the
                                // double and 2 the non-choice count, so the list needs at least
                                // three entries; a count of 8 shows as 8道.
                                bind.singleNumText.setText(errorQuestionModel.getList().get(0).getSingle() + "道");
                                bind.doubleNumText.setText(errorQuestionModel.getList().get(1).getDouble() + "道");
                                bind.nonNumText.setText(errorQuestionModel.getList().get(2).getNon() + "道");
                                break;
                            }
                            case 2: {
                                List<CollectQuestionModel> collectList = gson.fromJson(model.getResult() + "", typeCollect);
                                // The true-count views are made visible only in this mode and then
                                // paired with the total views; entry 3 adds the big-question
                                // count, so four entries are needed.
                                bind.trueSingleNumText.setVisibility(View.VISIBLE);
                                bind.trueDoubleNumText.setVisibility(View.VISIBLE);
                                bind.trueNonNumText.setVisibility(View.VISIBLE);
                                bind.trueBigNumText.setVisibility(View.VISIBLE);
                                bind.trueSingleNumText.setText(collectList.get(0).getTrueSingleNum() + "");
                                // With 5 true and 12 collected singles, trueSingleNumText shows 5
                                // and singleNumText shows /12道.
                                bind.singleNumText.setText("/" + collectList.get(0).getCollectSingle() + "道");
                                bind.trueDoubleNumText.setText(collectList.get(1).getTrueDoubleNum() + "");
                                bind.doubleNumText.setText("/" + collectList.get(1).getCollectDouble() + "道");
                                bind.trueNonNumText.setText(collectList.get(2).getTrueNonNum() + "");
                                bind.nonNumText.setText("/" + collectList.get(2).getCollectNon() + "道");
                                bind.trueBigNumText.setText(collectList.get(3).getTrueBigNum() + "");
                                bind.bigNumText.setText("/" + collectList.get(3).getCollectBig() + "道");
                                break;
                            }

                        }
                    }

                    // Failures are ignored, and the count views keep what they showed before.
                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

}
