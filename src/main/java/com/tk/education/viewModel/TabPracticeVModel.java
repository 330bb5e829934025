/*
 * Drives the chapter list of the practice tab. getChapter fetches a subject tree, keeps the
 * children of its first root as the rows, records chapter and section codes in global config, and
 * restores expanded flags on reload. onClick toggles which row is expanded or opens the problem
 * screen. getAdapter and headBinding must be set first, since every load path uses both the
 * adapter and setEmtpyData.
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
import com.tk.education.adapter.TabPriacticeAdapter;
import com.tk.education.binding.TabPracticeBinding;
import com.tk.education.binding.TabPracticeHeadBinding;
import com.tk.education.bean.TabSubjectBean;
import com.tk.education.model.TabPracticeChildModel;
import com.tk.education.model.TabPracticeModel;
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

public class TabPracticeVModel extends BaseVModel<TabPracticeBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private Gson gson = new GsonBuilder().create();
    private TabPriacticeAdapter adapter;
    /**
     * The parse type is the root list, while data holds only the children taken from the first
     * root, so the two element types differ.
     */
    private Type type = new TypeToken<List<TabPracticeModel>>() {
    }.getType();
    public List<TabPracticeChildModel> data = new ArrayList<>();
    public TabPracticeHeadBinding headBinding;//头部view

    /**
     * Header and footer are attached only when the adapter is first built; later calls ignore the
     * views passed in.
     */
    public RecyclerView.Adapter getAdapter(View header, View footer) {
        if (adapter == null) {
            adapter = new TabPriacticeAdapter(mContext, R.layout.tab_practice_item, data);
            adapter.setHeaderView(header);
            adapter.setFooterView(footer);
        }
        adapter.setOnClickListener(this);
        return adapter;
    }

    /**
     * 点击事件的处理
     */

    @Override
    public void onClick(View view, int position, String msg) {
        // An empty action means a plain tap, which opens the problem screen with no row data.
        if (TextUtils.isEmpty(msg)) {
            Intent intent = new Intent(mContext, ProblemActivity.class);
            updataFragmnetView.startActivity(intent, false);
        } else if (TextUtils.equals("-1", msg)) {
            //收缩
            TabPracticeChildModel model = data.get(position);
            // Collapsing affects only the tapped row.
            model.setShow(false);
        } else if (TextUtils.equals("+1", msg)) {
            //展开
            for (int i = 0; i < data.size(); i++) {
                // Expanding is exclusive: every row is collapsed before the tapped one opens.
                data.get(i).setShow(false);
            }
            TabPracticeChildModel model = data.get(position);
            model.setShow(true);
        }
        // The redraw runs for every action, including unknown ones.
        adapter.notifyDataSetChanged();
    }

    public void getChapter(final boolean isNew) {
        // Without both a sequence number and a subject id no request is sent; the rows are cleared
        // and the empty view shown.
        if (TextUtils.isEmpty(AppConfig.SubjectInfo.subjectSequenceNbr) || TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamId)) {
            data.clear();
            setEmtpyData();
            adapter.notifyDataSetChanged();
        } else {
            TabSubjectBean tabSubjectBean = new TabSubjectBean();
            tabSubjectBean.setLoginId(SpManager.getLString("phone"));
            tabSubjectBean.setSequenceNbr(AppConfig.SubjectInfo.subjectSequenceNbr);
            tabSubjectBean.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
            tabSubjectBean.setUserId(SpManager.getLString("userId"));
            ApiRequest request = new ApiRequest();
            request.setRequestMethod("GET");
            request.setPath("/v1/systemctl/treeSubject/tree/rootTreeSubejctInfos/tree/publicV2");
            request.setBsrqBean(tabSubjectBean);
            subscription = RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(mContext, false) {
                @Override
                public void onSuccess(ApiResponse response) {
                    // Maps each old row index to its expanded flag. It is filled only when isNew
                    // is false, so a fresh load restores nothing.
                    final Map<Integer, Boolean> map = new HashMap<>();
                    if (!isNew) {
                        //提前保存每个报告的展开状态
                        for (int i = 0; i < data.size(); i++) {
                            map.put(i, data.get(i).isShow());
                        }
                    }
                    // Clearing and notifying happen before the posted task, so the old rows
                    // disappear first.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    // Parsing and refilling run in a task queued on the RecyclerView.
                    bind.recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //赋值
                                List<TabPracticeModel> newDatas = gson.fromJson(response.getResult() + "", type);
                                // The normal path needs at least one root with at least one child;
                                // for example, one root holding three chapters yields three rows.
                                if (newDatas != null && newDatas.size() != 0 && newDatas.get(0).getChild() != null && newDatas.get(0).getChild().size() != 0) {
                                    // The first chapter's code is recorded. secondSectionCode is
                                    // set only when that chapter has two or more sections, and
                                    // otherwise keeps its earlier value.
                                    AppConfig.ChapterInfo.chapterCode = newDatas.get(0).getChild().get(0).getChaptersCode();
                                    // This reads getChild() of the first child without a null
                                    // check; a null there throws, data stays cleared, and the
                                    // catch shows the empty view.
                                    if (newDatas.get(0).getChild().get(0).getChild().size() >= 2)
                                        AppConfig.ChapterInfo.secondSectionCode = newDatas.get(0).getChild().get(0).getChild().get(1).getChaptersCode();
                                    // The list is cleared again right before the refill, so only
                                    // the first root's children end up in data.
                                    data.clear();
                                    data.addAll(newDatas.get(0).getChild());
                                    // Flags are restored by index only when the old and new counts
                                    // match: with 4 and 4 each row gets its old flag back, and
                                    // with 4 and 5 none is restored.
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
                                } else {
                                    if (newDatas != null && newDatas.size() > 0 && newDatas.get(0).getChild() != null && newDatas.get(0).getChild().size() > 0) {
                                        AppConfig.ChapterInfo.firstSectionCode = newDatas.get(0).getChild().get(0).getChild().get(0).getChaptersCode();
                                    } else {
                                        AppConfig.ChapterInfo.firstSectionCode = "";
                                    }
                                    // With no rows, the list and header are hidden and the empty
                                    // layout is shown.
                                    setEmtpyData();
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                // Parse or tree-walk errors are printed, and the views are then
                                // synced to whatever data holds.
                                e.printStackTrace();
                                setEmtpyData();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // On error the current rows stay and only the message is shown as a toast.
                    ToastUtil.showShort(msg);
                }
            });
        }
    }

    private void setEmtpyData() {
        // Rows, header and empty layout switch together on whether data is empty.
        bind.recyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        headBinding.getRoot().setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
