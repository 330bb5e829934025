/*
 * Plays one video passed in the launching intent and lists related videos below it.
 * `currentVideoUrl` and `currentVideoTitle` are the state shared by `initData`, `updateData` and
 * `playVideo`. `initData` fills them from the intent and starts playback. A tap on a list entry
 * arrives as `updateData` type 1, which either shows a toast, restarts the same video, or switches
 * the source through `playVideo`. The player is released whenever the screen pauses, and a back
 * press is offered to the player before the activity handles it.
 */
package com.tk.education.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jzvd.JZVideoPlayer;

import com.tk.education.R;
import com.tk.education.binding.ActivityTkvedioDetailBinding;
import com.tk.education.model.TkVedioModel;
import com.tk.education.viewModel.TkVedioVModel;

import java.util.List;

import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.glideTools.GlideUtils;
import library.view.BaseActivity;

public class TkVedioDetailActivity extends BaseActivity<TkVedioVModel> {
    /**
     * One third of `AppConfig.counter` using integer division, so a counter of 1000 gives 333;
     * `initData` uses this value as the player's height.
     */
    private final int thumbHeight = AppConfig.counter / 3;
    //默认视频播放地址
    String currentVideoUrl = "";
    String currentVideoTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `setStatusBarColor` and `setNavigationBarColor` need API 21. The flags are applied
        // before `super.onCreate` runs, so the layout draws behind transparent system bars.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class getViewModelClass() {
        return TkVedioVModel.class;
    }

    @Override
    protected void initData() {
        // The intent must carry `videoUrl`, because `contains` is called on it directly below.
        currentVideoUrl = getIntent().getStringExtra("videoUrl");
        currentVideoTitle = getIntent().getStringExtra("videoInfo");

        String url;
        // The thumbnail request adds its own query string, so any existing query is cut off first.
        // For example, `a.mp4?t=1` becomes `a.mp4`, and the result is `a.mp4?vframe/png/offset/1`.
        if (currentVideoUrl.contains("?")) {
            String[] split = currentVideoUrl.split("\\?");
            url = split[0];
        } else {
            url = currentVideoUrl;
        }

        GlideUtils.loadImage(context, url + "?vframe/png/offset/1", viewModel.bind.videoPlayer.thumbImageView);
        playVideo();
        viewModel.bind.videoPlayer.getLayoutParams().height = thumbHeight;
        viewModel.bind.comListView.listView.setAdapter(viewModel.getAdatper());
        // `videoList` arrives as a `Serializable` extra and is cast to a raw `List` without any
        // check of its element type.
        viewModel.setListData((List) getIntent().getSerializableExtra("videoList"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tkvedio_detail;
    }

    @Override
    public void updateData(Object data, int type) {
        switch (type) {
            case 1:
                TkVedioModel.ChildBean videoBean = (TkVedioModel.ChildBean) data;
                // An entry without a video URL has nothing to play, so the tap only shows a toast.
                if (TextUtils.isEmpty(videoBean.getVideoUrl())) {
                    ToastUtil.showShort("暂无视频");
                } else if (TextUtils.equals(currentVideoUrl, videoBean.getVideoUrl())) {
                    // The tapped entry is the loaded video. It is restarted through the start
                    // button only when the player is not already playing; otherwise a toast says
                    // it is playing.
                    if (viewModel.bind.videoPlayer.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING) {
                        viewModel.bind.videoPlayer.startButton.callOnClick();
                    } else {
                        ToastUtil.showShort("正在播放该视频");
                    }
                } else {
                    // Both fields must be updated before `playVideo`, because `playVideo` reads
                    // them to set up the player.
                    currentVideoUrl = videoBean.getVideoUrl();
                    currentVideoTitle = videoBean.getSectionTitle();
                    playVideo();
                }
                break;
        }
    }

    //改变视频源
    public void playVideo() {
        // Every player instance is released first, so the previous video stops before the same
        // view is set up with the new source.
        JZVideoPlayer.releaseAllVideos();
        viewModel.bind.videoPlayer.setUp(currentVideoUrl, 0, currentVideoTitle);
        // Clicking the start button in code begins playback exactly as a user tap would.
        viewModel.bind.videoPlayer.startButton.callOnClick();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback and frees the player whenever the screen leaves the
        // foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
