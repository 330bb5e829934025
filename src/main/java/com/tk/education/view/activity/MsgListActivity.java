/*
 * Shows the message list: initData sets the title and gives the view model's recycler view a
 * vertical linear layout, with pull-to-refresh and load-more both turned off. It then attaches the
 * view model's adapter and requests the data once through getDtData.
 */
package com.tk.education.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.viewModel.MsgListVModel;

import library.view.BaseActivity;

//消息
public class MsgListActivity extends BaseActivity<MsgListVModel> {

    /**
     * @return 返回视图Model
     */
    @Override
    protected Class getViewModelClass() {
        return MsgListVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte(getString(R.string.msgTile));
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        // The adapter is attached before getDtData runs, so loaded items have a list to appear in.
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.getDtData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msglist;
    }

    @Override
    public void updateData(Object o, int currentTaskTag) {

    }
}
