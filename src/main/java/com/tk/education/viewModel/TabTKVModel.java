/*
 * Drives the question-bank tab. It loads the subjects of the current exam, picks the active
 * subject and saves it in AppConfig.SubjectInfo and SpManager, and fills the tab's adapters for
 * the subject popup, function grid, ad banner and practice pager. Network calls go through
 * RxRetrofitClient with a ProgressCallback. Results either update views through the TabTkBinding
 * or go out on EventBus as EventModel types 10002, posted when a subject is chosen, and 10003,
 * posted when the statistics arrive. The function grid is rebuilt from the "QUESTIONS" permission
 * map, and a tap does something only when both that map and the "UserQUESTIONS" map mark the entry
 * open. The isFirst flag separates the first load, which announces the subject, from later loads,
 * which build and show the subject popup instead.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.BlankStringAdapter;
import com.tk.education.adapter.FunctionGridAdapter;
import com.tk.education.adapter.ImagePagerTkAdapter;
import com.tk.education.adapter.TkHeaderGridAdapter;
import com.tk.education.binding.TabTkBinding;
import com.tk.education.bean.AdBean;
import com.tk.education.bean.MarkProblemBean;
import com.tk.education.bean.UserPointModel;
import com.tk.education.model.AdItem;
import com.tk.education.model.AdModel;
import com.tk.education.model.PerMissionModel;
import com.tk.education.model.SelectSubjectsModel;
import com.tk.education.model.TabGridModel;
import com.tk.education.model.TabHorModel;
import com.tk.education.model.TkHeaderGridModel;
import com.tk.education.model.TkTotalNumModel;
import com.tk.education.tools.widget.SubjectSelectPopup;
import com.tk.education.view.activity.CollectionActivity;
import com.tk.education.view.activity.ComonProblemActivity;
import com.tk.education.view.activity.DayPracticeActivity;
import com.tk.education.view.activity.EaseWrongActivity;
import com.tk.education.view.activity.ExamSelectActivity;
import com.tk.education.view.activity.ExamZbSelectActivity;
import com.tk.education.view.activity.PracticeActivity;
import com.tk.education.view.activity.StudyReportActivity;
import com.tk.education.view.activity.VipProblemActivity;
import com.tk.education.view.activity.YearTopicActivity;
import com.tk.education.view.fragment.tabTkProblem.TabPractice;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.NoCacheViewPager;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class TabTKVModel extends BaseVModel<TabTkBinding> implements CommBindAdapter.OnItemClickListener {
    /**
     * Stays true until the first successful subject load or a title tap. While it is true,
     * getExamList always sends a request, and a successful reply announces the subject through
     * doSelectSubject instead of building the popup.
     */
    public boolean isFirst = true;
    private TabPractice tabPractice;
    /**
     * 切换科目弹窗
     **/
    public SubjectSelectPopup selectPopupWindow;
    /**
     * 功能菜单适配器
     **/
    private FunctionGridAdapter gridAdapter;

    private BlankStringAdapter tkEmptyAdapter;
    private TkHeaderGridAdapter tkHeaderGridAdapter;
    /**
     * 图片适配器
     **/
    private ImagePagerTkAdapter pagerAdapter;

    private Gson gson = new GsonBuilder().create();
    /**
     * Captures the generic List<SelectSubjectsModel> type so Gson can parse the reply in
     * getExamList into typed items, which a plain class literal cannot express.
     */
    private Type type = new TypeToken<List<SelectSubjectsModel>>() {
    }.getType();

    /**
     * 顶部科目集合
     **/
    private List<SelectSubjectsModel> listExam = new ArrayList<>();
    /**
     * 功能项集合
     **/
    private List<TabHorModel> gridList = new ArrayList<>();
    /**
     * 图片集合
     **/
    private List<AdItem> listViewData = new ArrayList<>();
    /**
     * 空白占位数据
     **/
    private List<String> emptyData = new ArrayList<>();

    /**
     * Scratch lists that getTkHeaderGridDtas clears and refills on every call: listFirst holds up
     * to the first eight grid items, listSecond holds the rest, and listGridModel holds one page
     * model per group that is built.
     */
    private List<TabHorModel> listFirst = new ArrayList<>();
    private List<TabHorModel> listSecond = new ArrayList<>();
    private List<TabGridModel> listGridModel = new ArrayList<>();
    /**
     * 获取考试科目列表
     */
    public void getExamList(boolean showPop) {
        // After the first load, a non-empty cached list is reused without a request; a title tap
        // clears isFirst, so from then on only an empty cache forces a new request.
        if (isFirst || listExam.size() <= 0) {
            ApiRequest request = new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/systemctl/treeExamInfo/selectSubjectsOfExam/publicV2/" + AppConfig.IndustryInfo.findExamId);
            subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
                @Override
                public void onSuccess(ApiResponse response) {
                    listExam.clear();
                    // The result is joined with "" so Gson receives the string form of whatever
                    // the client returned.
                    List<SelectSubjectsModel> list = gson.fromJson(response.getResult() + "", type);

                    if (list != null && list.size() > 0) {
                        listExam.addAll(list);

                        // Subject choice follows this order. If "firstFindExamId" names the
                        // current exam, the saved default subject is restored. Otherwise, with no
                        // subject in memory, the server's default is picked; with one in memory,
                        // the last saved subject is reloaded from SpManager.
                        if (TextUtils.equals(SpManager.getLString("firstFindExamId"), AppConfig.IndustryInfo.findExamId)) {
                            AppConfig.SubjectInfo.subjectExamId = SpManager.getLString("defaultSubjectExamId");
                            AppConfig.SubjectInfo.subjectExamName = SpManager.getLString("defaultSubjectExamName");
                            AppConfig.SubjectInfo.subjectSequenceNbr = SpManager.getLString("defaultSubjectSequenceNBR");
                        } else {
                            if (TextUtils.isEmpty(AppConfig.SubjectInfo.subjectSequenceNbr)) {
                                // The loop never breaks, so if several items have isdefault 1, the
                                // last of them wins.
                                for (SelectSubjectsModel model : list) {
                                    if (model.getIsdefault() == 1) {
                                        AppConfig.SubjectInfo.subjectSequenceNbr = model.getSequenceNbr();
                                        AppConfig.SubjectInfo.subjectExamId = model.getSubjectCode();
                                        AppConfig.SubjectInfo.subjectExamName = model.getSubjectName();
                                    }
                                }

                                // No item was flagged as default, so the first subject becomes
                                // active; for example, a list [A, B] with both isdefault 0 selects
                                // A.
                                if (TextUtils.isEmpty(AppConfig.SubjectInfo.subjectSequenceNbr)) {
                                    AppConfig.SubjectInfo.subjectSequenceNbr = list.get(0).getSequenceNbr();
                                    AppConfig.SubjectInfo.subjectExamId = list.get(0).getSubjectCode();
                                    AppConfig.SubjectInfo.subjectExamName = list.get(0).getSubjectName();
                                }
                            } else {
                                AppConfig.SubjectInfo.subjectSequenceNbr = SpManager.getLString("SubjectSequenceNBR");
                                AppConfig.SubjectInfo.subjectExamId = SpManager.getLString("SubjectExamId");
                                AppConfig.SubjectInfo.subjectExamName = SpManager.getLString("SubjectExamName");
                            }
                        }
                    } else {
                        // An empty or null reply clears the subject. getTotal then sends nothing,
                        // because it skips when subjectExamId is empty.
                        AppConfig.SubjectInfo.subjectSequenceNbr = "";
                        AppConfig.SubjectInfo.subjectExamId = "";
                        AppConfig.SubjectInfo.subjectExamName = "";
                    }

                    // Saving the chosen subject here lets the restore branch reload the same
                    // subject on the next load.
                    SpManager.setLString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
                    SpManager.setLString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
                    SpManager.setLString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);

                    // Notifies the view with "1" after every successful load, before the
                    // first-load or popup branch runs.
                    updataFragmnetView.updateView("1");

                    // Only the first load posts event 10002. Later loads rebuild the popup and,
                    // when AppConfig.RegionNames.chosenCountry is set, send the user point report.
                    if (isFirst) {
                        doSelectSubject();
                        isFirst = false;
                    } else {
                        initPopWindow(showPop);//初始化弹窗
                        if (!TextUtils.isEmpty(AppConfig.RegionNames.chosenCountry))
                            userPoint();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.showShort(msg);
                }
            });
        } else {
            // Cached path: no request is sent; the popup is refreshed from listExam and shown only
            // when showPop is true.
            initPopWindow(showPop);//初始化弹窗
        }
    }

    //用户UserPoint打点
    public void userPoint() {
        // Gathers region, exam, subject and user fields from AppConfig and SpManager into one
        // report posted to /v1/report/userPoint. Both callbacks are empty, so neither success nor
        // failure shows anything in the UI.
        UserPointModel model = new UserPointModel();
        model.setAgencyName("示例机构");
        model.setProductName("Android");
        model.setProvince(AppConfig.RegionNames.province);
        model.setCity(AppConfig.RegionNames.city);
        model.setDistrict(AppConfig.RegionNames.chosenCity);
        model.setCurrentVersion("2.6.8");
        model.setExamCode(AppConfig.IndustryInfo.findExamId);
        model.setIndustryCode(SpManager.getLString("IndustryCode"));
        model.setExamName(AppConfig.IndustryInfo.findExamName);
        model.setLatitude(AppConfig.RegionNames.chosenCountry);
        model.setLongitude(AppConfig.RegionNames.chosenProvince);
        model.setSex("");
        model.setUserId(SpManager.getLString("userId"));
        model.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        model.setSubjectName(AppConfig.SubjectInfo.subjectExamName);

        ApiRequest request = new ApiRequest();
        request.setPath("/v1/report/userPoint");
        request.setBsrqBean(model);

        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {

            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * 初始化popwindow
     */
    private void initPopWindow(boolean isShow) {
        // The popup and its change-exam listener are created once and reused. Subjects and the
        // item listener are set again on every call, so the popup reflects the latest listExam.
        if (selectPopupWindow == null) {
            selectPopupWindow = new SubjectSelectPopup(mContext);
            // The change button closes the popup, opens exam selection with the selectFromMain
            // extra, and logs "bank_change".
            selectPopupWindow.setOnChangeClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPopupWindow.dismiss();
                    Intent intent = new Intent(mContext, ExamSelectActivity.class);
                    intent.putExtra("selectFromMain", true);
                    updataFragmnetView.openActivity(intent, false);
                    doCount("bank_change");
                }
            });
        }
        selectPopupWindow.setSubjects(listExam);
        // Taps on popup items come back to this class's onClick, which switches the subject.
        selectPopupWindow.setOnItemClick(this);
        if (isShow)
            updataFragmnetView.showSubjects(listExam);
    }

    /**
     * 获取空白字符串适配器
     */
    public BlankStringAdapter getAdapter() {
        // The placeholder list is reset to exactly one space entry before each return. The adapter
        // is built once over this same list, so it always has one blank row.
        emptyData.clear();
        emptyData.add(" ");
        if (tkEmptyAdapter == null) {
            tkEmptyAdapter = new BlankStringAdapter(mContext, R.layout.item_tk_empty, emptyData);
        }

        return tkEmptyAdapter;
    }

    /**
     * 获取考试总数量、做题数量统计
     */
    public void getTotal() {
        // Statistics are requested only once a subject is active. With an empty subjectExamId
        // nothing is sent, and the views keep their previous values.
        if (!TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamId)) {
            MarkProblemBean bean = new MarkProblemBean();
            bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
            bean.setLoginId(SpManager.getLString("phone"));
            bean.setUserId(SpManager.getLString("userId"));

            ApiRequest request = new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/itembank/itembankuserchaptertask/statisticaldataOfSubject");
            request.setBsrqBean(bean);

            subscription = RxRetrofitClient.getClient().execute(request, TkTotalNumModel.class, new ProgressCallback(mContext, false) {
                @Override
                public void onSuccess(ApiResponse response) {
                    TkTotalNumModel tkTotal = (TkTotalNumModel) response.getResult();

                    // The red span starts at index 3, the space before the number, and ends before
                    // index 4 plus the number's length. For 25 the text is "共计做 25 道", and the
                    // span covers indexes 3 to 5: the space and both digits.
                    SpannableString style1 = new SpannableString("共计做 " + tkTotal.getAllNumber4() + " 道");
                    style1.setSpan(new ForegroundColorSpan(Color.parseColor("#E33628")), 3, 4 + (tkTotal.getAllNumber4() + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    SpannableString style2 = new SpannableString("今日做 " + tkTotal.getAllNumday5() + " 道");
                    style2.setSpan(new ForegroundColorSpan(Color.parseColor("#E33628")), 3, 4 + (tkTotal.getAllNumday5() + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    bind.totalTm.setText(style1);
                    bind.nowTotalTm.setText(style2);

                    //正确率
                    bind.rightTmnum.setText(tkTotal.getAllaccuracy4() + "%");
                    bind.nowRightTmnum.setText(tkTotal.getAllaccuracyDay5() + "%");
                    //正确率进度展示
                    bind.pinkProgress.setCurrentCount(tkTotal.getAllaccuracy4());
                    bind.coralProgress.setCurrentCount(tkTotal.getAllaccuracyDay5());

                    // The correct and total counts are stored globally before event 10003 is
                    // posted, so anything that reads AppConfig.IntPair when the event arrives sees
                    // the new values.
                    AppConfig.IntPair.second = tkTotal.getCorretNum9();//正确数
                    AppConfig.IntPair.first = tkTotal.getAllSubjectNum8();//做题总数

                    //为fragment提供数据
                    EventModel model = new EventModel();
                    model.eventType = 10003;
                    EventBus.getDefault().post(model);
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.showShort(msg);
                }
            });
        }
    }

    @Override
    public void onTitleBtnClick(View view) {
        super.onTitleBtnClick(view);
        // isFirst is cleared first, so if a request is needed, its success shows the popup rather
        // than announcing the subject. The title arrow is switched to the up icon.
        isFirst = false;
        getExamList(true);
        bind.baseTitle.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop_up, 0);
    }

    @Override
    public void onClick(View view, int position, String key) {
        // Taps carrying the key "item" are ignored. Any other key is treated as picking the
        // subject at position in listExam.
        if (!TextUtils.equals("item", key)) {
            if (selectPopupWindow != null)
                selectPopupWindow.dismiss();
            AppConfig.Flags.enabled = false;

            // An entry whose sequence number is "-999" opens the exam selection screen instead of
            // switching the subject, then logs "bank_change".
            if (TextUtils.equals("-999", listExam.get(position).getSequenceNbr())) {
                Intent intent = null;

                switch (-1) {
                    case 1:
                        intent = new Intent(mContext, ExamZbSelectActivity.class);
                        intent.putExtra("selectFromMain", true);
                        intent.putExtra("sequenceNBR", "926332730320371712");
                        updataFragmnetView.openActivity(intent, false);
                        break;
                    default:
                        intent = new Intent(mContext, ExamSelectActivity.class);
                        intent.putExtra("selectFromMain", true);
                        updataFragmnetView.openActivity(intent, false);
                        break;
                }

                doCount("bank_change");
            } else {
                // A real subject becomes active in memory and in SpManager. The title shows its
                // name, or "暂无科目" when the name is empty, and event 10002 is posted.
                AppConfig.SubjectInfo.subjectExamName = listExam.get(position).getSubjectName();
                AppConfig.SubjectInfo.subjectExamId = listExam.get(position).getSubjectCode();
                AppConfig.SubjectInfo.subjectSequenceNbr = listExam.get(position).getSequenceNbr();

                SpManager.setLString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
                SpManager.setLString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
                SpManager.setLString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);
                bind.baseTitle.titleText.setText(TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamName) ? "暂无科目" : AppConfig.SubjectInfo.subjectExamName);

                doSelectSubject();
                doCount("bank_change_exam");
            }
        }
    }

    /**
     * 为fragment提供数据
     */
    private void doSelectSubject() {
        // The event carries only its type. The subject itself stays in AppConfig.SubjectInfo,
        // which every caller sets before calling this.
        EventModel model = new EventModel();
        model.eventType = 10002;
        EventBus.getDefault().post(model);
    }

    /**
     * The grid adapter is created once over gridList, so later rebuilds of gridList by setGideList
     * change what it shows without a new adapter.
     */
    public FunctionGridAdapter getGridAdapter() {
        if (gridAdapter == null) {
            gridAdapter = new FunctionGridAdapter(mContext, R.layout.tab_tk_griditem, gridList);

            gridAdapter.setOnClickListener(new CommBindAdapter.OnItemClickListener() {
                @Override
                public void onClick(View item, int position, String key) {
                    // gridList holds only titles that setGideList found open in "QUESTIONS", so
                    // this lookup uses the same title key. The entry must also be open in the
                    // per-user "UserQUESTIONS" map before any screen opens; otherwise a
                    // no-permission toast is shown.
                    PerMissionModel model = SpManager.getHashMapData("QUESTIONS", PerMissionModel.class).get(gridList.get(position).getTitle());
                    String secondAuthStatus = model.getAuthStatus();

                    if (TextUtils.equals(secondAuthStatus, AppConfig.SwitchStates.openState)) {
                        PerMissionModel modelUser = SpManager.getHashMapData("UserQUESTIONS", PerMissionModel.class).get(gridList.get(position).getTitle());
                        String authStatus = modelUser != null ? modelUser.getAuthStatus() : "";

                        if (!TextUtils.equals(authStatus, AppConfig.SwitchStates.openState)) {
                            ToastUtil.showShort(R.string.notPermision);
                        } else {
                            // The function is identified by its icon resource id, since the titles
                            // come from string resources.
                            switch (gridList.get(position).getImgUrl()) {
                                case R.mipmap.icon_basic_exercise:
                                    // Basic practice and member practice also require that the
                                    // user permission's subject code contains the current
                                    // subjectExamId. If it does not, the same no-permission toast
                                    // is shown.
                                    if (modelUser.getSubjectCode().contains(AppConfig.SubjectInfo.subjectExamId)) {
                                        Intent intent = new Intent(mContext, PracticeActivity.class);
                                        intent.putExtra("commonProblenMark", 5);//常规练习mark
                                        mContext.startActivity(intent);
                                        doCount("bank_exercise_base");
                                    } else {
                                        ToastUtil.showShort(R.string.notPermision);
                                    }
                                    break;
                                case R.mipmap.icon_vip_practice:
                                    if (modelUser.getSubjectCode().contains(AppConfig.SubjectInfo.subjectExamId)) {
                                        Intent intent = new Intent(mContext, PracticeActivity.class);
                                        intent.putExtra("commonProblenMark", 6);//会员专练mark
                                        mContext.startActivity(intent);
                                        doCount("bank_exercise_vip");
                                    } else {
                                        ToastUtil.showShort(R.string.notPermision);
                                    }
                                    break;
                                // The remaining functions open without the subject check. Each
                                // launch is followed by a doCount call with that function's event
                                // name.
                                case R.mipmap.icon_over_the_years:
                                    Intent intent1 = new Intent(mContext, YearTopicActivity.class);
                                    intent1.putExtra("pagerType", "OLD_EXAMS");//往年真题
                                    mContext.startActivity(intent1);
                                    doCount("bank_paper_old");
                                    break;
                                case R.mipmap.icon_simulation:
                                    Intent intent2 = new Intent(mContext, YearTopicActivity.class);
                                    intent2.putExtra("pagerType", "MOCK_EXAMS");//模拟考试
                                    mContext.startActivity(intent2);
                                    doCount("bank_paper_simulate");
                                    break;
                                case R.mipmap.icon_viptiku:
                                    Intent intent = new Intent(mContext, VipProblemActivity.class);
                                    intent.putExtra("commonProblenMark", 3);
                                    mContext.startActivity(intent);
                                    doCount("bank_paper_vip");
                                    break;
                                case R.mipmap.icon_fallible_questions:
                                    mContext.startActivity(new Intent(mContext, EaseWrongActivity.class));//易错题
                                    doCount("bank_question_fallible");
                                    break;
                                case R.mipmap.icon_every_day:
                                    mContext.startActivity(new Intent(mContext, DayPracticeActivity.class));//每日一练
                                    doCount("bank_paper_day");
                                    break;
                                case R.mipmap.icon_error_prone_library:
                                    Intent intent3 = new Intent(mContext, ComonProblemActivity.class);
                                    intent3.putExtra("commonProblenMark", 1);
                                    mContext.startActivity(intent3);
                                    doCount("bank_question_wrong");
                                    break;
                                case R.mipmap.icon_collection_problem1:
                                    Intent intent4 = new Intent(mContext, CollectionActivity.class);
                                    intent4.putExtra("commonProblenMark", 2);
                                    mContext.startActivity(intent4);
                                    doCount("bank_question_collect");
                                    break;
                                case R.mipmap.icon_analysis:
                                    Intent intent5 = new Intent(mContext, StudyReportActivity.class);
                                    intent5.putExtra("pagerType", "MOCK_EXAMS");//学习报告
                                    mContext.startActivity(intent5);
                                    doCount("bank_question_report");
                                    break;
                            }
                        }
                    } else {
                        ToastUtil.showShort(R.string.notPermision);
                    }
                }
            });
        }

        return gridAdapter;
    }

    public ImagePagerTkAdapter getViewPagerAdapter() {
        if (pagerAdapter == null) {
            // The banner adapter is built once over listViewData, which getImgs clears and refills
            // in place.
            pagerAdapter = new ImagePagerTkAdapter(mContext, listViewData, 0);
        }
        return pagerAdapter;
    }

    /**
     * 获取广告数据
     */
    public void getImgs() {
        // Ads are keyed by exam rather than by subject, so nothing is requested until findExamId
        // is set.
        if (!TextUtils.isEmpty(AppConfig.IndustryInfo.findExamId)) {
            AdBean bean = new AdBean();
            bean.setExamCode(AppConfig.IndustryInfo.findExamId);

            ApiRequest request = new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/news/mediaInfo/selectAppAdItem");
            request.setBsrqBean(bean);

            subscription = RxRetrofitClient.getClient().execute(request, AdModel.class, new ProgressCallback(mContext, false) {
                @Override
                public void onSuccess(ApiResponse response) {
                    listViewData.clear();
                    AdModel model = (AdModel) response.getResult();
                    if (model != null) {
                        // Banner visibility changes only when the reply carries an ITEM_BANK list.
                        // A null model or a null list leaves the visibility as it was, even though
                        // the data has been cleared.
                        if (model.getITEM_BANK() != null) {
                            listViewData.addAll(model.getITEM_BANK());
                            if (listViewData.size() == 0) {
                                bind.bannerLayout.setVisibility(View.GONE);
                            } else
                                bind.bannerLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // getViewPagerAdapter must have run before this reply arrives, because the
                    // pager adapter is created only there.
                    pagerAdapter.notifyDataSetChanged();
                    updataFragmnetView.updateView("img");
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.showShort(msg);
                }
            });
        }
    }

    /**
     * Returns zero before getImgs succeeds, or after a reply with no ads.
     */
    public int getViewPagerSize() {
        return listViewData.size();
    }

    public List<Fragment> listFragment = new ArrayList<>();
    private Fragment tabNotes;
    private Fragment tabChapter;
    private CommPagerFragmentAdapter fragmentAdapter;

    public TkHeaderGridAdapter getTkHeaderAdapter() {
        if (tkHeaderGridAdapter == null) {
            // Building the header adapter also rebuilds gridList, through getTkHeaderGridDtas and
            // setGideList.
            tkHeaderGridAdapter = new TkHeaderGridAdapter(mContext, R.layout.item_tkheader_grid_layout, getTkHeaderGridDtas().getDatas());
        }
        return tkHeaderGridAdapter;
    }

    public TkHeaderGridModel getTkHeaderGridDtas() {
        TkHeaderGridModel tkHeaderGridModel = new TkHeaderGridModel();
        // setGideList runs first, so the split below uses the current permissions.
        setGideList();

        listFirst.clear();
        listSecond.clear();
        listGridModel.clear();

        if (gridList != null) {
            // Splits the items into pages of eight. With 10 open functions, the first page gets
            // items 0 to 7 and the second gets items 8 and 9. With exactly 8 or fewer items, only
            // one page is made, so an empty grid still yields one empty page.
            if (gridList.size() > 8) {
                for (int i = 0; i < 8; i++) {
                    listFirst.add(gridList.get(i));
                }

                for (int i = 8; i < gridList.size(); i++) {
                    listSecond.add(gridList.get(i));
                }

                TabGridModel model1 = new TabGridModel();
                model1.setChildDatas(listFirst);

                TabGridModel model2 = new TabGridModel();
                model2.setChildDatas(listSecond);

                listGridModel.add(model1);
                listGridModel.add(model2);
            } else {
                for (int i = 0; i < gridList.size(); i++) {
                    listFirst.add(gridList.get(i));
                }

                TabGridModel model1 = new TabGridModel();
                model1.setChildDatas(listFirst);
                listGridModel.add(model1);
            }

            tkHeaderGridModel.setDatas(listGridModel);
        }

        return tkHeaderGridModel;
    }

    public CommPagerFragmentAdapter getTKProblemAdapter(FragmentManager manager) {
        if (fragmentAdapter == null) {
            // The practice fragment and its adapter are created only on the first call. The
            // fragment receives the pager and the title's circle view and text view.
            tabPractice = new TabPractice(bind.problemPager, 2);

            tabPractice.setCircleTarget(bind.baseTitle.circleView);
            tabPractice.setRoundTarget(bind.baseTitle.titleText);

            listFragment.add(tabPractice);
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, manager, listFragment);
        }

        // The page listener is attached again on every call. While a page scrolls, it calls
        // selectPage with the current position.
        bind.problemPager.setOnPageChangeListener(new NoCacheViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                bind.problemPager.selectPage(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        return fragmentAdapter;
    }

    public void setGideList() {
        gridList.clear();

        // One entry is made for each key in "QUESTIONS". Index i maps to a fixed title and icon
        // for 0 to 9; an index of 10 or more gets a model with neither set.
        for (int i = 0; i < SpManager.getHashMapData("QUESTIONS", PerMissionModel.class).size(); i++) {
            TabHorModel model = new TabHorModel();

            switch (i) {
                case 0:
                    model.setTitle(mContext.getResources().getString(R.string.yearTopicTitle));
                    model.setImgUrl(R.mipmap.icon_over_the_years);
                    break;
                case 1:
                    model.setTitle(mContext.getResources().getString(R.string.simulationTitle));
                    model.setImgUrl(R.mipmap.icon_simulation);
                    break;
                case 2:
                    model.setTitle(mContext.getResources().getString(R.string.dayPractice_titles));
                    model.setImgUrl(R.mipmap.icon_every_day);
                    break;
                case 3:
                    model.setTitle(mContext.getResources().getString(R.string.vipPractice_titles));
                    model.setImgUrl(R.mipmap.icon_vip_practice);
                    break;
                case 4:
                    model.setTitle(mContext.getResources().getString(R.string.vip_title));
                    model.setImgUrl(R.mipmap.icon_viptiku);
                    break;
                case 5:
                    model.setTitle(mContext.getResources().getString(R.string.easeWrong_title));
                    model.setImgUrl(R.mipmap.icon_fallible_questions);
                    break;
                case 6:
                    model.setTitle(mContext.getResources().getString(R.string.Practice_titles));
                    model.setImgUrl(R.mipmap.icon_basic_exercise);
                    break;
                case 7:
                    model.setTitle(mContext.getResources().getString(R.string.wrongQuestion_title));
                    model.setImgUrl(R.mipmap.icon_error_prone_library);
                    break;
                case 8:
                    model.setTitle(mContext.getResources().getString(R.string.collectin_title));
                    model.setImgUrl(R.mipmap.icon_collection_problem1);
                    break;
                case 9:
                    model.setTitle(mContext.getResources().getString(R.string.studyAnaly_title));
                    model.setImgUrl(R.mipmap.icon_analysis);
                    break;
            }

            // An item is kept only when the permission entry under its title has the open auth
            // status. A missing entry counts as closed.
            PerMissionModel model1 = SpManager.getHashMapData("QUESTIONS", PerMissionModel.class).get(model.getTitle());

            String secondAuthStatus = model1 != null ? SpManager.getHashMapData("QUESTIONS", PerMissionModel.class).get(model.getTitle()).getAuthStatus() : "";
            if (TextUtils.equals(secondAuthStatus, AppConfig.SwitchStates.openState)) {
                gridList.add(model);
            }
        }

        // With no open functions, the whole grid container is hidden.
        if (gridList.size() == 0) {
            bind.layoutViewpager.setVisibility(View.GONE);
        } else
            bind.layoutViewpager.setVisibility(View.VISIBLE);


        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) bind.layoutViewpager.getLayoutParams();

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) bind.tkHeaderGrid.getLayoutParams();

        // Four or fewer items get a height of 112dp; five or more get 224dp, twice that. For
        // example, 6 open items give 224dp to both the pager container and the header grid.
        if (gridList.size() <= 4) {
            params1.height = (int) mContext.getResources().getDimension(R.dimen.dimen_112dp);
            params3.height = (int) mContext.getResources().getDimension(R.dimen.dimen_112dp);
        } else {
            params1.height = (int) mContext.getResources().getDimension(R.dimen.dimen_224dp);
            params3.height = (int) mContext.getResources().getDimension(R.dimen.dimen_224dp);
        }

        bind.tkHeaderGrid.setLayoutParams(params3);
        bind.layoutViewpager.setLayoutParams(params1);
    }
}
