/*
 * Drives an expandable chapter list for the selected subject. getChapter loads chapters into the
 * shared data list that the adapter from getAdapter displays. onClick toggles which row is
 * expanded, and a plain tap opens the problem screen. A reload keeps each row's expanded flag when
 * the new list has the same length. getAdapter and headBinding must both be set before getChapter
 * runs, since every branch touches the adapter and setEmtpyData touches the header.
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
import com.tk.education.adapter.TabNotesAdapter;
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

public class TabNoteVModel extends BaseVModel<ChapterLayoutBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private Gson gson = new GsonBuilder().create();
    private TabNotesAdapter adapter;
    private Type type = new TypeToken<List<TkVedioModel>>() {
    }.getType();
    public List<TkVedioModel> data = new ArrayList<>();
    public TabPracticeHeadBinding headBinding;//头部view

    public RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new TabNotesAdapter(mContext, R.layout.tab_practice_item, data);
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    /**
     * 点击事件的处理
     */

    @Override
    public void onClick(View view, int position, String msg) {
        // An empty action string means a plain row tap, which opens the problem screen without
        // passing any row data.
        if (TextUtils.isEmpty(msg)) {
            Intent intent = new Intent(mContext, ProblemActivity.class);
            updataFragmnetView.startActivity(intent, false);
        } else if (TextUtils.equals("-1", msg)) {
            //收缩
            TkVedioModel model = data.get(position);
            model.setShow(false);
        } else if (TextUtils.equals("+1", msg)) {
            //展开
            for (int i = 0; i < data.size(); i++) {
                // Expanding is exclusive: all rows are collapsed first, so tapping row 2 while row
                // 0 is open leaves only row 2 expanded.
                data.get(i).setShow(false);
            }
            TkVedioModel model = data.get(position);
            model.setShow(true);
        }
        // This runs for every branch, including an unknown msg, so the whole list redraws after
        // any click.
        adapter.notifyDataSetChanged();
    }

    public void getChapter(final boolean isNew) {
        // Without both a sequence number and a subject id no request is sent; the list is emptied
        // locally and the empty view shown.
        if (TextUtils.isEmpty(AppConfig.SubjectInfo.subjectSequenceNbr) || TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamId)) {
            data.clear();
            setEmtpyData();
            adapter.notifyDataSetChanged();
        } else {
            TabSubjectBean tabSubjectBean = new TabSubjectBean();
            // Login and user ids are read from stored preferences at call time.
            tabSubjectBean.setLoginId(SpManager.getLString("phone"));
            tabSubjectBean.setSequenceNbr(AppConfig.SubjectInfo.subjectSequenceNbr);
            tabSubjectBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
            tabSubjectBean.setUserId(SpManager.getLString("userId"));
            ApiRequest request = new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/guid/guidLecturesInfo/selectOneChapterInfosForTreeEx");
            request.setBsrqBean(tabSubjectBean);
            subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
                @Override
                public void onSuccess(ApiResponse response) {
                    // Maps each old row index to its expanded flag. It stays empty when isNew is
                    // true, so a fresh load carries no state over.
                    final Map<Integer, Boolean> map = new HashMap<>();
                    if (!isNew) {
                        //提前保存每个报告的展开状态
                        for (int i = 0; i < data.size(); i++) {
                            map.put(i, data.get(i).isShow());
                        }
                    }
                    // The old rows are cleared and the adapter notified now, before a later posted
                    // task adds the new rows.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    // Parsing and refilling run in a task posted to the RecyclerView, after the
                    // clear above has been dispatched.
                    bind.recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            List<TkVedioModel> newDatas = null;
                            // A parse failure is swallowed and leaves newDatas null, which lands
                            // in the empty branch below.
                            try {
                                newDatas = gson.fromJson(response.getResult() + "", type);
                            } catch (Exception e) {

                            }

                            if (newDatas == null || newDatas.size() == 0) {
                                setEmtpyData();
                                adapter.notifyDataSetChanged();
                            } else {
                                data.addAll(newDatas);

                                // Expanded flags are restored by index only when the counts match.
                                // With 5 old rows and 5 new ones each row gets its old flag back;
                                // with 5 and 6 every row keeps whatever flag it was parsed with.
                                if (map.size() == data.size()) {
                                    //不是第一次加载
                                    for (int i = 0; i < map.size(); i++) {
                                        if (map.size() > i) {
                                            boolean isB = map.get(i);
                                            data.get(i).setShow(isB);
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
                public void onError(int errorCode, String msg) {
                    // On error the current rows are left as they are and only a toast is shown.
                    ToastUtil.showShort(msg);
                }
            });
        }
    }

    private void setEmtpyData() {
        // The list and header hide together when there are no rows, and the empty layout shows in
        // their place.
        bind.recyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        headBinding.getRoot().setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
