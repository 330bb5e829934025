/*
 * Builds the answer sheet for a paper: it fetches the question-type sections for pagerCode, splits
 * the flat sheetAnswer list into one PaperStatus list per section, and marks the current question.
 * Callers set the public fields before calling setInfo() and getPagerIntroduce(). getSheetData()
 * notifies sheetAdapter, which only getSheetAdapter() creates, and the adapter shares sheetList
 * with this class. The buttons do one of three things: post an EventModel on the default EventBus,
 * open the end screen after a confirm dialog, or open a list screen chosen by paper type.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.SheetAdapter;
import com.tk.education.binding.ActivitySheetBinding;
import com.tk.education.bean.PagerDetailBean;
import com.tk.education.model.PagerInfo;
import com.tk.education.model.PagerIntroduceModel;
import com.tk.education.model.PaperStatus;
import com.tk.education.view.activity.CollectionActivity;
import com.tk.education.view.activity.DayPracticeActivity;
import com.tk.education.view.activity.QuestionsEndTwoActivity;
import com.tk.education.view.activity.VipProblemActivity;
import com.tk.education.view.activity.YearTopicActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 答题卡
 */
public class SheetVModel extends BaseVModel<ActivitySheetBinding> {
    public String pagerType;
    public String pagerCode;
    public int currentPosition;    //当前题目的位置
    public int testMode;           //试卷模式
    public boolean isCollection;  //单独收藏页
    public boolean sharePaper;    //是否共享
    public int paperSumsTime;     //考试时长
    /**
     * getSheetData removes each section's entries from the front of this list, so it shrinks as
     * the sections are filled. It must hold at least the sum of all section counts.
     */
    public List<PaperStatus> sheetAnswer;
    /**
     * Sections are appended and never replaced, so each call to getSheetData adds another full
     * set.
     */
    private List<PagerInfo> sheetList = new ArrayList<>();
    private SheetAdapter sheetAdapter;
    private Gson gson = new GsonBuilder().create();
    private Type typeIntroduce = new TypeToken<List<PagerIntroduceModel>>() {
    }.getType();

    public void setInfo() {
        setBaseTilte(R.string.sheepTitle);
        bind.baseTitle.titleText.setTextColor(mContext.getResources().getColor(R.color.c000000));
        bind.baseTitle.baseLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_subject_return, 0, 0, 0);
        bind.baseTitle.baseLayoutTop.setBackgroundColor(mContext.getResources().getColor(R.color.ffffff));
        // testMode 0 shows contentLayout and any other value shows testModelLayout. The same test
        // picks the "from" extra in submit.
        if (testMode == 0) {
            bind.contentLayout.setVisibility(View.VISIBLE);
            bind.testModelLayout.setVisibility(View.GONE);
        } else {
            bind.contentLayout.setVisibility(View.GONE);
            bind.testModelLayout.setVisibility(View.VISIBLE);
        }
        // The back button posts event type 10006 and hides the progress view. It does not start
        // another screen itself.
        bind.baseTitle.baseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventModel eventModel = new EventModel();
                eventModel.eventType = 10006;
                EventBus.getDefault().post(eventModel);
                updataView.hideProgress();
            }
        });
    }

    /**
     * @description 获取题型分类
     */
    public void getPagerIntroduce() {
        PagerDetailBean pagerDetailBean = new PagerDetailBean();
        // The paper code and share flag are the parameters of the GET request.
        pagerDetailBean.setPaperCode(pagerCode);
        pagerDetailBean.setSharePaper(sharePaper);

        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/paper/PaperQuestionType/list");
        request.setBsrqBean(pagerDetailBean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true) {
            @Override
            public void onSuccess(ApiResponse response) {
                List<PagerIntroduceModel> pagerIntroduceModelList = gson.fromJson(response.getResult() + "", typeIntroduce);
                // A null or empty list leaves the sheet empty, and errors are ignored.
                if (pagerIntroduceModelList != null && pagerIntroduceModelList.size() > 0) {
                    //获得题型
                    getSheetData(pagerIntroduceModelList);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * 结构填充数据
     *
     * @param pagerIntroduceModelList
     */
    public void getSheetData(List<PagerIntroduceModel> pagerIntroduceModelList) {
        for (int i = 0; i < pagerIntroduceModelList.size(); i++) {
            PagerInfo pagerInfo = new PagerInfo();
            pagerInfo.setQuestionName(pagerIntroduceModelList.get(i).getQuestionTypeTitle());
            pagerInfo.setQuestionCount(pagerIntroduceModelList.get(i).getQuestionCount());
            sheetList.add(pagerInfo);
        }

        // currentNumber is the overall position of the first question in the current section.
        int currentNumber = 0;
        /*将数据展示至界面*/
        for (int i = 0; i < sheetList.size(); i++) {
            PagerInfo sheetInfo = sheetList.get(i);
            List<PaperStatus> pagerStatuses = new ArrayList<>();
            int questionCount = sheetInfo.getQuestionCount();

            int endPosition = questionCount + currentNumber;  //结束位
            for (int j = 0; j < questionCount; j++) {
                int position = currentNumber + j;
                // This uses get(j), not currentNumber+j, because the list is trimmed after each
                // section, so the current section always starts at index 0. For example, with
                // counts 3 and 2: the first section takes entries 0..2 as positions 0..2, the list
                // keeps the last two entries, and the second section takes entries 0..1 as
                // positions 3..4.
                PaperStatus pagerStatus = sheetAnswer.get(j);
                pagerStatus.setPosition(position);
                pagerStatus.setTestMode(testMode);
                pagerStatuses.add(pagerStatus);
            }

            int index;
            if (currentPosition >= currentNumber && currentPosition <= endPosition) {
                // This works out to currentPosition minus currentNumber minus 1. For example, with
                // currentNumber 3, questionCount 2, endPosition 5 and currentPosition 4, index is
                // 0 and position 3 is marked. When currentPosition equals currentNumber, index is
                // -1 and the mark is skipped.
                index = questionCount - (endPosition - currentPosition) - 1;
                if (index >= 0) {
                    pagerStatuses.get(index).setCurrentQuestin(true);
                }
            }

            // Copies the entries after this section, then refills the same list object, which is
            // the one the caller set.
            List<PaperStatus> newStatusList = new ArrayList<>();
            for (int t = questionCount; t < sheetAnswer.size(); t++) {
                newStatusList.add(sheetAnswer.get(t));
            }
            sheetAnswer.clear();
            sheetAnswer.addAll(newStatusList);

            sheetInfo.setPagerStatuses(pagerStatuses);
            currentNumber = endPosition;
        }
        // Needs sheetAdapter to exist already, meaning getSheetAdapter() ran first.
        sheetAdapter.notifyDataSetChanged();
    }

    public SheetAdapter getSheetAdapter() {
        // Created once on sheetList, so later changes to that list show after a notify.
        if (sheetAdapter == null) {
            sheetAdapter = new SheetAdapter(mContext, R.layout.item_sheet, sheetList);
        }
        return sheetAdapter;
    }

    //点击提交按钮
    public void submit(View v) {
        // Only the confirm action does anything.
        DialogUtils.showSureDialog(mContext, "是否结束作答?", "确定", "取消", new DialogUtils.IdialogCallBack() {
            @Override
            public void doSure() {
                Intent intent = new Intent(mContext, QuestionsEndTwoActivity.class);
                intent.putExtra("from", testMode == 0 ? "QuestionsActivity" : "QuestionsYearActivity");
                intent.putExtra("paperCode", pagerCode);
                intent.putExtra("pagerType", pagerType);
                intent.putExtra("sharePaper", sharePaper);
                intent.putExtra("isCollection", isCollection);
                intent.putExtra("paperSumsTime", paperSumsTime);
                updataView.startActivityWithFlag(intent, true);
            }

            @Override
            public void doCanle() {
            }
        });
    }

    //点击下一页
    public void next(View v) {
        nextContinue();
    }

    public void restart(View v) {
        // Posts event type 10004 for subscribers and hides the progress view.
        EventModel eventModel = new EventModel();
        eventModel.eventType = 10004;
        EventBus.getDefault().post(eventModel);
        updataView.hideProgress();
    }

    public void nextContinue() {
        // isCollection is checked before pagerType. OLD_EXAMS and MOCK_EXAMS both open
        // YearTopicActivity, and an unlisted type does nothing. pagerType must be non-null here,
        // because a switch on a null String throws.
        if (isCollection) {
            updataView.startActivityClearTop(new Intent(mContext, CollectionActivity.class), true);
        } else {
            switch (pagerType) {
                case "OLD_EXAMS":
                    updataView.startActivityClearTop(new Intent(mContext, YearTopicActivity.class), true);
                    break;

                case "VIP_EXAMS":
                    updataView.startActivityClearTop(new Intent(mContext, VipProblemActivity.class), true);
                    break;

                case "MOCK_EXAMS":
                    updataView.startActivityClearTop(new Intent(mContext, YearTopicActivity.class), true);
                    break;

                case "BASE_EXAMS":
                    updataView.startActivityClearTop(new Intent(mContext, DayPracticeActivity.class), true);
                    break;
            }
        }
    }
}
