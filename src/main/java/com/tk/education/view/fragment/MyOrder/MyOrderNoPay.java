/*
 * Fills this screen from the course view model and the purchased-course layout. initView sets the
 * empty-state text, makes the recycler view a plain vertical list without pull-to-refresh,
 * load-more or nested scrolling, and attaches the view model's adapter. It loads the list through
 * getHasListData only when the view model holds no data yet.
 */
package com.tk.education.view.fragment.MyOrder;

import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.binding.MyCourseClassHasBinding;
import com.tk.education.viewModel.MyCourseTestVModel;

import library.view.BaseFragment;

public class MyOrderNoPay extends BaseFragment<MyCourseTestVModel> {
    @Override
    public <T> void postEvent(T o) {

    }

    @Override
    protected void initView() {
        // Passing the resource id lets the text view resolve the string itself, so no
        // getResources().getString lookup is needed.
        viewModel.bind.emptyText.setText(R.string.emptyInfo);
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.recyclerView.setNestedScrollingEnabled(false);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        if (viewModel.data.size() == 0)
            viewModel.getHasListData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mycourse_classhas;
    }

    @Override
    protected Class<MyCourseTestVModel> getViewModelClass() {
        return MyCourseTestVModel.class;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
