/*
 * A list of exam papers for either past exams or mock exams, selected by the `pagerType` extra.
 * The type chooses the screen title, and `getPaperInfoList` loads the list into the adapter from
 * the view model.
 */
package com.tk.education.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.tk.education.R;
import com.tk.education.binding.ActivityYearTopicLayoutBinding;
import com.tk.education.viewModel.YearTopicVModel;

import library.view.BaseActivity;

public class YearTopicActivity extends BaseActivity<YearTopicVModel> {
    /**
     * Stays 0 when `pagerType` matches neither case, and that 0 is then passed to `setTitle`.
     */
    private int titleResId;

    @Override
    protected Class getViewModelClass() {
        return YearTopicVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        // A `switch` on a `String` needs a non-null value, so the intent must carry `pagerType`.
        switch (viewModel.pagerType) {
            case "OLD_EXAMS":
                titleResId = R.string.yearTopicTitle;
                break;
            case "MOCK_EXAMS":
                titleResId = R.string.simulationTitle;
                break;
        }
        viewModel.setTitle(titleResId);
        viewModel.bind.paperList.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.paperList.setAdapter(viewModel.getAdapter());
        // Pull-to-refresh is off, so the list is loaded only by this call.
        viewModel.bind.paperList.setPullRefreshEnabled(false);
        viewModel.getPaperInfoList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_topic_layout;
    }

    @Override
    public void updateData(Object data, int type) {

    }
}
