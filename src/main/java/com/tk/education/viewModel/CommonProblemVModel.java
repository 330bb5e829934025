/*
 * Drives the wrong-question, collection and VIP practice screen that mark selects. The caller sets
 * mark, then setTitle picks the title string, setView shows or hides rows, and getProblemTotal
 * fetches per-type counts into the binding. Each button handler opens ProblemActivity with the
 * same mark, the title chosen by setTitle and a question-type code, so setTitle must run before
 * any button is pressed or the title extra stays empty. Mark also chooses the request path, and
 * the success handler uses it again to decide how to parse the response.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.binding.ActivityCommProblemBinding;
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

/**
 * 类说明：按 mark 区分 1、错题 2、收藏 3、VIP，
 * 以及进入做题的界面
 */
public class CommonProblemVModel extends BaseVModel<ActivityCommProblemBinding> {
    /**
     * Screen selector read by every method here. It must be assigned before setTitle, setView or
     * getProblemTotal run, and it is forwarded unchanged to ProblemActivity.
     */
    public int mark;
    /**
     * Title text produced by setTitle and reused as the "ProblemTitle" extra. It stays empty if
     * mark is not 1, 2 or 3.
     */
    String strId = "";
    private Gson gson = new GsonBuilder().create();
    /**
     * Wrong-question statistics arrive as one object wrapping a list, while collection statistics
     * arrive as a bare list, so the two responses need separate Gson types.
     */
    private Type typeError = new TypeToken<ErrorQuestionModel>() {
    }.getType();
    private Type typeCollect = new TypeToken<List<CollectQuestionModel>>() {
    }.getType();

    /**
     * 设置标题
     */
    public void setTitle() {
        // A mark outside 1 to 3 matches no case and leaves strId as it was before the call.
        switch (mark) {
            case 1:
                strId = mContext.getResources().getString(R.string.wrongQuestion_title);
                break;
            case 2:
                strId = mContext.getResources().getString(R.string.collectin_title);
                break;
            case 3:
                strId = mContext.getResources().getString(R.string.vip_title);
                break;
        }
        setBaseTilte(strId);
    }

    /**
     * 根据不同的题目，显示选项
     */
    public void setView() {
        // For mark 1 both rows are GONE; for marks 2 and 3 they stay visible.
        bind.nonErrorRow.setVisibility(1 == mark ? View.GONE : View.VISIBLE);
        bind.nonErrorRowSecond.setVisibility(1 == mark ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens single-choice practice. getMul, getUnDefine, getRN and getJD build the same intent
     * with a different type code.
     */
    public void getSingle(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "SINGLE_CHOICE");
        updataView.startActivityWithFlag(intent, false);
    }

    public void getMul(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "MULTIPLE_CHOICE");
        updataView.startActivityWithFlag(intent, false);
    }

    public void getUnDefine(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "UNDEFIN_CHOICE");
        updataView.startActivityWithFlag(intent, false);
    }

    public void getRN(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "NON_CHOICE");
        updataView.startActivityWithFlag(intent, false);
    }

    public void getJD(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "SAQ");
        updataView.startActivityWithFlag(intent, false);
    }

    public void getShiWu(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        // Only the SHIWU entry adds isSWProblem=true next to its type code.
        intent.putExtra("isSWProblem", true);
        intent.putExtra("commonProblenType", "SHIWU_CHOICE");
        updataView.startActivityWithFlag(intent, false);
    }

    /*数据请求*/
    public void getProblemTotal() {
        CommonProblemBean commonProblemBean = new CommonProblemBean();
        commonProblemBean.setLoginId(SpManager.getLString("phone"));
        // The subject id is read from global AppConfig state when the request is built, and phone
        // and userId come from stored preferences.
        commonProblemBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        commonProblemBean.setUserId(SpManager.getLString("userId"));
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setBsrqBean(commonProblemBean);
        // Mark 1 asks for the wrong-question counts, marks 2 and 3 for the collect counts.
        switch (mark) {
            case 1:
                request.setPath("/v1/itembank/itembankuserchaptertask/statistiErrorQuestionList");
                break;
            case 2:
            case 3:
                request.setPath("/v1/itembank/itembankusercollect/getTheConditionOfCollect");
                break;
        }
        // The callback reads the mark field again when the response arrives, so mark should not
        // change while the request is pending.
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse result) {
                switch (mark) {
                    case 1:
                        // The result is turned into a string with "" + before parsing. List
                        // entries are read by position: index 0 holds the single-choice count, 1
                        // the double and 2 the non-choice count, each shown with the 道 suffix,
                        // e.g. single 5 gives "5道".
                        ErrorQuestionModel errorTotalModel = gson.fromJson("" + result.getResult(), typeError);
                        bind.tvSingleCount.setText(errorTotalModel.getList().get(0).getSingle() + "道");
                        bind.tvDoubleCount.setText(errorTotalModel.getList().get(1).getDouble() + "道");
                        bind.tvNonCount.setText(errorTotalModel.getList().get(2).getNon() + "道");
                        break;
                    case 2:
                        // Collection counts come as four positional entries (single, double, non,
                        // big). Each row shows the correct count and the collected total, e.g.
                        // trueSingleNum 3 and collectSingle 10 display "3" and then "/10道".
                        List<CollectQuestionModel> collectTotalList = gson.fromJson("" + result.getResult(), typeCollect);
                        // The correct-count labels are switched to VISIBLE only in this branch.
                        bind.tvSingleTrue.setVisibility(View.VISIBLE);
                        bind.tvDoubleTrue.setVisibility(View.VISIBLE);
                        bind.tvNonTrue.setVisibility(View.VISIBLE);
                        bind.tvBigTrue.setVisibility(View.VISIBLE);
                        bind.tvSingleTrue.setText("" + collectTotalList.get(0).getTrueSingleNum());
                        bind.tvSingleCount.setText("/" + collectTotalList.get(0).getCollectSingle() + "道");
                        bind.tvDoubleTrue.setText("" + collectTotalList.get(1).getTrueDoubleNum());
                        bind.tvDoubleCount.setText("/" + collectTotalList.get(1).getCollectDouble() + "道");
                        bind.tvNonTrue.setText("" + collectTotalList.get(2).getTrueNonNum());
                        bind.tvNonCount.setText("/" + collectTotalList.get(2).getCollectNon() + "道");
                        bind.tvBigTrue.setText("" + collectTotalList.get(3).getTrueBigNum());
                        bind.tvBigCount.setText("/" + collectTotalList.get(3).getCollectBig() + "道");
                        break;
                }
            }

            // Errors are ignored, so the count labels keep their previous text.
            @Override
            public void onError(int errorType, String msg) {

            }
        });
    }
}
