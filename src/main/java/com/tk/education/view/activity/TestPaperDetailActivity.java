/*
 * Shows a paper's introduction page. Listeners are set up first, then the paper's sequence number,
 * agency code, paper code, flags and type are copied from the intent into the view model. The view
 * model then sets the title and requests the paper detail and introduction. Finally the exam list
 * gets its adapter and the scroll view is moved to the top.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.TestPaperDetailVModel;

import library.view.BaseActivity;

/**
 * 试卷介绍页
 */
public class TestPaperDetailActivity extends BaseActivity<TestPaperDetailVModel> {
    @Override
    protected Class getViewModelClass() {
        return TestPaperDetailVModel.class;
    }

    @Override
    protected void initData() {
        // Listener setup reads none of the extras, so it can run before they are stored.
        viewModel.initListener();

        viewModel.sequenceNbr = getIntent().getStringExtra("sequenceNBR");
        viewModel.agencyCode = getIntent().getStringExtra("agencyCode");
        viewModel.paperCode = getIntent().getStringExtra("paperCode");
        viewModel.isCollection = getIntent().getBooleanExtra("isCollection",false);
        viewModel.sharePaper = getIntent().getBooleanExtra("sharePaper",false);
        viewModel.pagerType = getIntent().getStringExtra("pagerType");
        // These calls come after the extras are stored in the view model they run on.
        viewModel.setTitle();
        viewModel.getPagerDetail();
        viewModel.getPagerIntroduce();
        viewModel.bind.examList.setAdapter(viewModel.getAdapter());
        // Scrolls to the top so the page opens at its start.
        viewModel.bind.scrollView.smoothScrollTo(0,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_paper_detail;
    }

    @Override
    public void updateData(Object o, int eventTag) {

    }
}
