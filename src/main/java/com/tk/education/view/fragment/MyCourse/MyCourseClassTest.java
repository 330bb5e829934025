/*
 * Sets up the same layout and view model type as the purchased-course list: it fills the
 * empty-state text from the string resource, makes the recycler view a vertical list without
 * pull-to-refresh, load-more or nested scrolling, and attaches the view model's adapter. It makes
 * no data request from initView, so the list shows whatever the adapter already holds.
 */
package com.tk.education.view.fragment.MyCourse;

import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.binding.MyCourseClassHasBinding;
import com.tk.education.viewModel.MyCourseTestVModel;

import library.view.BaseFragment;

public class MyCourseClassTest extends BaseFragment<MyCourseTestVModel> {
    @Override
    public <T> void postEvent(T o) {

    }

    @Override
    protected void initView() {
        ((MyCourseClassHasBinding)viewModel.bind).emptyText.setText(context.getResources().getString(R.string.emptyInfo));
        ((MyCourseClassHasBinding)viewModel.bind).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((MyCourseClassHasBinding)viewModel.bind).recyclerView.setPullRefreshEnabled(false);
        ((MyCourseClassHasBinding)viewModel.bind).recyclerView.setLoadingMoreEnabled(false);
        ((MyCourseClassHasBinding)viewModel.bind).recyclerView.setNestedScrollingEnabled(false);
        ((MyCourseClassHasBinding)viewModel.bind).recyclerView.setAdapter(viewModel.getAdapter());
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
