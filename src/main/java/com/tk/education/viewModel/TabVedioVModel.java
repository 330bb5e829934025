/*
 * Drives a chapter list for the current subject, where each chapter can be expanded or collapsed.
 * getChapter loads the chapter tree for the subject stored in AppConfig into data. While reloading
 * it can keep the expanded flags. onClick changes those flags or opens ProblemActivity.
 * setEmtpyData switches between the list, its header and the empty layout depending on whether
 * data is empty. getAdapter must be called, and headBinding set, before getChapter.
 */
package com.tk.education.viewModel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tk.education.R;
import com.tk.education.adapter.TabVedioAdapter;
import com.tk.education.binding.ChapterLayoutBinding;
import com.tk.education.binding.TabPracticeHeadBinding;
import com.tk.education.bean.TabSubjectBean;
import com.tk.education.model.TkVedioModel;
import com.tk.education.view.activity.ProblemActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;
import library.viewModel.BaseVModel;

/**
 * Is the adapter's click listener; the tag passed with a click picks the action.
 */
public class TabVedioVModel extends BaseVModel<ChapterLayoutBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private TabVedioAdapter adapter;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<TkVedioModel>>() {
    }.getType();
    /**
     * Chapters bound to the adapter; each item's show flag records whether it is expanded.
     */
    public List<TkVedioModel> data = new ArrayList<>();

    /**
     * The adapter is built once, but the listener is set again on each call.
     */
    public RecyclerView.Adapter getAdapter() {
        if (adapter == null)
            adapter = new TabVedioAdapter(mContext, R.layout.tab_practice_item, data);
        adapter.setOnClickListener(this);
        return adapter;
    }

    @Override
    public void onClick(View view, int position, String tag) {
        // An empty tag opens ProblemActivity; "-1" collapses the chapter at position; any other
        // tag only triggers the refresh below.
        if (TextUtils.isEmpty(tag)) {
            Intent intent = new Intent(mContext, ProblemActivity.class);
            updataFragmnetView.startActivity(intent, false);
        } else if (TextUtils.equals("-1", tag)) {
            data.get(position).setShow(false);
        } else if (TextUtils.equals("+1", tag)) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setShow(false);
            }
            data.get(position).setShow(true);
        }
        adapter.notifyDataSetChanged();
    }

    public void getChapter(final boolean isNew) {
        // Both the subject sequence number and the subject exam id are needed; if either is
        // missing, the else branch shows the empty state.
        if (!TextUtils.isEmpty(AppConfig.SubjectInfo.subjectSequenceNbr) && !TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamId)) {
            TabSubjectBean bean = new TabSubjectBean();
            bean.setLoginId(SpManager.getLString("phone"));
            bean.setSequenceNbr(AppConfig.SubjectInfo.subjectSequenceNbr);
            bean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
            bean.setUserId(SpManager.getLString("userId"));
            ApiRequest request = new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/guid/CoursesInfo/selectOneChapterInfosForTreeEx");
            request.setBsrqBean(bean);
            subscription = RxRetrofitClient.getClient().execute(request, null,
                    new ProgressCallback(mContext, false) {
                        @Override
                        public void onSuccess(final ApiResponse responseBeanTemp) {
                            // When isNew is false, the expanded flags are saved by index before
                            // data is cleared, so they can be restored after the reload.
                            final Map<Integer, Boolean> map = new HashMap<>();
                            if (!isNew) {
                                for (int i = 0; i < data.size(); i++) {
                                    map.put(i, data.get(i).isShow());
                                }
                            }
                            // The list is emptied and redrawn at once; parsing and refilling are
                            // posted to the RecyclerView so they run in a later pass of its
                            // message queue.
                            data.clear();
                            adapter.notifyDataSetChanged();
                            bind.recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    List<TkVedioModel> dataList = null;
                                    // Any parse exception is caught and ignored, and the list is
                                    // then handled as empty.
                                    try {
                                        dataList = gson.fromJson(responseBeanTemp.getResult() + "", type);
                                    } catch (Exception e) {
                                    }
                                    if (dataList == null || dataList.size() == 0) {
                                        //切换刷新也需要刷新view
                                        setEmtpyData();
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        data.addAll(dataList);
                                        // Flags are restored only when the new count equals the
                                        // old one. For example, 3 chapters before and 3 after copy
                                        // flags by index 0–2; 3 before and 4 after leave all the
                                        // new items as parsed.
                                        if (map.size() == data.size()) {
                                            for (int i = 0; i < map.size(); i++) {
                                                if (map.size() > i) {
                                                    data.get(i).setShow(map.get(i));
                                                }
                                            }
                                        }
                                        setEmtpyData();
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });

                        }

                        @Override
                        public void onError(int errCode, String msg) {
                            ToastUtil.showShort(msg);
                        }
                    });
        } else {
            // Without a subject, old chapters are dropped and the empty layout is shown.
            data.clear();
            setEmtpyData();
            adapter.notifyDataSetChanged();
        }

    }

    private void setEmtpyData() {
        // data.size() decides all three views: when it is zero, the list and header are hidden and
        // emptyLayout is shown; otherwise the reverse.
        bind.recyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        headBinding.getRoot().setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Assigned from outside; setEmtpyData reads it, so it must be set before getChapter.
     */
    public TabPracticeHeadBinding headBinding;
}
