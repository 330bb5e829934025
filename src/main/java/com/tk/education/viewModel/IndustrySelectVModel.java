/*
 * Loads an industry and exam tree and a row of popular exam labels for choosing an exam. getSelect
 * first fetches the agency resource to learn an exam code. getIndustryExamTree then fetches the
 * tree for that code, refills datas and passes the common exam list to hotTest, which adds one
 * TextView per exam to the header's flow layout. The reply handler uses the adapter and hotTest
 * writes into the header, so getAdapter must have run and headerBinding must be set before the
 * tree reply arrives. onClick expands or collapses tree rows by setting a row's show flag and
 * refreshing the list.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.IndustryTreeAdapter;
import com.tk.education.binding.IndustrySelectHeaderBinding;
import com.tk.education.binding.ActivityIndustrySelectBinding;
import com.tk.education.bean.IndustryExamBean;
import com.tk.education.model.AgencyResourceModel;
import com.tk.education.model.IndustrySelectModel;
import com.tk.education.tools.widget.FilterFlowLayout;
import com.tk.education.view.activity.MainActivityTab;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.model.EmptyRequestBean;
import library.adapter.baseAdapter.CommBindAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 行业考试列表ViewModel
 */

public class IndustrySelectVModel extends BaseVModel<ActivityIndustrySelectBinding> implements CommBindAdapter.OnItemClickListener
{
    /**
     * Cleared and refilled in place, never replaced, so the list given to the adapter is the one
     * that changes.
     */
    private List<IndustrySelectModel.TreeBean> datas = new ArrayList<>();
    private IndustryTreeAdapter adapter;
    /**
     * Set by the owning screen; hotTest adds labels to its flowLayout and may hide its hotLabel.
     */
    public IndustrySelectHeaderBinding headerBinding;

    /**
     * Holds the labels built by the latest hotTest call; the click loop runs over its size.
     */
    private List<View> listViews = new ArrayList<>();
    private String[] hotTestStr;
    private List<String> stringlist = new ArrayList<>();
    /**
     * The Gson instance and the two types parse reply text into IndustrySelectModel and
     * AgencyResourceModel.
     */
    private Gson gson = new GsonBuilder().create();
    private Type typeToken = new TypeToken<IndustrySelectModel>() {}.getType();
    private Type typeAgencyResource = new TypeToken<AgencyResourceModel>() {}.getType();

    /**
     * 通过机构ID查询行业的父级Code
     */
    public void getSelect()
    {
        ApiRequest request = new ApiRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/privilege/resource/agencyexamapp");
        EmptyRequestBean empty = new EmptyRequestBean();
        request.setBsrqBean(empty);
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false)
        {
            @Override
            public void onSuccess(ApiResponse response)
            {
                // The result is turned into text before parsing, so the reply is read as a JSON
                // string.
                AgencyResourceModel resourceModel = gson.fromJson(response.getResult() + "", typeAgencyResource);
                if (resourceModel != null)
                {
                    String examCode = resourceModel.getExamCode();
                    // An empty or missing exam code stops the chain quietly: no tree is loaded and
                    // no toast appears.
                    if (!TextUtils.isEmpty(examCode))
                    {
                        getIndustryExamTree(examCode);
                    }
                }
            }

            @Override
            public void onError(int code, String msg)
            {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * 加载数据
     */
    public void getIndustryExamTree(String examSources)
    {
        ApiRequest request = new ApiRequest();
        IndustryExamBean bean = new IndustryExamBean();
        // The exam code from getSelect is sent as the examSources value.
        bean.setExamSources(examSources);
        request.setBsrqBean(bean);
        request.setPath("/v1/systemctl/treeIndustryInfo/selecttheexamsofwelcome");
        request.setRequestMethod("GET");
        subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, true)
        {
            @Override
            public void onSuccess(ApiResponse response)
            {
                // Cleared before parsing, so a reply with no tree leaves the list empty rather
                // than showing old rows.
                datas.clear();
                IndustrySelectModel selectModel = gson.fromJson(response.getResult() + "", typeToken);
                if (selectModel != null)
                {
                    List<IndustrySelectModel.TreeBean> treeBeen = selectModel.getTree();
                    List<IndustrySelectModel.CommonExamsListBean> commonExamsListBeen = selectModel.getCommonExamsList();
                    if (treeBeen != null && treeBeen.size() > 0)
                    {
                        datas.addAll(treeBeen);
                    }

                    // Called even when the common list is null or empty, so hotTest can hide the
                    // popular label.
                    hotTest(commonExamsListBeen);
                }
                // Refreshes even if parsing gave null; this needs the adapter already created by
                // getAdapter.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg)
            {
                ToastUtil.showShort(msg);
            }
        });
    }

    public IndustryTreeAdapter getAdapter()
    {
        if (adapter == null)
        {
            // Created once and bound to datas; later calls reuse it.
            adapter = new IndustryTreeAdapter(mContext, R.layout.item_industry, datas);
        }
        // The listener is set again on every call, always to this view model.
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View itemView, int position, String data)
    {
        // "-1" collapses the row at position and "+1" expands it; any other value changes no flag
        // and only refreshes.
        if (TextUtils.equals("-1", data))// 闭合
        {
            datas.get(position).setShow(false);
        }
        else if (TextUtils.equals("+1", data))// 展开
        {
            datas.get(position).setShow(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 热门测试
     */
    public void hotTest(final List<IndustrySelectModel.CommonExamsListBean> commonExamsListBeQns)
    {
        // The name list is rebuilt from scratch, then copied into an array sized to it.
        stringlist.clear();
        if (commonExamsListBeQns != null && commonExamsListBeQns.size() > 0)
        {
            for (int i = 0; i < commonExamsListBeQns.size(); i++)
            {
                stringlist.add(commonExamsListBeQns.get(i).getExamName());
            }
            hotTestStr = stringlist.toArray(new String[stringlist.size()]);

            listViews.clear();

            // One wrap-content params object is shared by every label.
            FilterFlowLayout.LayoutParams lp = new FilterFlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (String test : hotTestStr)
            {
                TextView textview = new TextView(mContext);
                textview.setText(test);
                textview.setBackgroundResource(R.drawable.comm_item_selector);
                // The size is read in pixels from a dimension resource, so COMPLEX_UNIT_PX keeps
                // it from being scaled again.
                textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize
                        (R.dimen.text_size_13));
                textview.setTextColor(mContext.getResources().getColor(R.color.c575757));
                textview.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dimen_10dp), mContext
                        .getResources().getDimensionPixelSize(R.dimen.dimen_5dp),
                        mContext.getResources().getDimensionPixelSize(R.dimen.dimen_10dp), mContext.getResources()
                                .getDimensionPixelSize(R.dimen.dimen_5dp));

                headerBinding.flowLayout.addView(textview, lp);
                listViews.add(textview);
            }
            // Horizontal and vertical gaps come from dimension resources through
            // getDimensionPixelOffset.
            headerBinding.flowLayout.setHorizontalGap(mContext.getResources().getDimensionPixelOffset
                    (R.dimen.text_size_15));
            headerBinding.flowLayout.setVerticalGap(mContext.getResources().getDimensionPixelOffset
                    (R.dimen.text_size_20));
            for (int i = 0; i < listViews.size(); i++)
            {
                // k is a final copy of i, so each anonymous listener keeps its own index; label i
                // uses exam bean k.
                final int k = i;
                headerBinding.flowLayout.getChildAt(i).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        IndustrySelectModel.CommonExamsListBean bean = commonExamsListBeQns.get(k);
                        AppConfig.IndustryInfo info = null;
                        info.findExamId = bean.getExamCode();
                        info.findExamName = bean.getExamName();
                        info.findExamSequenceNbr = bean.getSequenceNbr();
                        /**
                         * 记录了之前一次选择的行业和考试,如果后续不添加或者修改考试，那么以最后一次选择的行业和考试为准
                         */
                        SpManager.setLString("findExamSequenceNBR", info.findExamSequenceNbr);
                        SpManager.setLString("findExamId", info.findExamId);
                        SpManager.setLString("findExamName", info.findExamName);

                        //如果用户此时切换行业，需要清空考试信息
                        AppConfig.SubjectInfo.subjectExamName = "";
                        AppConfig.SubjectInfo.subjectExamId = "";
                        AppConfig.SubjectInfo.subjectSequenceNbr = "";
                        SpManager.setLString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
                        SpManager.setLString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
                        SpManager.setLString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);

                        EventModel model = new EventModel();
                        model.eventType = 10001;
                        EventBus.getDefault().post(model);
                        Intent intent = new Intent(mContext, MainActivityTab.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);

                    }
                });
            }
        }
        else
        {
            // A null or empty list hides the popular label and builds no labels.
            headerBinding.hotLabel.setVisibility(View.GONE);
        }
    }
}
