/*
 * Holds the state behind the study tab: the exam list in the title popup, the ad image pager and
 * the two hot-content fragment pages. Tapping the title calls getExamList, which either fetches
 * exams or reuses the cached listExam, then rebuilds the popup through initPopWindow. onClick
 * applies the chosen exam by writing it into AppConfig and SpManager and posting an EventBus
 * event. The ad images come from getImgs, which fills listViewData. The adapter getters must run
 * before their requests finish, because the callbacks notify those adapters.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.FunctionGridAdapter;
import com.tk.education.adapter.ImagePagerTkAdapter;
import com.tk.education.binding.TabStudyBinding;
import com.tk.education.bean.AdBean;
import com.tk.education.bean.ExamListBean;
import com.tk.education.model.AdItem;
import com.tk.education.model.AdModel;
import com.tk.education.model.ExamSelectItemModel;
import com.tk.education.model.TabHorModel;
import com.tk.education.tools.widget.ExamSelectPopup;
import com.tk.education.view.activity.ExamSelectActivity;
import com.tk.education.view.activity.ProblemActivity;
import com.tk.education.view.fragment.tabStudyFragment.TabHotClass;
import com.tk.education.view.fragment.tabStudyFragment.TabHotTeaching;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.adapter.baseAdapter.CommBindAdapter;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles clicks on popup rows through onClick(View, int, String); the AdapterView onItemClick
 * below has an empty body, so it does nothing.
 */
public class TabStudyVModel extends BaseVModel<TabStudyBinding> implements AdapterView.OnItemClickListener, CommBindAdapter.OnItemClickListener, CommnBindRecycleAdapter.OnItemClickListener {

    /**
     * 考试选择弹窗
     */
    public ExamSelectPopup selectPopupWindow;

    /**
     * 是否更新过数据
     */
    public boolean isEvent;

    /**
     * The Gson instance and the list type below decode the exam response as a JSON array of
     * ExamSelectItemModel.
     */
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<ExamSelectItemModel>>() {
    }.getType();

    /**
     * Cache of exams shared by the popup, the title click and onClick; onClick uses the popup row
     * position as an index into this list.
     */
    private List<ExamSelectItemModel> listExam = new ArrayList<>();

    /**
     * 获取考试类别
     *
     * @param isShow 是否显示pop框
     */
    public void getExamList(final boolean isShow) {
        // A request goes out when isEvent has been set or nothing is cached yet; otherwise the
        // cached list is shown at once.
        if (isEvent || listExam.size() <= 0) {
            ApiRequest request = new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/privilege/resource/examInfoListOther");
            ExamListBean bean = new ExamListBean();
            bean.setIndustryCode(AppConfig.IndustryInfo.industryCode);
            bean.setExamCode(AppConfig.IndustryInfo.findExamId);
            request.setBsrqBean(bean);
            // The subscription field is overwritten by every request made through this model.
            subscription = RxRetrofitClient.getClient().execute(request, null,
                    new ProgressCallback(mContext, false) {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            // The list is cleared before parsing, so a failed parse or a null list
                            // leaves the popup empty.
                            listExam.clear();
                            // Concatenating with "" turns the result into text; a null result
                            // becomes "null", which Gson parses to null.
                            String text = response.getResult() +"";
                            List<ExamSelectItemModel> list = gson.fromJson(text,
                                    type);
                            if (list != null) {
                                listExam.addAll(list);
                            }
                            initPopWindow();
                            // On this network path, updateView runs only when isShow is true. The
                            // cached path below calls it whatever isShow is.
                            if (isShow) {
                                updataFragmnetView.updateView(listExam);
                            }
                        }

                        @Override
                        public void onError(int errCode, String msg) {
                            ToastUtil.showShort(msg);
                        }
                    });
        } else {
            isEvent = false;
            initPopWindow();
            updataFragmnetView.updateView(listExam);
        }

    }

    /**
     * Creates the popup once, then on every call sets the current listExam and the listeners
     * again, so a reused popup shows the latest exams.
     */
    private void initPopWindow() {
        if (selectPopupWindow == null) {
            selectPopupWindow = new ExamSelectPopup(mContext);
        }
        selectPopupWindow.setItems(listExam);
        selectPopupWindow.setOnItemClick(this);
        // The popup's change button closes it, clears the subject id and opens ExamSelectActivity
        // with selectFromMain set to true.
        selectPopupWindow.setOnChangeClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPopupWindow.dismiss();

                //清空科目id缓存
                AppConfig.SubjectInfo.subjectSequenceNbr = "";
                Intent intent = new Intent(mContext, ExamSelectActivity.class);
                intent.putExtra("selectFromMain", true);
                updataFragmnetView.startActivity(intent, false);
                // Records the counting key "bank_change"; the row-click path records the same key.
                doCount("bank_change");
            }
        });
    }

    @Override
    public void onTitleBtnClick(View view) {
        super.onTitleBtnClick(view);
        // Passing true makes the fetched or cached exams reach the fragment through updateView,
        // and the title drawable switches to the up arrow.
        getExamList(true);
        bind.baseTitle.titleText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.icon_drop_up, 0);
    }

    @Override
    public void onClick(View view, int position, String tag) {
        // Clicks tagged "item" are ignored; every other tag selects the exam at position.
        if (!TextUtils.equals("item", tag)) {
            if (selectPopupWindow != null) {
                selectPopupWindow.dismiss();
            }
            // A row whose sequence number is "-999" does not become the current exam; it sends the
            // user to ExamSelectActivity instead.
            if (TextUtils.equals("-999", listExam.get(position).getSequenceNbr())) {
                //清空科目id缓存
                AppConfig.SubjectInfo.subjectSequenceNbr = "";
                Intent intent = new Intent(mContext, ExamSelectActivity.class);
                intent.putExtra("selectFromMain", true);
                updataFragmnetView.startActivity(intent, false);
                doCount("bank_change");
            } else {
                // The fragment is told "changeExam" first. Then the title, the AppConfig fields
                // and the SpManager keys findExamName, findExamId and findExamSequenceNBR are
                // updated to the chosen row.
                updataFragmnetView.updateView("changeExam");
                setBaseTilte(listExam.get(position).getExamName());
                AppConfig.IndustryInfo.findExamName = listExam.get(position).getExamName();
                AppConfig.IndustryInfo.findExamId = listExam.get(position).getExamCode();
                SpManager.setLString("findExamName", AppConfig.IndustryInfo.findExamName);
                SpManager.setLString("findExamId", AppConfig.IndustryInfo.findExamId);
                AppConfig.IndustryInfo.findExamSequenceNbr = listExam.get(position).getSequenceNbr();
                SpManager.setLString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
                //清空科目id缓存
                AppConfig.SubjectInfo.subjectSequenceNbr = "";
                //通知下级页面切换题库
                EventModel model = new EventModel();
                // The event is posted only after the new exam values are stored, so a receiver
                // that reads AppConfig sees the new exam.
                model.eventType = 10001;
                EventBus.getDefault().post(model);
                doCount("mall_change_exam");
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private ImagePagerTkAdapter pagerAdapter;

    /**
     * Created once over listViewData. getImgs calls notifyDataSetChanged on this adapter, so this
     * getter must run first.
     */
    public ImagePagerTkAdapter getViewPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new ImagePagerTkAdapter(mContext, listViewData, 1);
        }
        return pagerAdapter;
    }

    /**
     * Ad items shown by the pager; getImgs refills this list and the size getters report its
     * length.
     */
    private List<AdItem> listViewData = new ArrayList<>();

    public int getViewPagerSize() {
        return listViewData.size();
    }

    private FunctionGridAdapter gridAdapter;
    private List<TabHorModel> gridList;

    /**
     * Opens ProblemActivity; the view argument is not used.
     */
    public void doClock(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        updataFragmnetView.startActivity(intent, false);
    }

    private CommPagerFragmentAdapter fragmentAdapter;
    private List<Fragment> listFragment = new ArrayList<>();

    /**
     * The two fragments are added only on the first call, so later calls return the same adapter
     * and ignore the manager they pass.
     */
    public CommPagerFragmentAdapter getHotAdapter(FragmentManager manager) {
        if (fragmentAdapter == null) {
            listFragment.add(TabHotClass.newInstance2(bind.hotPager, 0));
            listFragment.add(TabHotTeaching.newInstance3(bind.hotPager, 1));
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, manager, listFragment);
        }
        return fragmentAdapter;
    }

    public void getImgs() {
        // Without a current exam id no request is made, and the pager keeps what it had.
        if (!TextUtils.isEmpty(AppConfig.IndustryInfo.findExamId)) {
            AdBean bean = new AdBean();
            bean.setExamCode(AppConfig.IndustryInfo.findExamId);
            ApiRequest request = new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/news/mediaInfo/selectAppAdMall");
            request.setBsrqBean(bean);
            subscription = RxRetrofitClient.getClient().execute(request, AdModel.class,
                    new ProgressCallback(mContext, false) {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            listViewData.clear();
                            AdModel dataList = (AdModel) response.getResult();
                            // When the result or its MALL list is null, pagerLayout keeps its
                            // previous visibility while the cleared list empties the pager.
                            if (dataList != null && dataList.getMALL() != null) {
                                listViewData.addAll(dataList.getMALL());
                                // An empty MALL list hides the whole pager layout, and a non-empty
                                // one shows it.
                                if (listViewData.size() == 0) {
                                    bind.pagerLayout.setVisibility(View.GONE);
                                } else {
                                    bind.pagerLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            // Runs on every success, even when the result is null, so the cleared
                            // list is always pushed to the pager before the fragment gets "img".
                            pagerAdapter.notifyDataSetChanged();
                            updataFragmnetView.updateView("img");
                        }

                        @Override
                        public void onError(int errCode, String msg) {
                            ToastUtil.showShort(msg);
                        }
                    });
        }

    }

    public int getImgSize() {
        return listViewData.size();
    }
}
