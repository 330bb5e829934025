/*
 * Runs a test-paper detail screen. getPagerDetail loads the paper by sequenceNbr, fills in the
 * scores, the time and the favourite icon, and saves subjectCode and paperSumsTime for later.
 * getPagerIntroduce loads question-type rows into the list that getAdapter shows. doLook, doTest
 * and doExam each start a different question activity with the same paper identifiers. favroite
 * toggles the favourite state from the title's right button. Callers set the public fields before
 * setTitle and the loads, and getAdapter must run before the introduce rows arrive because their
 * callback notifies detailAdapter.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.PagerDetailAdapter;
import com.tk.education.binding.ActivityTestPaperDetailBinding;
import com.tk.education.bean.PagerCollectionBean;
import com.tk.education.bean.PagerDetailBean;
import com.tk.education.model.PagerIntroduceModel;
import com.tk.education.model.PaperInfoModel;
import com.tk.education.view.activity.QuestionsActivity;
import com.tk.education.view.activity.QuestionsLookActivity;
import com.tk.education.view.activity.QuestionsYearActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig.IndustryInfo;
import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class TestPaperDetailVModel extends BaseVModel<ActivityTestPaperDetailBinding> {

    /**
     * Backing list shared with the adapter; rows are only ever appended, so a second
     * getPagerIntroduce call adds the same rows again.
     */
    private List<PagerIntroduceModel> pagerIntroduceList = new ArrayList<>();
    private PagerDetailAdapter detailAdapter;
    /**
     * Responses are requested with a null result class, so their string form is parsed here with
     * the TypeTokens below.
     */
    private Gson gson = new GsonBuilder().create();

    public boolean sharePaper;
    public boolean isCollection;
    public String sequenceNbr;
    public String paperCode;
    public String agencyCode;
    public String pagerType;
    private String subjectCode;
    private int paperSumsTime;
    private Type type = new TypeToken<PaperInfoModel>() {
    }.getType();
    private Type typeIntroduce = new TypeToken<List<PagerIntroduceModel>>() {
    }.getType();

    /**
     * pagerType must already be set (a null value throws); the favourite button appears only for
     * MOCK_EXAMS and OLD_EXAMS papers.
     */
    public void setTitle() {

        setBaseTilte(R.string.testPaperTotle);
        if (pagerType.equals("MOCK_EXAMS") || pagerType.equals("OLD_EXAMS"))
            setRightBtnShow(true);
    }

    public void initListener() {
        bind.baseTitle.baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favroite();
            }
        });
    }

    /**
     * subjectCode stays null until getPagerDetail has succeeded, so launching earlier passes a
     * null extra.
     */
    public void doLook(View view) {

        Intent intent = new Intent(mContext, QuestionsLookActivity.class);
        intent.putExtra("paperCode", paperCode);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("pagerType", pagerType);
        intent.putExtra("isCollection", isCollection);
        intent.putExtra("sharePaper", sharePaper);
        mContext.startActivity(intent);
    }

    public void doTest(View view) {
        Intent intent = new Intent(mContext, QuestionsActivity.class);
        intent.putExtra("paperCode", paperCode);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("pagerType", pagerType);
        intent.putExtra("isCollection", isCollection);
        intent.putExtra("sharePaper", sharePaper);
        mContext.startActivity(intent);
    }

    /**
     * Unlike doLook and doTest, this also passes paperSumsTime, which stays 0 until the detail
     * response has arrived.
     */
    public void doExam(View view) {
        Intent intent = new Intent(mContext, QuestionsYearActivity.class);
        intent.putExtra("paperCode", paperCode);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("pagerType", pagerType);
        intent.putExtra("paperSumsTime", paperSumsTime);
        intent.putExtra("isCollection", isCollection);

        intent.putExtra("sharePaper", sharePaper);
        mContext.startActivity(intent);
    }

    /**
     * Fetches the paper by sequenceNbr, sending the stored userId and the sharePaper flag as
     * request data.
     */
    public void getPagerDetail() {
        PagerDetailBean bean = new PagerDetailBean();
        bean.setUserId(SpManager.getLString("userId"));
        bean.setSharePaper(sharePaper);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setBsrqBean(bean);
        request.setPath("/v1/paper/paperInfo/" + sequenceNbr);

        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // The result is concatenated with "" so that whatever object the client returns is
                // parsed from its JSON text.
                PaperInfoModel infoModel = gson.fromJson("" + apiResponse.getResult(), type);
                subjectCode = infoModel.getSubjectCode();
                paperSumsTime = infoModel.getPaperSumsTime();
                bind.passCoreText.setText(infoModel.getQualifiedScore() + "分");
                bind.sumCoreText.setText(infoModel.getPaperSumsScore() + "分");
                bind.pagerTimeText.setText(infoModel.getPaperSumsTime() + "分钟");
                // A favoriteStatus of 0 shows the already-collected icon; any other value shows
                // the plain collection icon.
                bind.baseTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(infoModel.getFavoriteStatus() == 0 ? R.mipmap.icon_already_collected : R.mipmap.icon_collection, 0, 0, 0);
                bind.setPaperInfo(infoModel);
            }

            @Override
            public void onError(int code, String error) {

            }
        });

    }

    public void getPagerIntroduce() {
        PagerDetailBean bean = new PagerDetailBean();
        bean.setPaperCode(paperCode);
        bean.setSharePaper(sharePaper);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/paper/PaperQuestionType/list");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {

                List<PagerIntroduceModel> list = gson.fromJson("" + apiResponse.getResult(), typeIntroduce);
                // A null or empty list leaves both the rows and the adapter untouched.
                if (list != null && list.size() > 0) {
                    pagerIntroduceList.addAll(list);
                    detailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    /**
     * Asks the server to toggle the favourite for this paper and user; the response carries a
     * message and the new status.
     */
    public void favroite() {
        PagerCollectionBean bean = new PagerCollectionBean();
        bean.setPaperCode(paperCode);
        bean.setSubjectCode(subjectCode);
        bean.setUserId(SpManager.getLString("userId"));
        IndustryInfo fraction=null;
        bean.setExamCode(fraction.findExamId);
        bean.setSharePaper(sharePaper);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/paper/PaperUserFavorite/addOrCancelCollect");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {

                try {
                    JSONObject object=new JSONObject(""+apiResponse.getResult());
                    String msg=object.optString("message");
                    int status = object.optInt("favoriteStatus");
                    ToastUtil.showShort(msg);
                    // Here a status of 1 shows the plain icon and any other value shows the
                    // collected one, which matches 0 meaning collected in getPagerDetail.
                    bind.baseTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(status==1?R.mipmap.icon_collection:R.mipmap.icon_already_collected, 0, 0, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    /**
     * Created once, on the first call, and bound to pagerIntroduceList, which later loads append
     * to.
     */
    public PagerDetailAdapter getAdapter() {
        if (detailAdapter == null) {

            detailAdapter = new PagerDetailAdapter(mContext, R.layout.item_pagerdetail, pagerIntroduceList);
        }
        return detailAdapter;
    }

}
