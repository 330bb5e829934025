/*
 * Browses the exam guide at three levels: a horizontal row of categories, a vertical list of
 * articles for the selected category, and a WebView showing the selected article. getHorData loads
 * the categories for a parent id, selects the first one and chains getVerData. getVerData fetches
 * that category's articles for the current exam and calls loadUrl. Tapping a category refetches
 * the articles, and tapping an article reloads the page. The page URL is built from shared fields
 * (infomationId, currVerName) that these callbacks set before loadUrl reads them. Both adapters
 * must exist before responses arrive, since the callbacks use them without null checks.
 */
package com.tk.education.viewModel;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.ExamGuideHorAdapter;
import com.tk.education.adapter.ExamGuideVerAdapter;
import com.tk.education.binding.ActivityFindGuideBinding;
import com.tk.education.bean.NewsBigBean;
import com.tk.education.model.ExamGuideHorModel;
import com.tk.education.model.ExamGuideVerItem;
import com.tk.education.model.ExamGuideVerModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.app.AppConfig;
import library.app.ServerUrls;
import library.tools.commonTools.LogUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

public class FindGuideVModel extends BaseVModel<ActivityFindGuideBinding> implements AdapterView.OnItemClickListener {

    /**
     * Shared with horAdapter, so it is only cleared and refilled in place.
     */
    private List<ExamGuideHorModel> horListData = new ArrayList<>();
    private ExamGuideHorAdapter horAdapter;

    /**
     * Shared with verAdapter; holds only the articles whose status is false.
     */
    private List<ExamGuideVerItem> verticalData = new ArrayList<>();
    private ExamGuideVerAdapter verAdapter;

    private String examGuideId;
    private int currZj = 0;


    private Gson gson = new GsonBuilder().create();
    private Type horType = new TypeToken<List<ExamGuideHorModel>>() {
    }.getType();
    /**
     * The article response is one object wrapping a message list, not a list, so this token names
     * the single model type.
     */
    private Type verType = new TypeToken<ExamGuideVerModel>() {
    }.getType();

    /**
     * Handles taps on the horizontal category row; the vertical list uses the separate
     * onItemClickListener field below.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        currZj = position;
        // Leaves exactly one category selected, the tapped one.
        for (int i = 0; i < horListData.size(); i++) {
            horListData.get(i).setSelect(i == position ? true : false);
        }
        currHorId = horListData.get(position).getSequenceNbr();
        // getVerData is asynchronous, so the highlight refresh below happens before the new
        // articles arrive.
        getVerData();
        horAdapter.notifyDataSetChanged();
    }

    public ExamGuideHorAdapter getHorAdapter() {
        if (horAdapter == null) {
            horAdapter = new ExamGuideHorAdapter(mContext, R.layout.activity_guide_hor_list_item, horListData);
        }
        return horAdapter;
    }


    public ListAdapter getListAdapter() {

        if (verAdapter == null) {
            verAdapter = new ExamGuideVerAdapter(mContext, R.layout.activity_guide_ver_list_item, verticalData);
        }
        return verAdapter;
    }

    private String infomationId = "";
    private String currHorId = "";
    /**
     * Exposed as a public field so the vertical list can use it; it selects the tapped article and
     * shows its page.
     */
    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            for (int i = 0; i < verticalData.size(); i++) {
                verticalData.get(i).setSelect(i == position ? true : false);
            }
            currVerName = verticalData.get(position).getUeName();
            infomationId = verticalData.get(position).getInfomationId();
            // Passes false because a tapped article exists, so the list stays visible and the
            // detail URL is loaded.
            loadUrl(false);
            verAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Loads the categories whose parent is examGuideId.
     */
    public void getHorData(String examGuideId) {
        this.examGuideId = examGuideId;
        NewsBigBean newsTypeBean = new NewsBigBean();
        newsTypeBean.setParentId(examGuideId);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/news/NewsStaticClass/selassyg");
        request.setBsrqBean(newsTypeBean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                List<ExamGuideHorModel> guideHorModels = gson.fromJson(response.getResult() + "", horType);
                horListData.clear();
                if (guideHorModels != null) {
                    if (guideHorModels.size() > 0) {
                        // The first category is preselected and its id drives an immediate article
                        // fetch. With an empty list no fetch happens, so the article list and the
                        // page keep their previous contents.
                        guideHorModels.get(0).setSelect(true);
                        currHorId = guideHorModels.get(0).getSequenceNbr();
                        getVerData();
                    }
                    horListData.addAll(guideHorModels);
                }

                horAdapter.notifyDataSetChanged();
            }

            // Failures are ignored here: no toast, and the views are left unchanged.
            @Override
            public void onError(int errCode, String msg) {

            }
        });
    }

    /**
     * Fetches articles for the current exam and the selected category. The list is filled only
     * when the sequence number is non-empty and both the information object and its message list
     * are non-null; otherwise it stays empty and the page area is blanked.
     */
    private void getVerData() {
        NewsBigBean newsTypeBean = new NewsBigBean();
        newsTypeBean.setExamCode(AppConfig.IndustryInfo.findExamId);
        newsTypeBean.setSmallClassNbr(currHorId);
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/news/NewsStaticInfo/slte");
        request.setBsrqBean(newsTypeBean);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                verticalData.clear();
                try {
                    ExamGuideVerModel verModel = gson.fromJson(response.getResult() + "", verType);
                    if (verModel != null) {
                        if (!TextUtils.isEmpty(verModel.getSequenceNbr())) {
                            if (verModel.getInfomation() != null) {
                                if (verModel.getInfomation().getMessageList() != null) {
                                    infomationId = verModel.getInfomationId();
                                    List<ExamGuideVerItem> list = new ArrayList<>();
                                    List<ExamGuideVerItem> messageList = verModel.getInfomation().getMessageList();
                                    for (ExamGuideVerItem item : messageList) {
                                        // Items with status true are left out of the list, but
                                        // every item is still stamped with the response's
                                        // infomationId so that a later tap can pass it on.
                                        if (!item.isStatus()) {
                                            list.add(item);
                                        }
                                        item.setInfomationId(verModel.getInfomationId());
                                    }
                                    // The first visible article is preselected, its name becomes
                                    // the page segment, and the list scrolls to the top.
                                    if (list.size() > 0) {
                                        list.get(0).setSelect(true);
                                        currVerName = list.get(0).getUeName();
                                        bind.verListView.setSelection(0);
                                    }
                                    verticalData.addAll(list);
                                }
                            }
                        }
                    }
                    // infomationId is taken from the first kept item; with nothing kept, the
                    // WebView is given empty content.
                    if (verticalData.size() > 0) {
                        infomationId = verticalData.get(0).getInfomationId();
                    } else {
                        bind.webView.loadData("", "", "");
                    }
                } catch (Exception e) {
                    loadUrl(verticalData.size() == 0 ? true : false);
                    verAdapter.notifyDataSetChanged();
                    return;
                } catch (Throwable e) {
                    loadUrl(verticalData.size() == 0 ? true : false);
                    throw e;
                }
                // Normal path: the list is shown and the page is loaded only when at least one
                // article was kept.
                loadUrl(verticalData.size() == 0 ? true : false);
                verAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errCode, String msg) {
                // On a failed request the list is hidden and the news URL is shown instead.
                loadUrl(true);
            }
        });

    }

    /**
     * Name of the selected article, used as a path segment in the detail URL.
     */
    private String currVerName = "";

    /**
     * Hides the article list when isEmpty and posts the page load to the WebView's queue, so it
     * runs after views already queued there. For the detail page the URL is the backup base
     * followed by infomationId, currVerName, the token from preferences and a fixed last segment;
     * for example, ids "A1" and "Intro" give base + "A1/Intro/<token>/1101051010".
     */
    public void loadUrl(final boolean isEmpty) {
        bind.verListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        bind.webView.post(new Runnable() {
            @Override
            public void run() {
                if (!isEmpty) {
                    bind.webView.loadUrl(ServerUrls.currentStaticNewsUrl);
                    bind.webView.loadUrl(ServerUrls.currentStaticViewUrlBackup + infomationId + "/" + currVerName + "/" + SpManager.getLString("token") + "/1101051010");
                    // Resets the scroll so each newly chosen article starts at the top.
                    bind.webView.scrollTo(0, 0);
                    // the session token is left out of the log
                    LogUtils.d("webUrl-------------->" + ServerUrls.currentStaticViewUrlBackup + infomationId + "/" + currVerName + "/***/1101051010");
                } else {
                    bind.webView.loadUrl(ServerUrls.currentStaticNewsUrl);
                    bind.webView.loadUrl(ServerUrls.currentStaticNewsUrl);
                    LogUtils.d("webUrl-------------->" + "empty");
                }
            }
        });
    }
}
