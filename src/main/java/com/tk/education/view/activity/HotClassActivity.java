/*
 * Plays course videos in a JZVideoPlayer above two tabs, a catalogue and a details page, and shows
 * a price bar that can be hidden. initData copies the launching intent's extras into the view
 * model, sizes the player and builds the tabs. playVideo and loadVideo share the videoUrl and
 * videoTitle fields, which decide whether a request restarts the current clip or loads a new one.
 * Player callbacks and the back key are reported as "videoState" broadcasts carrying the current
 * URL.
 */
package com.tk.education.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.jzvd.JZVideoPlayer;

import com.tk.education.R;
import com.tk.education.binding.HotClassBinding;
import com.tk.education.callback.Callback;
import com.tk.education.viewModel.HotClassVModel;

import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.glideTools.GlideUtils;
import library.view.BaseActivity;
import library.viewModel.EventModel;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HotClassActivity extends BaseActivity<HotClassVModel> implements Callback {
    private static final String TAG = HotClassActivity.class.getSimpleName();
    /**
     * Player height in pixels, a third of AppConfig.counter; e.g. 1920 gives 640.
     */
    private final int videoHeight = AppConfig.counter / 3;
    private String[] tabTitles = {"目录", "详情"};
    /**
     * URL and title of the clip now set on the player, written by playVideo and loadVideo and sent
     * in every state broadcast.
     */
    String videoUrl, videoTitle;

    /**
     * On API 21 and up, the status and navigation bars are made transparent and the layout is
     * drawn behind them; this is set up before super.onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class getViewModelClass() {
        return HotClassVModel.class;
    }

    @Override
    protected void initData() {
        // Routes the player's own back button to this activity's onClick, which treats it as a
        // back press.
        viewModel.bind.videoPlayer.backButton.setOnClickListener(this);
        viewModel.teacherName = getIntent().getStringExtra("teacherName");
        viewModel.productName = getIntent().getStringExtra("productName");
        viewModel.productCode = getIntent().getStringExtra("productCode");
        viewModel.productExam = getIntent().getStringExtra("productExam");
        viewModel.originalPrice = getIntent().getStringExtra("");
        viewModel.sourceDataBase = getIntent().getStringExtra("sourceDataBase");
        viewModel.orderNo = getIntent().getStringExtra("orderNo");
        viewModel.from = getIntent().getStringExtra("from");
        viewModel.payStatus = getIntent().getIntExtra("payStatoriginalPriceus  ", 1);
        viewModel.bind.priceText.setText("¥" + viewModel.originalPrice);
        // The new height is written into the existing LayoutParams.
        viewModel.bind.videoPlayer.getLayoutParams().height = videoHeight;
        viewModel.bind.videoPlayer.setVideoCallBack(this);
        initTabs();
        // The price bar is hidden when the caller is the course-test screen or payStatus is 0; a
        // missing extra gives payStatus 1, so the bar stays visible.
        if (TextUtils.equals("MyCourseTestVModel", viewModel.from) || viewModel.payStatus == 0) {
            viewModel.bind.buyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assistant_detail;
    }

    @Override
    public void updateData(Object o, int what) {

    }

    /**
     * Pairs the view model's fragment pager with a MagicIndicator tab strip. Each title turns from
     * black to red as its page is selected and jumps the pager when tapped. A 4 px red line marks
     * the current tab, and vertical dividers separate the titles. ViewPagerHelper.bind keeps the
     * strip in step with the pager's scrolling.
     */
    public void initTabs() {
        viewModel.bind.viewPager.setAdapter(viewModel.getAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true); // 自适应模式
        commonNavigator.setSkimOver(true);
        // 底部线条自定义相关
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E43729"));
                simplePagerTitleView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.dimen_15dp), 0, getResources().getDimensionPixelOffset(R.dimen.dimen_15dp));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewModel.bind.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                indicator.setLineHeight(4);
                indicator.setColors(Color.parseColor("#E43729"));
                return indicator;
            }
        });

        viewModel.bind.magicIndicator.setNavigator(commonNavigator);
        LinearLayout contentContainer = commonNavigator.getTitleContainer();
        contentContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        contentContainer.setDividerPadding(UIUtil.dip2px(context, 15.0d));
        contentContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));
        ViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.viewPager);
        // A limit of 3 is more than the two tabs need, so neither fragment is torn down when
        // switching.
        viewModel.bind.viewPager.setOffscreenPageLimit(3);
        viewModel.bind.viewPager.setCurrentItem(0, true);
    }

    /**
     * An empty URL only shows a toast. For the URL already loaded, the start button is clicked
     * unless the player state is 3, in which case a toast is shown instead. For a new URL, every
     * player is released first, the clip is set up and playback starts at once.
     */
    public void playVideo(String videoUrl, String videoTitle) {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.showShort("暂无视频");
        } else {
            if (TextUtils.equals(this.videoUrl, videoUrl)) {
                if (viewModel.bind.videoPlayer.currentState != 3) {
                    viewModel.bind.videoPlayer.startButton.callOnClick();
                } else {
                    ToastUtil.showShort("正在播放该视频");
                }
            } else {
                this.videoUrl = videoUrl;
                this.videoTitle = videoTitle;
                JZVideoPlayer.releaseAllVideos();
                viewModel.bind.videoPlayer.setUp(videoUrl, 0, videoTitle);
                viewModel.bind.videoPlayer.startButton.performClick();
            }
        }

    }

    /**
     * Loads a clip without starting it. The thumbnail URL is the video URL with any query removed,
     * plus a fixed suffix; e.g. "v.mp4?t=9" becomes "v.mp4" before the suffix is added. Because
     * videoUrl is stored here, a later playVideo with the same URL takes the start-button path.
     */
    public void loadVideo(String videoUrl, String videoTitle) {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.showShort("暂无视频");
        } else {
            String temp;
            if (videoUrl.contains("?")) {
                // split takes a regular expression, so the question mark must be escaped.
                String[] parts = videoUrl.split("\\?");//转义字符
                temp = parts[0];
            } else {
                temp = videoUrl;
            }
            GlideUtils.loadImage(context, temp + "?vframe/png/offset/1", viewModel.bind.videoPlayer.thumbImageView);
            this.videoUrl = videoUrl;
            this.videoTitle = videoTitle;
            viewModel.bind.videoPlayer.setUp(videoUrl, 0, this.videoTitle);
        }

    }

    /**
     * Only when the player does not consume the back press is an "unregister" state broadcast sent
     * and the activity closed.
     */
    @Override
    public void onBackPressed() {
        if (!JZVideoPlayer.backPress()) {
            Intent intent = new Intent();
            intent.putExtra("videoState", "unregister");
            intent.setAction("videoState");
            sendBroadcast(intent);
            super.onBackPressed();
        }
    }

    /**
     * Releasing every player here stops playback whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * Each of the three player callbacks sends the same "videoState" action, with play, pause or
     * complete as the state and the current URL attached.
     */
    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        intent.putExtra("videoState", "play");
        intent.putExtra("videoUrl", videoUrl);
        intent.setAction("videoState");
        sendBroadcast(intent);
    }

    @Override
    public void onFailure() {
        Intent intent = new Intent();
        intent.putExtra("videoState", "pause");
        intent.putExtra("videoUrl", videoUrl);
        intent.setAction("videoState");
        sendBroadcast(intent);
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent();
        intent.putExtra("videoState", "complete");
        intent.putExtra("videoUrl", videoUrl);
        intent.setAction("videoState");
        sendBroadcast(intent);
    }

    /**
     * Returning true signs this activity up for events, which arrive in onEventMainThread.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel eventModel) {
        switch (eventModel.eventType) {
            // Event type 20004 hides the price bar. The null check covers an event that arrives
            // before the view model exists.
            case 20004:
                if (viewModel != null) {
                    viewModel.bind.buyLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
