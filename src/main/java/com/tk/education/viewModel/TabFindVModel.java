/*
 * Backs the discover tab: it builds the shortcut row, the image banner and the news list, loads
 * each from the server and routes taps to other screens. getHorizonListAapter rebuilds four fixed
 * shortcut slots in listHorData. setHorData then copies into listRealHorData only the slots whose
 * title is switched on in the "FIND" permission map, and that list is what the row shows. Category
 * ids that arrive later through getBigNews or upDataId are written into both lists. getExamList
 * fills listExam for the selection popup, and picking an exam there stores it in AppConfig and
 * SpManager and posts event 10001. getImgs and getFindDtList send the stored exam id, so they
 * fetch content for whichever exam was picked last.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.MyImagePagerAdapter;
import com.tk.education.adapter.TabFindAdapter;
import com.tk.education.adapter.HorizontalTabAdapter;
import com.tk.education.binding.TabFindBinding;
import com.tk.education.bean.AdBean;
import com.tk.education.bean.ExamListBean;
import com.tk.education.bean.FindDTListBean;
import com.tk.education.model.AdItem;
import com.tk.education.model.AdModel;
import com.tk.education.model.ExamSelectItemModel;
import com.tk.education.model.FindDTModel;
import com.tk.education.model.FindModel;
import com.tk.education.model.NewsBigModel;
import com.tk.education.model.PerMissionModel;
import com.tk.education.model.TabHorModel;
import com.tk.education.tools.widget.ExamSelectPopup;
import com.tk.education.view.activity.AptitudeActivity;
import com.tk.education.view.activity.CommonWebView;
import com.tk.education.view.activity.DegreeCounseActivity;
import com.tk.education.view.activity.ExamSelectActivity;
import com.tk.education.view.activity.FindGuideActivity;
import com.tk.education.view.activity.MyConsultingActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.model.EmptyRequestBean;
import library.adapter.baseAdapter.CommBindAdapter;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.adapter.baseAdapter.recyclerbasic.ItemLayoutProvider;
import library.app.AppConfig;
import library.app.ServerUrls;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles both news rows and exam popup picks and tells them apart by the tag, while
 * onItemClick handles the shortcut row.
 */
public class TabFindVModel extends BaseVModel<TabFindBinding> implements AdapterView.OnItemClickListener, CommBindAdapter.OnItemClickListener, CommnBindRecycleAdapter.OnItemClickListener {
    private TabFindAdapter adapter;
    private MyImagePagerAdapter pagerAdapter;
    private HorizontalTabAdapter horizonListAapter;
    private Gson gson = new GsonBuilder().create();
    /**
     * Gson target types; each must match the JSON shape of the response it parses: the exam list,
     * the category list and the news records.
     */
    private Type type = new TypeToken<List<ExamSelectItemModel>>() {
    }.getType();
    private Type typeNews = new TypeToken<FindModel>() {
    }.getType();
    private Type typeNewsBig = new TypeToken<List<NewsBigModel>>() {
    }.getType();
    private Type typeDt = new TypeToken<List<FindDTModel>>() {
    }.getType();
    /**
     * Rows of the news list; each successful getFindDtList puts a header model carrying only the
     * title "考试资讯" at index 0, ahead of the fetched records.
     */
    private List<FindDTModel> data = new ArrayList<>();
    private List<AdItem> listViewData = new ArrayList<>();
    /**
     * After getHorizonListAapter, listHorData holds the four slots in fixed order and is indexed
     * by slot number. listRealHorData holds only the enabled slots and backs the row, so its
     * indices stop matching slot numbers once a slot is hidden.
     */
    private List<TabHorModel> listHorData = new ArrayList<>();
    private List<TabHorModel> listRealHorData = new ArrayList<>();
    public ExamSelectPopup selectPopupWindow;
    private List<ExamSelectItemModel> listExam = new ArrayList<>();
    /**
     * Neither value changes in this class, so every news request asks for page 0 with up to 100
     * records.
     */
    private int currPage = 0, size = 100;
    /**
     * When true, getExamList fetches the exam list again even if one is already cached.
     */
    public boolean isEvent;

    public RecyclerView.Adapter getAdapter() {
        // Created once over the shared data list, so later loads only need notifyDataSetChanged;
        // the listener is reattached on every call.
        if (adapter == null) {
            adapter = new TabFindAdapter(mContext, data, new ItemLayoutProvider() {
                @Override
                public int getItemLayoutId(int itemType) {
                    // Position 0 gets the title layout and every later position the content
                    // layout, because getItemViewType returns the position itself as the type.
                    if (itemType == 0)
                        return R.layout.tab_find_title;
                    else if (itemType > 0)
                        return R.layout.tab_find_content;
                    else
                        return R.layout.tab_find_bottom;
                }

                public int getViewTypeCount() {
                    return 3;
                }

                @Override
                public int getItemViewType(int Position) {
                    return Position;
                }
            });
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    //ViewPager适配器
    public MyImagePagerAdapter getViewPagerAdapter() {
        // Created once over listViewData, which getImgs refills in place. getImgs calls
        // notifyDataSetChanged on this adapter, so this method must run before an image response
        // arrives.
        if (pagerAdapter == null) {
            pagerAdapter = new MyImagePagerAdapter(mContext, listViewData);
        }
        return pagerAdapter;
    }

    public int getCount() {
        return listViewData.size();
    }

    public HorizontalTabAdapter getHorizonListAapter() {
        //数据显示顺序做处理
        listHorData.clear();
        // Slots are rebuilt from scratch on each call. Slot 0 starts with the id stored in
        // AppConfig.ZeroValue.zero, slots 1 and 2 with "0", and slot 3 with no id, until
        // getBigNews or upDataId fill them in.
        for (int i = 0; i < 4; i++) {
            TabHorModel model = new TabHorModel();
            switch (i) {
                case 0:
                    model.setTitle(mContext.getResources().getString(R.string.find_kszn));
                    model.setImgUrl(R.mipmap.icon_guides);
                    model.setId(AppConfig.ZeroValue.zero);
                    break;
                case 1:
                    model.setTitle(mContext.getResources().getString(R.string.find_xlzx));
                    model.setImgUrl(R.mipmap.icon_academic_consultation);
                    model.setId("0");
                    break;
                case 2:
                    model.setTitle(mContext.getResources().getString(R.string.find_zzzx));
                    model.setImgUrl(R.mipmap.icon_qualification_consultation);
                    model.setId("0");
                    break;
                case 3:
                    model.setTitle(mContext.getResources().getString(R.string.find_wdzx));
                    model.setImgUrl(R.mipmap.icon_informations);
                    break;
            }
            listHorData.add(model);
        }
        setHorData();
        // The adapter is bound to listRealHorData once, and setHorData refills that list in place.
        if (horizonListAapter == null) {
            horizonListAapter = new HorizontalTabAdapter(mContext, R.layout.tab_find_horlistitem, listRealHorData);
        }
        return horizonListAapter;
    }

    //处理是否隐藏数据
    public void setHorData() {
        listRealHorData.clear();
        for (int i = 0; i < listHorData.size(); i++) {
            // Fresh models are built here as well, so ids already set on listHorData are not
            // carried over; slot 0 again takes AppConfig.ZeroValue.zero and slots 1 to 3 get no
            // id.
            TabHorModel model = new TabHorModel();
            switch (i) {
                case 0:
                    model.setTitle(mContext.getResources().getString(R.string.find_kszn));
                    model.setImgUrl(R.mipmap.icon_guides);
                    model.setId(AppConfig.ZeroValue.zero);
                    break;
                case 1:
                    model.setTitle(mContext.getResources().getString(R.string.find_xlzx));
                    model.setImgUrl(R.mipmap.icon_academic_consultation);
                    break;
                case 2:
                    model.setTitle(mContext.getResources().getString(R.string.find_zzzx));
                    model.setImgUrl(R.mipmap.icon_qualification_consultation);
                    break;
                case 3:
                    model.setTitle(mContext.getResources().getString(R.string.find_wdzx));
                    model.setImgUrl(R.mipmap.icon_informations);
                    break;
            }
            // A slot is kept only when the "FIND" map entry for its title has authStatus equal to
            // openState. For example, if only the third title is off, listRealHorData holds slots
            // 0, 1 and 3, and the row shows three icons.
            HashMap<String, PerMissionModel> hashMap = SpManager.getHashMapData("FIND", PerMissionModel.class);
            if (TextUtils.equals(hashMap.get(model.getTitle()).getAuthStatus(), AppConfig.SwitchStates.openState)) {
                listRealHorData.add(model);
            }
        }
        // This is null before the first getHorizonListAapter call, which creates the adapter only
        // after the list is filled.
        if (horizonListAapter != null)
            horizonListAapter.notifyDataSetChanged();
    }

    //listView点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes listRealHorData, because the row shows only enabled slots. The per-user
        // "UserFIND" map is checked as well, so an entry can be visible and still show the
        // no-permission toast.
        HashMap<String, PerMissionModel> hashMap = SpManager.getHashMapData("UserFIND", PerMissionModel.class);
        if (!TextUtils.equals(hashMap.get(listRealHorData.get(position).getTitle()).getAuthStatus(), AppConfig.SwitchStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }
        Intent intent = new Intent();
        // The target screen is chosen by the visible title, and only the guide and my-news entries
        // record a doCount event.
        if (TextUtils.equals("考试指南", listRealHorData.get(position).getTitle())) {
            doCount("discover_guide");
            intent.setClass(mContext, FindGuideActivity.class);
        } else if (TextUtils.equals("学历咨询", listRealHorData.get(position).getTitle())) {
            intent.setClass(mContext, DegreeCounseActivity.class);
        } else if (TextUtils.equals("资质咨询", listRealHorData.get(position).getTitle())) {
            intent.setClass(mContext, AptitudeActivity.class);
        } else if (TextUtils.equals("我的资讯", listRealHorData.get(position).getTitle())) {
            doCount("discover_my_news");
            intent.setClass(mContext, MyConsultingActivity.class);
        }
        // Every target receives the slot's category id and title; the id is the one getBigNews or
        // upDataId last wrote by title.
        intent.putExtra("examGuideId", listRealHorData.get(position).getId());
        intent.putExtra("title", listRealHorData.get(position).getTitle());
        updataFragmnetView.startActivity(intent, false);
    }

    //根据配置获取所有大考
    public void getExamList() {
        // A cached list is reused unless isEvent is set. Otherwise, or when nothing is cached yet,
        // the exams for the configured industry and the current exam code are fetched.
        if (!isEvent && listExam.size() > 0) {
            isEvent = false;
            initPopWindow();
        } else {
            ApiRequest request = new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/privilege/resource/examInfoListOther");
            ExamListBean examListBean = new ExamListBean();
            examListBean.setIndustryCode(AppConfig.IndustryInfo.industryCode);
            examListBean.setExamCode(AppConfig.IndustryInfo.findExamId);
            request.setBsrqBean(examListBean);
            subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
                @Override
                public void onSuccess(ApiResponse response) {
                    // The cache is replaced rather than merged; if the parse gives null the cache
                    // stays empty and the popup still opens.
                    listExam.clear();
                    List<ExamSelectItemModel> list = gson.fromJson(response.getResult() + "", type);
                    if (list != null)
                        listExam.addAll(list);
                    initPopWindow();
                    selectPopupWindow.setItems(listExam);
                    selectPopupWindow.setOnItemClick(TabFindVModel.this);
                }

                @Override
                public void onError(int errCode, String msg) {
                    ToastUtil.showShort(msg);
                }
            });
        }
    }

    private void initPopWindow() {
        // The popup is created once, but items and listeners are reattached on every call so it
        // shows the current listExam. Its change button closes it and opens the exam selection
        // screen, just as picking the "-999" entry does.
        if (selectPopupWindow == null)
            selectPopupWindow = new ExamSelectPopup(mContext);
        selectPopupWindow.setItems(listExam);
        selectPopupWindow.setOnItemClick(TabFindVModel.this);
        selectPopupWindow.setOnChangeClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectPopupWindow.dismiss();
                Intent intent = new Intent(mContext, ExamSelectActivity.class);
                intent.putExtra("selectFromMain", true);
                updataFragmnetView.startActivity(intent, false);
                doCount("bank_change");
            }
        });
        updataFragmnetView.showExamList(listExam);
    }

    //获取大栏目
    public void getBigNews() {
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/news/NewsStaticClass/selAlBlass");
        request.setBsrqBean(new EmptyRequestBean());
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Categories are matched to slots by list order, not by name: entry i sets slot
                // i's id in both lists. The "考试指南" id is also kept in AppConfig.ZeroValue.zero, so
                // later rebuilds of slot 0 start with it.
                List<NewsBigModel> list = gson.fromJson(response.getResult() + "", typeNewsBig);
                // If the list is null or has more entries than there are slots, the exception is
                // swallowed and the ids set before it stay.
                try {
                    for (int i = 0; i < list.size(); i++) {
                        listHorData.get(i).setId(list.get(i).getParentId());
                        setRealId(listHorData.get(i).getTitle(), list.get(i).getParentId());
                        if (TextUtils.equals("考试指南", list.get(i).getParentName())) {
                            AppConfig.ZeroValue.zero = list.get(i).getParentId();
                        }
                    }
                } catch (Exception e) {
                    //数据异常时忽略
                }

            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    //获取图像轮播
    public void getImgs() {
        //大考id为空时不调用该接口
        if (!TextUtils.isEmpty(AppConfig.IndustryInfo.findExamId)) {
            AdBean adBean = new AdBean();
            adBean.setExamCode(AppConfig.IndustryInfo.findExamId);
            ApiRequest request = new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/news/mediaInfo/selectAppAdNews");
            request.setBsrqBean(adBean);
            subscription = RxRetrofitClient.getClient().execute(request, AdModel.class, new ProgressCallback(mContext, false) {
                @Override
                public void onSuccess(ApiResponse response) {
                    // Clearing first means a response without NEWS empties the banner but leaves
                    // bannerLayout's visibility as it was.
                    listViewData.clear();
                    AdModel re = (AdModel) response.getResult();
                    if (re != null && re.getNEWS() != null) {
                        listViewData.addAll(re.getNEWS());
                        if (listViewData.size() == 0) {
                            bind.bannerLayout.setVisibility(View.GONE);
                        } else
                            bind.bannerLayout.setVisibility(View.VISIBLE);
                    }
                    // updateView("img") lets the fragment refresh its banner after the pager has
                    // been notified.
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

    /**
     * Maps category names to fixed shortcut slots. "大纲解读" shares slot 1 with "学历咨询", and "考点权重"
     * shares slot 2 with "资质咨询", so whichever comes later in the list wins. Visible entries are
     * matched to slots by title, so hidden slots are skipped.
     */
    public void upDataId(List<FindModel.NEWSITEMIDLISTBean> list) {
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getParentName()) {
                case "考试指南":
                    listHorData.get(0).setId(list.get(i).getParentId());
                    setRealId(listHorData.get(0).getTitle(), list.get(i).getParentId());
                    break;
                case "大纲解读":
                    listHorData.get(1).setId(list.get(i).getParentId());
                    setRealId(listHorData.get(1).getTitle(), list.get(i).getParentId());
                    break;
                case "学历咨询":
                    listHorData.get(1).setId(list.get(i).getParentId());
                    setRealId(listHorData.get(1).getTitle(), list.get(i).getParentId());
                    break;
                case "考点权重":
                    listHorData.get(2).setId(list.get(i).getParentId());
                    setRealId(listHorData.get(2).getTitle(), list.get(i).getParentId());
                    break;
                case "资质咨询":
                    listHorData.get(2).setId(list.get(i).getParentId());
                    setRealId(listHorData.get(2).getTitle(), list.get(i).getParentId());
                    break;
                case "我的资讯":
                    listHorData.get(3).setId(list.get(i).getParentId());
                    setRealId(listHorData.get(3).getTitle(), list.get(i).getParentId());
                    break;
            }
        }
    }

    private void setRealId(String title, String id) {
        for (TabHorModel model : listRealHorData) {
            if (TextUtils.equals(title, model.getTitle()))
                model.setId(id);
        }
    }

    @Override
    public void onTitleBtnClick(View view) {
        super.onTitleBtnClick(view);
        getExamList();
    }

    @Override
    public void onClick(View view, int itemPosition, String tag) {
        // Only news rows send the "item" tag, and their record is read at itemPosition-1, so
        // position 0 is excluded. Any other tag is treated as a pick from the exam popup, where
        // itemPosition indexes listExam directly.
        if (TextUtils.equals("item", tag)&&itemPosition-1>=0) {
            //条目
            SpManager.setLString(data.get(itemPosition - 1).getInfomationId() + SpManager.getLString("userId") + "1101051010", data.get(itemPosition - 1).getInfomationId() + SpManager.getLString("userId") + "1101051010");
            Intent intent = new Intent(mContext, CommonWebView.class);
            // The page URL is the static view base plus the news sequence number, and the collect
            // flag is true only when collect equals "Y".
            intent.putExtra("webViewUrl", ServerUrls.currentStaticViewUrl + data.get(itemPosition - 1).getSequenceNbr());
            intent.putExtra("webViewTitle", data.get(itemPosition - 1).getInfoTitle());
            intent.putExtra("newsId", data.get(itemPosition - 1).getSequenceNbr());
            intent.putExtra("canCollect", true);
            intent.putExtra("isCollect", TextUtils.equals(data.get(itemPosition - 1).getCollect(), "Y"));
            updataFragmnetView.startActivity(intent, false);
            doCount("discover_hot_news");
            adapter.notifyDataSetChanged();
            return;
        }
        //选择大考
        if (selectPopupWindow != null) {
            selectPopupWindow.dismiss();
        }
        // The "-999" entry opens the full exam selection screen instead of switching exams.
        if (TextUtils.equals("-999", listExam.get(itemPosition).getSequenceNbr())) {
            Intent intent = new Intent(mContext, ExamSelectActivity.class);
            intent.putExtra("selectFromMain", true);
            updataFragmnetView.startActivity(intent, false);
            doCount("bank_change");
        } else {
            // Switching writes the exam name, code and sequence number both to AppConfig and to
            // SpManager, clears the chosen subject, and posts event type 10001 for other
            // listeners.
            updataFragmnetView.updateView("changeExam");
            setBaseTilte(listExam.get(itemPosition).getExamName());
            AppConfig.IndustryInfo.findExamName = listExam.get(itemPosition).getExamName();
            AppConfig.IndustryInfo.findExamId = listExam.get(itemPosition).getExamCode();
            SpManager.setLString("findExamName", AppConfig.IndustryInfo.findExamName);
            SpManager.setLString("findExamId", AppConfig.IndustryInfo.findExamId);
            AppConfig.IndustryInfo.findExamSequenceNbr = listExam.get(itemPosition).getSequenceNbr();
            SpManager.setLString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
            AppConfig.SubjectInfo.subjectSequenceNbr = "";
            EventModel eventModel = new EventModel();
            eventModel.eventType = 10001;
            EventBus.getDefault().post(eventModel);
            doCount("discover_change_exam");
        }
    }

    public void getFindDtList() {
        // Requests a single page for the current exam and subject, sending the stored phone as the
        // login. The records are read from the "records" field of the result.
        FindDTListBean bean = new FindDTListBean();
        bean.setExamCode(AppConfig.IndustryInfo.findExamId);
        bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        bean.setLoginId(SpManager.getLString("phone"));
        bean.setCurrent(currPage);
        bean.setSize(size);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/news/dynamicInfo/dynamicPageList");
        request.setBsrqBean(bean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                data.clear();
                try {
                    JSONObject object = new JSONObject(response.getResult() + "");
                    String s = object.optString("records");
                    List<FindDTModel> list = gson.fromJson(s, typeDt);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    FindDTModel model = new FindDTModel();
                    model.setInfoTitle("考试资讯");
                    // The header goes first, so after a successful load data never drops to zero.
                    // That is why the empty view is shown when the size is 1, which means no
                    // records came back.
                    list.add(0, model);
                    if (list != null) {
                        data.addAll(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                // setEmptyView is called for its image and text, and its visibility is then
                // overridden by the size-1 check.
                setEmptyView();
                if (1 == data.size())
                    bind.emptyLayout.emptyView.setVisibility(View.VISIBLE);
                else
                    bind.emptyLayout.emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errCode, String msg) {
                // On failure data keeps its earlier rows, so the empty view appears only if
                // nothing has ever loaded.
                setEmptyView();
            }
        });
    }

    public void setEmptyView() {
        // Sets the placeholder's image and text, and shows it only when data has no rows at all.
        bind.emptyLayout.emptyImage.setImageResource(R.mipmap.pic_rd);
        bind.emptyLayout.emptyText.setText(R.string.empty_tk_wdzx);
        bind.emptyLayout.emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
