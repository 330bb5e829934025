/*
 * Exam selection page that stores an agency code, shows the view model's list and loads it. Back
 * either closes the page normally or, when the page was not opened with selectFromMain, needs two
 * presses within two seconds to exit the whole app. Any EventModel arriving on the event bus
 * closes the page.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.ExamSelectVModel;

import java.util.Timer;
import java.util.TimerTask;

import library.tools.ToastUtil;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.view.BaseActivity;
import library.viewModel.EventModel;

/**
 * 选择考试页面
 */
public class ExamSelectActivity extends BaseActivity<ExamSelectVModel> {
    /**
     * The flag is static, so it is shared by every instance of this page and outlives a single
     * instance.
     */
    private static Boolean isExit = false;

    @Override
    protected Class<ExamSelectVModel> getViewModelClass() {
        return ExamSelectVModel.class;
    }

    @Override
    public void updateData(Object arg, int viewId) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // The agency code is written to preferences before the list is requested.
        SpManager.setLString("agencyCode", "1101051010");
        viewModel.bind.setAdapter(viewModel.getAdapter());
        viewModel.bind.listView.setOnItemClickListener(viewModel);
        viewModel.bind.actionButton.setOnClickListener(this);
        viewModel.getSelect();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_select;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the list on each return to the page, so it reflects whatever data the adapter
        // holds by then.
        viewModel.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The extra is false when it is absent, so this page uses the double-press exit unless the
        // caller asked for plain back navigation.
        if (getIntent().getBooleanExtra("selectFromMain", false)) {
            super.onBackPressed();
        } else {
            exitOnDoubleBack();
        }
    }

    /**
     * The first press sets the flag and shows a toast. A second press while the flag is still set
     * exits the app.
     */
    private void exitOnDoubleBack() {
        if (!isExit) {
            isExit = true;
            ToastUtil.showShort("再按一次退出程序");
            Timer tExit = new Timer();
            // The Timer clears the flag on its own background thread after 2000 ms. After that,
            // the next press starts the two-press sequence again.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000);
        } else {
            AppManager.getAppManager().exitApp();
        }
    }

    @Override
    public void onEventMainThread(EventModel notice) {
        closeActivity();
    }

}
