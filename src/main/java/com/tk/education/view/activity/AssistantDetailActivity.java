/*
 * Shows a course product screen with a video player above a two-tab pager. initView copies the
 * launching intent's extras into the view model, sizes the player and builds the tabs through
 * initTabs. The pager's pages come from the view model's adapter. playVideo and prepareVideo are
 * public entry points that load a URL into the one shared player, and both write the videoUrl and
 * videoTitle fields. Playback is released on pause, and back presses go to the player before the
 * activity.
 */
package com.tk.education.view.activity;

import android.content.Context;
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
import com.tk.education.databinding.ActivityAssistantDetailBinding;
import com.tk.education.viewModel.AssistantDetailVModel;

import library.app.AppConfig;
import library.tools.glideTools.GlideUtils;
import library.tools.ToastUtil;
import library.view.BaseActivity;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AssistantDetailActivity extends BaseActivity<AssistantDetailVModel> {
    private static final String TAG = AssistantDetailActivity.class.getSimpleName();
    /**
     * Holds the last URL given to playVideo or prepareVideo; playVideo compares against it to
     * ignore a repeat request.
     */
    String videoUrl;
    String videoTitle;
    private String[] tabTitles = new String[]{"详情", "试听"};
    /**
     * The player is one third of the screen width, read once when the activity object is built;
     * for example, a 1080 px wide screen gives 360 px.
     */
    private final int playerHeight = AppConfig.screenWidth / 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status and navigation bar colors need API 21. These window settings are applied before
        // super.onCreate, so they are in place before the base class's onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Drops the translucent bars and lets the layout extend under the status bar, so the
            // transparent bar colors set below show the content behind them.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //全屏显示
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected Class getViewModelClass() {
        return AssistantDetailVModel.class;
    }

    @Override
    public void updateData(Object data, int type) {
    }

    @Override
    protected void initView() {
        // Extras are copied into the view model before the tabs are built, and any missing extra
        // is stored as null. After this, the price is shown and the player is given its computed
        // height.
        viewModel.teacherName = getIntent().getStringExtra("teacherName");
        viewModel.productName = getIntent().getStringExtra("productName");
        viewModel.productCode = getIntent().getStringExtra("productCode");
        viewModel.originalPrice = getIntent().getStringExtra("originalPrice");
        viewModel.orderNo = getIntent().getStringExtra("orderNo");
        viewModel.from = getIntent().getStringExtra("from");
        ((ActivityAssistantDetailBinding) viewModel.bind).priceText.setText("¥" + viewModel.originalPrice);
        ((ActivityAssistantDetailBinding) viewModel.bind).videoPlayer.getLayoutParams().height = playerHeight;
        initTabs();
        // When opened from the course-test list the buy bar is hidden; TextUtils.equals returns
        // false for a null from, so the bar stays visible then.
        if (TextUtils.equals("MyCourseTestVModel", viewModel.from)) {
            ((ActivityAssistantDetailBinding) viewModel.bind).buyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assistant_detail;
    }

    /**
     * The pager's pages come from the view model's adapter. The tab strip is a CommonNavigator
     * bound to that pager, so tapping a title and swiping the pager stay in step.
     */
    public void initTabs() {
        ((ActivityAssistantDetailBinding) viewModel.bind).viewPager.setAdapter(viewModel.getAdapter(getSupportFragmentManager()));
        final CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title blends from black to the accent color as its page becomes the
                // selected one.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E43729"));
                simplePagerTitleView.setPadding(0, AssistantDetailActivity.this.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp), 0, AssistantDetailActivity.this.getResources().getDimensionPixelOffset(R.dimen.dimen_15dp));
                // Tapping a title moves the pager to the same index, so the order of tabTitles has
                // to match the adapter's page order.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ActivityAssistantDetailBinding) viewModel.bind).viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_NORMAL);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                // The line height is a raw pixel value of 4, not converted from dp.
                indicator.setLineHeight(4);
                indicator.setColors(Color.parseColor("#E43729"));
                return indicator;
            }
        });
        ((ActivityAssistantDetailBinding) viewModel.bind).magicIndicator.setNavigator(commonNavigator);
        // The title container exists only once setNavigator has attached the navigator, so these
        // divider settings have to follow that call. Dividers are drawn only between titles.
        LinearLayout linearLayout = commonNavigator.getTitleContainer();
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(UIUtil.dip2px(context, 15));
        linearLayout.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));
        // Forwards pager scroll and selection events to the indicator. The offscreen limit of 3
        // exceeds the two pages, so both tab pages stay alive while switching.
        ViewPagerHelper.bind(((ActivityAssistantDetailBinding) viewModel.bind).magicIndicator, ((ActivityAssistantDetailBinding) viewModel.bind).viewPager);
        ((ActivityAssistantDetailBinding) viewModel.bind).viewPager.setOffscreenPageLimit(3);
        ((ActivityAssistantDetailBinding) viewModel.bind).viewPager.setCurrentItem(0, true);
    }

    /**
     * An empty URL only shows a toast. A URL equal to the stored one shows a toast and returns
     * without restarting. Otherwise every player is released, this player is set up, and its start
     * button is clicked in code to begin playback. prepareVideo writes the same field, so calling
     * this with the URL just prepared takes the repeat branch.
     */
    public void playVideo(String videoUrl, String videoTitle) {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.showShort("暂无视频");
        } else {
            if (TextUtils.equals(this.videoUrl, videoUrl)) {
                ToastUtil.showShort("正在播放该视频");
                return;
            }
            this.videoUrl = videoUrl;
            this.videoTitle = videoTitle;
            JZVideoPlayer.releaseAllVideos();
            ((ActivityAssistantDetailBinding) viewModel.bind).videoPlayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, videoTitle);
            ((ActivityAssistantDetailBinding) viewModel.bind).videoPlayer.startButton.performClick();
        }
    }

    /**
     * Loads a URL into the player without starting it. The thumbnail is fetched from the video URL
     * plus a query suffix, and the URL and title are stored for playVideo's repeat check.
     */
    public void prepareVideo(String videoUrl, String videoTitle) {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.showShort("暂无视频");
        } else {
            GlideUtils.loadImage(context, videoUrl + "?vframe/png/offset/1", ((ActivityAssistantDetailBinding) viewModel.bind).videoPlayer.thumbImageView);
            this.videoUrl = videoUrl;
            this.videoTitle = videoTitle;
            ((ActivityAssistantDetailBinding) viewModel.bind).videoPlayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, this.videoTitle);
        }
    }

    @Override
    public void onBackPressed() {
        // JZVideoPlayer.backPress returns true when the player consumed the press, for example by
        // leaving full screen. Only when it returns false does the activity handle back.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops any playback once the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
