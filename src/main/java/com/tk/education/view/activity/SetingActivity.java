/*
 * Shows the settings screen, leaving the title, listeners and displayed info to the view model and
 * routing the about-us entry's clicks to the activity itself. On destroy it dismisses and cancels
 * the shared update progress dialog in UpdateUtils.pBar when one exists.
 */
package com.tk.education.view.activity;

import com.tk.education.R;
import com.tk.education.viewModel.SetingVModel;

import library.tools.updateServer.UpdateUtils;
import library.view.BaseActivity;

public class SetingActivity extends BaseActivity<SetingVModel> {
    @Override
    protected Class<SetingVModel> getViewModelClass() {
        return SetingVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setTitle();
        viewModel.initListener();
        viewModel.setInfo();
        viewModel.bind.aboutUsView.setText("关于示例学堂");
        // Passing the activity means the click reaches the activity's own onClick handler.
        viewModel.bind.aboutUsView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting;
    }

    @Override
    public void updateData(Object o, int eventTag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is held in a static field, so it is closed here rather than left tied to a
        // finished activity.
        if (UpdateUtils.pBar != null) {
            UpdateUtils.pBar.dismiss();
            UpdateUtils.pBar.cancel();
        }
    }
}
