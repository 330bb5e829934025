/*
 * Runs the launch screen. It clears login info when the stored agency code differs from a fixed
 * value, and copies the saved exam name, id and sequence number into AppConfig.IndustryInfo. It
 * then shows either a video or a still image depending on the app preference "isVideo". With no
 * preference it sends message 1 to the view model's handler after 2 seconds; otherwise the view
 * model checks permissions and plays. CountServer starts on creation, UpdateServer and
 * DownLoadServer start when the screen is destroyed, and the video pauses and resumes at its saved
 * position.
 */
package com.tk.education.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.tk.education.R;
import com.tk.education.viewModel.StartVModel;

import library.app.AppConfig;
import library.server.CountServer;
import library.server.DownLoadServer;
import library.server.UpdateServer;
import library.tools.MPermissionUtils;
import library.tools.commonTools.CommUtil;
import library.tools.manager.SpManager;
import library.view.BaseActivity;

public class StartActivity extends BaseActivity<StartVModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected Class getViewModelClass() {
        return StartVModel.class;
    }

    @Override
    public void updateData(Object o, int eventTag) {
    }

    @Override
    protected void initData() {
        // Prefixing with "" turns a null value into the text "null", which never matches, so a
        // missing code also clears login info.
        if (!TextUtils.equals("" + SpManager.getLString("agencyCode"), "1101051010")) {
            SpManager.clearLoginInfo();
        }

        AppConfig.IndustryInfo.findExamName = SpManager.getLString("findExamName");
        AppConfig.IndustryInfo.findExamId = SpManager.getLString("findExamId");
        AppConfig.IndustryInfo.findExamSequenceNbr = SpManager.getLString("findExamSequenceNBR");

        viewModel.startType = SpManager.getAppString("isVideo");
        boolean isVideo = TextUtils.equals("v", viewModel.startType);
        // Only "v" shows the video; every other value, including empty, shows the image.
        viewModel.bind.videoView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        viewModel.bind.startImage.setVisibility(isVideo ? View.GONE : View.VISIBLE);

        // Only the empty case sets the image resource and schedules the delayed message.
        if (TextUtils.isEmpty(viewModel.startType)) {
            viewModel.bind.startImage.setImageResource(CommUtil.getImageIdByName("s1101051010"));
            viewModel.handler.sendEmptyMessageDelayed(1, 2000);
        } else {
            viewModel.checkPermissionPlay();
        }
        startService(new Intent(context, CountServer.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The update and download services start only as the launch screen goes away.
        startService(new Intent(StartActivity.this, UpdateServer.class));
        startService(new Intent(StartActivity.this, DownLoadServer.class));
    }

    private long pausePosition = 0;

    @Override
    protected void onPause() {
        // Saves the playback position before stopping, since stopPlayback discards it.
        pausePosition = viewModel.bind.videoView.getCurrentPosition();
        viewModel.bind.videoView.stopPlayback();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Position 0 means nothing to restore; the value is reset after use so later resumes start
        // fresh.
        if (pausePosition > 0) {
            viewModel.bind.videoView.seekTo((int) pausePosition);
            pausePosition = 0;
        }
        super.onResume();
        viewModel.bind.videoView.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are handed to MPermissionUtils before the framework's own handling.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
