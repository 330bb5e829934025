/*
 * Loads a set of practice questions into a shared list that backs a paged question view, then
 * sends the user to the answer summary screen after the last page. The public config fields
 * (chapterCode, sectionCode, mark, classCode, commonProblenType) must be set first, because they
 * pick the endpoint and fill the request. getChepterCode and getCode each fetch a code list string
 * and pass it on: getChepterCode to getDate, and getCode to getParctice when mark is 4 or to
 * getProblem otherwise. Each success handler clears and refills list, resets the adapter, rebuilds
 * questionCodeList and the non-SAQ count, then calls setEmtpy. getAdpater must run before any
 * response arrives, since the handlers call adpater directly.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.ProblemAdpater;
import com.tk.education.binding.ActivityProblemLayoutBinding;
import com.tk.education.bean.CommonProblemBean;
import com.tk.education.bean.ProblemBean;
import com.tk.education.model.ProblemModel;
import com.tk.education.view.activity.ProblemEndActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.CommPagerBindAdapter;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class ProblemVModel extends BaseVModel<ActivityProblemLayoutBinding> implements CommPagerBindAdapter.OnItemClickListener {
    /**
     * setTile only writes the title view and does not assign this field; goToProblemEnd sends this
     * field, so it has to be set on its own.
     */
    public String tilte;

    public void setTile(String tilte) {
        bind.titleText.setText(tilte);
    }

    /**
     * The adapter is built with this same list object, so loaders clear and refill it in place and
     * then notify, rather than replacing it.
     */
    public List<ProblemModel> list = new ArrayList<>();
    private ProblemAdpater adpater;
    private Gson gson = new GsonBuilder().create();
    /**
     * Gson target type used by every loader to parse the response result as a JSON array of
     * ProblemModel.
     */
    private Type type = new TypeToken<List<ProblemModel>>() {
    }.getType();
    public String chapterCode;
    public String sectionCode;
    public boolean isSWProblem;
    public String commonProblenType;
    /**
     * Picks the endpoint in getProblem, the getParctice branch in getCode (value 4) and the empty
     * text in setEmtpy; it is also passed to the adapter and to the summary screen.
     */
    public int mark;
    public String labelCode;//标签编号
    public String classCode;
    /**
     * Number of loaded questions whose typeCode is not "SAQ"; it is sent as problemNum to the
     * summary screen.
     */
    private int noSaqQuestinNum;

    /**
     * Returns the same list instance that each load clears and refills, not a snapshot.
     */
    public ArrayList<String> getQuestionCodes() {
        return questionCodeList;
    }

    /**
     * Question codes in the same order as list, rebuilt on every successful load.
     */
    public ArrayList<String> questionCodeList = new ArrayList<>();


    //  获取子页面数据
    public void getDate(String code) {
        // code is the code list string returned by getChepterCode, and it is sent as codelistStr.
        ApiRequest request = new ApiRequest();
        ProblemBean bean = new ProblemBean();
        request.setRequestMethod("GET");
        bean.setExamCode(AppConfig.IndustryInfo.findExamId);
        bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        bean.setChaptersCode(chapterCode);
        bean.setSectionCode(sectionCode);
        bean.setLoginId(SpManager.getLString("phone"));
        bean.setUserId(SpManager.getLString("userId"));
        bean.setCodelistStr(code);
        // A null or empty sectionCode asks for chapter-level questions; otherwise only that
        // section's questions are fetched.
        if (TextUtils.isEmpty(sectionCode))
            request.setPath("/v1/itembank/ItembankQuestionInfo/userGetSomeChapterQuestions");
        else
            request.setPath("/v1/itembank/ItembankQuestionInfo/userGetSomeSectionQuestions");


        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Cleared before parsing so that an empty or null result leaves the pager empty
                // instead of showing the previous questions.
                list.clear();
                // The result is turned into text by concatenation; a null result becomes the text
                // null, which Gson parses to null, and that case is handled below.
                List<ProblemModel> problemBeans = gson.fromJson(response.getResult() + "", type);
                if (problemBeans != null)
                    if (problemBeans.size() > 0) {
                        // labelCode is taken from the first question only and later sent to the
                        // summary screen.
                        labelCode = problemBeans.get(0).getLabelCode();
                        list.addAll(problemBeans);
                    }

                // Item states are sized to the new count before notifying, so per-item adapter
                // state matches the refilled list.
                adpater.initItemStates(list.size());
                adpater.notifyDataSetChanged();
                // Of the three loaders, only this one reports the list to the view through
                // updateData, passing 0 as the second argument.
                updataView.updateData(list, 0);
                questionCodeList.clear();
                if (problemBeans == null)
                    problemBeans = new ArrayList<>();
                // Starts at the total and drops by one per SAQ question; for example 10 questions
                // with 3 SAQ give 7. The guard keeps it from going below zero.
                noSaqQuestinNum = problemBeans.size();
                for (int i = 0; i < problemBeans.size(); i++) {
                    questionCodeList.add(problemBeans.get(i).getQuestionCode());
                    if (TextUtils.equals("SAQ", problemBeans.get(i).getTypeCode()))
                        if (noSaqQuestinNum > 0)
                            noSaqQuestinNum--;
                }

                setEmtpy();
            }

            @Override
            public void onError(int code, String message) {
                // On error list is not cleared, so setEmtpy shows whatever was loaded before, or
                // the empty layout if nothing was.
                setEmtpy();
            }
        });
    }

    //获取子页面的列表
    public void getChepterCode() {

        // Asks for the section and chapter codes under chapterCode; the raw result text is passed
        // unchanged to getDate.
        ProblemBean bean = new ProblemBean();
        bean.setChaptersCode(chapterCode);


        ApiRequest request = new ApiRequest();
        request.setPath("/v1/systemctl/treeChaptersInfo/getAllSectiosAndchapterCode");
        request.setRequestMethod("GET");
        request.setBsrqBean(bean);

        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                String sb = "" + response.getResult();
                getDate(sb);
            }

            @Override
            public void onError(int code, String message) {
                setEmtpy();
            }
        });
    }

    public ProblemAdpater getAdpater() {
        // Created once; chapterCode, sectionCode, isSWProblem and mark are read only at this first
        // call, so later changes to them do not reach the adapter.
        if (adpater == null) {
            adpater = new ProblemAdpater(mContext, R.layout.problem_item, list, chapterCode, sectionCode, isSWProblem, mark);
            adpater.setOnClickListener(this);
        }
        return adpater;
    }

    @Override
    public void onClick(View v, int position, String from) {
        if (TextUtils.equals(list.get(position).getTypeCode(), "SINGLE_CHOICE"))
            ;
        else if (TextUtils.equals(list.get(position).getTypeCode(), "MULTIPLE_CHOICE"))
            ;
        // from "2" moves back one page and from "3" moves forward; other values only run the empty
        // type checks above.
        if (TextUtils.equals(from, "2"))
            bind.viewPager.setCurrentItem(position - 1);
        else if (TextUtils.equals(from, "3")) {

            // On the last page, going forward opens the summary; for example with 5 pages,
            // position 4 gives 4 + 1 == 5 and calls goToProblemEnd.
            if (adpater.getCount() == position + 1) {
                goToProblemEnd();
            } else
                bind.viewPager.setCurrentItem(position + 1);
        }
    }

    //获取公共没有分页试题信息
    public void getCode() {
        // Fetches every chapter and section code for the current subject; the result text becomes
        // the code list for the next request.
        CommonProblemBean bean = new CommonProblemBean();
        bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);

        ApiRequest request = new ApiRequest();
        request.setPath("/v1/systemctl/treeSubject/getAllChaptersASections/subject");
        request.setRequestMethod("GET");
        request.setBsrqBean(bean);

        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                String sb = "" + response.getResult();
                // mark 4 is the exam-range case and goes to getParctice; every other mark goes to
                // getProblem.
                if (4 == mark) {
                    getParctice(sb);
                } else {
                    getProblem(sb);
                }
            }

            @Override
            public void onError(int code, String message) {
                setEmtpy();
            }
        });
    }

    //    获取数据列表
    public void getProblem(String code) {
        CommonProblemBean bean = new CommonProblemBean();
        bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        bean.setLoginId(SpManager.getLString("phone"));
        bean.setUserId(SpManager.getLString("userId"));
        bean.setTypeCode(commonProblenType);
        bean.setCodelistStr(code);
        bean.setExamCode(AppConfig.IndustryInfo.findExamId);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setBsrqBean(bean);
        // SHIWU_CHOICE uses the big-question endpoints and every other type uses the
        // single-question ones; inside each branch mark picks collected (2), wrong (1), subject
        // (5) or VIP (3 and 6) questions.
        if (!TextUtils.equals(commonProblenType, "SHIWU_CHOICE"))
            switch (mark) {
                case 2://收藏列表
                    request.setPath("/v1/itembank/itembankuserchaptertask/queryTheCollectInfoQuestions");
                    break;
                case 1://错题集
                    request.setPath("/v1/itembank/itembankuserchaptertask/getErrorQuestionList");
                    break;
                case 5:
                    request.setPath("/v1/itembank/ItembankQuestionInfo/userGetSomeSubjectQuestions");
                    break;
                case 3:
                case 6://获取vip题库列表(公共)
                    request.setPath("/v1/viptiku/QuestionInfoVip/getVipQuestions");
                    break;

            }
        else
            switch (mark) {
                case 2://收藏列表
                    request.setPath("/v1/itembank/itembankuserchaptertask/getSynthesisQuestions");
                    break;
                case 1://错题集
                    request.setPath("/v1/itembank/itembankuserchaptertask/getErrorBigQuestionList");
                    break;
                case 5:
                    request.setPath("/v1/itembank/ItembankQuestionParentInfo/getBigQuestions");
                    break;
                case 3:
                case 6://获取vip题库列表(公共)
                    request.setPath("/v1/viptiku/QuestionParentInfoVip/getBigQuestions");
                    break;
            }
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Same refill steps as getDate, except that the list is not reported through
                // updateData.
                list.clear();

                List<ProblemModel> problemBeans = gson.fromJson(response.getResult() + "", type);
                if (problemBeans != null)
                    if (problemBeans.size() > 0) {
                        labelCode = problemBeans.get(0).getLabelCode();
                        list.addAll(problemBeans);
                    }
                adpater.initItemStates(list.size());
                adpater.notifyDataSetChanged();
                questionCodeList.clear();
                if (problemBeans == null)
                    problemBeans = new ArrayList<>();
                noSaqQuestinNum = problemBeans.size();
                for (int i = 0; i < problemBeans.size(); i++) {
                    questionCodeList.add(problemBeans.get(i).getQuestionCode());
                    if (TextUtils.equals("SAQ", problemBeans.get(i).getTypeCode()))
                        if (noSaqQuestinNum > 0)
                            noSaqQuestinNum--;
                }
                setEmtpy();
            }

            @Override
            public void onError(int code, String message) {
                setEmtpy();
            }
        });
    }

    //获取考试范围的公共跟行测题型数据
    public void getParctice(String code) {
        // Sends the code list as nodeIds, and classCode as both typeCode and errorType.
        CommonProblemBean bean = new CommonProblemBean();
        bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        bean.setExamCode(AppConfig.IndustryInfo.findExamId);
        bean.setUserId(SpManager.getLString("userId"));
        bean.setNodeIds(code);
        bean.setTypeCode(classCode);
        bean.setErrorType(classCode);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setBsrqBean(bean);
        // The two wrong-question classes use the fallibility endpoint; every other classCode uses
        // the temporary subject question endpoint.
        if (TextUtils.equals(classCode, "TEACHER_WRONG") || TextUtils.equals(classCode, "LEARNING_WRONG"))
            request.setPath("/v1/itembank/ItembankQuestionInfo/fallibilityQuestion");
        else
            request.setPath("/v1/itembank/ItembankQuestionInfo/userGetSomeSubjectQuestions2Temporary");
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                list.clear();
                List<ProblemModel> problemBeans = gson.fromJson(response.getResult() + "", type);
                if (problemBeans != null) {
                    if (problemBeans.size() > 0) {
                        labelCode = problemBeans.get(0).getLabelCode();

                        list.addAll(problemBeans);
                    }
                }
                adpater.initItemStates(list.size());
                adpater.notifyDataSetChanged();
                questionCodeList.clear();
                if (problemBeans == null)
                    problemBeans = new ArrayList<>();
                noSaqQuestinNum = problemBeans.size();
                for (int i = 0; i < problemBeans.size(); i++) {
                    questionCodeList.add(problemBeans.get(i).getQuestionCode());
                    if (TextUtils.equals("SAQ", problemBeans.get(i).getTypeCode()))
                        if (noSaqQuestinNum > 0)
                            noSaqQuestinNum--;
                }

                setEmtpy();
            }

            @Override
            public void onError(int code, String message) {
                setEmtpy();
            }
        });
    }

    /**
     * The pager and bottom bar are shown only when list has items, and the empty layout only when
     * it has none; mark picks the empty message, with 4 and any unlisted value getting the same
     * text.
     */
    private void setEmtpy() {
        bind.viewPager.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        bind.bottomLayout.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        switch (mark) {
            case 2://收藏列表
                bind.emptyText.setText(R.string.noCollection);
                break;
            case 1://错题集
                bind.emptyText.setText(R.string.noError);
                break;
            case 4://考试范围
                bind.emptyText.setText(R.string.emptyInfo);
                break;
            default:
                bind.emptyText.setText(R.string.emptyInfo);
                break;
        }
    }

    /**
     * Needs the adapter to exist already; it sets the size on every loaded model and then redraws.
     */
    public void setTextSize(int size) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setTextSize(size);
        }
        adpater.notifyDataSetChanged();
    }


    //获取题型不为SAQ的题目数量
    public int getNoSaqCount() {
        return noSaqQuestinNum;
    }

    //  传入答题页面
    public void goToProblemEnd() {
        // Hands the current config, the non-SAQ count and the question codes to the summary
        // screen; the class code goes under the key "calssCode", spelled as written here, so the
        // receiving side must use that exact key.
        Intent intent = new Intent(mContext, ProblemEndActivity.class);
        intent.putExtra("isSWProblem", isSWProblem);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", tilte);
        intent.putExtra("commonProblenType", commonProblenType);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("problemNum", getNoSaqCount());
        intent.putExtra("sectionCode", sectionCode);
        intent.putExtra("labelCode", labelCode);//标签代码
        intent.putExtra("calssCode", classCode);

        intent.putStringArrayListExtra("questionCodes", getQuestionCodes());
        updataView.startActivityWithFlag(intent, true);
    }
}
