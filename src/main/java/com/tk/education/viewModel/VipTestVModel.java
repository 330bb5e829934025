/*
 * Opens the question screen for a chosen question type and fills this tab's count fields from the
 * server. The five launchers differ only in the type string they put into the intent, and getShiWu
 * also adds a flag. getProblemTotal picks an endpoint from mark and sends a GET carrying the
 * stored phone and userId and the current subject. It then parses the result into the bound text
 * views. mark is read both when the request is built and again when the response arrives, so
 * changing it in between changes which parsing branch runs.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.binding.TabVipTestLayoutBinding;
import com.tk.education.bean.CommonProblemBean;
import com.tk.education.model.CollectQuestionModel;
import com.tk.education.model.ErrorQuestionModel;
import com.tk.education.view.activity.ProblemActivity;

import java.lang.reflect.Type;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class VipTestVModel extends BaseVModel<TabVipTestLayoutBinding>{
    /**
     * Selects both the request path and the parsing branch. 1 uses the error-statistics path and 2
     * and 3 use the collect path, but onSuccess only handles 1 and 2. With the default 3, the
     * response changes no view.
     */
    public int mark = 3;
    String strId = "VIP题库";
    /**
     * The Gson instance and both Types are built once in the constructor and reused for every
     * response; the anonymous TypeToken subclass keeps the generic List<CollectQuestionModel>
     * element type that a plain class literal would lose.
     */
    private Gson gson;
    private Type typeError;
    private Type typeCollect;
    public VipTestVModel(){
        gson = new GsonBuilder().create();
        typeError = new TypeToken<ErrorQuestionModel>(){}.getType();
        typeCollect = new TypeToken<List<CollectQuestionModel>>(){}.getType();
    }

    public void getSingle(View view){
        Intent intent = new Intent(mContext, ProblemActivity.class);
        // All launchers pass the same mark and title extras, so ProblemActivity can tell which
        // source opened it; only commonProblenType varies.
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",strId);
        intent.putExtra("commonProblenType","SINGLE_CHOICE");
        updataFragmnetView.startActivityWithFlag(intent,false);
    }

    public void getMul(View view){
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",strId);
        intent.putExtra("commonProblenType","MULTIPLE_CHOICE");
        updataFragmnetView.startActivityWithFlag(intent,false);
    }

    public void getUnDefine(View view){
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",strId);
        intent.putExtra("commonProblenType","UNDEFIN_CHOICE");
        updataFragmnetView.startActivityWithFlag(intent,false);
    }

    public void getRN(View view){
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",strId);
        intent.putExtra("commonProblenType","NON_CHOICE");
        updataFragmnetView.startActivityWithFlag(intent,false);
    }
    public void getShiWu(View view){
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",strId);
        // isSWProblem is set only by this launcher; the other four leave it absent.
        intent.putExtra("isSWProblem",true);
        intent.putExtra("commonProblenType","SHIWU_CHOICE");
        updataFragmnetView.startActivityWithFlag(intent,false);
    }

    public void getProblemTotal()
    {
        CommonProblemBean problemBean = new CommonProblemBean();
        problemBean.setLoginId(SpManager.getLString("phone"));
        problemBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        problemBean.setUserId(SpManager.getLString("userId"));
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setRequestMethod("GET");
        // A mark outside 1 to 3 matches no case, and the request goes out with no path set.
        switch (mark)
        {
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
        apiRequest.setBsrqBean(problemBean);
        // The new subscription replaces the reference kept from any earlier call.
        subscription = RxRetrofitClient.getClient().execute(apiRequest,null, new ProgressCallback(mContext,false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                switch (mark){
                    case 1:
                        // Appending an empty string turns the result object into its text form,
                        // which is what Gson parses here.
                        ErrorQuestionModel errorBean = gson.fromJson(apiResponse.getResult()+"",typeError);
                        // The list is read by position: element 0 gives the single count, 1 the
                        // double count and 2 the non-choice count. A response with fewer than
                        // three elements throws here.
                        bind.numberBkt.setText(errorBean.getList().get(0).getSingle()+"道");
                        bind.numberZdt.setText(errorBean.getList().get(1).getDouble()+"道");
                        bind.numberLsyc.setText(errorBean.getList().get(2).getNon()+"道");
                        break;
                    case 2:
                         List<CollectQuestionModel> collectQuestionList = gson.fromJson(apiResponse.getResult()+"",typeCollect);
                        // The num texts show the correct count and the number views show the
                        // total, so together they read, for example, "5" next to "/12道".
                        bind.num11Text.setVisibility(View.VISIBLE);
                        bind.num22Text.setVisibility(View.VISIBLE);
                        bind.num33Text.setVisibility(View.VISIBLE);
                        bind.num44Text.setVisibility(View.VISIBLE);
                        bind.num11Text.setText(collectQuestionList.get(0).getTrueSingleNum()+"");
                        bind.numberBkt.setText("/"+collectQuestionList.get(0).getCollectSingle()+"道");
                        bind.num22Text.setText(collectQuestionList.get(1).getTrueDoubleNum()+"");
                        bind.numberZdt.setText("/"+collectQuestionList.get(1).getCollectDouble()+"道");
                        bind.num33Text.setText(collectQuestionList.get(2).getTrueNonNum()+"");
                        bind.numberLsyc.setText("/"+collectQuestionList.get(2).getCollectNon()+"道");
                        // Index 3 supplies the fourth pair, so this branch needs at least four
                        // elements in the parsed list.
                        bind.num44Text.setText(collectQuestionList.get(3).getTrueBigNum()+"");
                        bind.numberSw.setText("/"+collectQuestionList.get(3).getCollectBig()+"道");

                        break;
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

}
