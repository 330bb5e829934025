/*
 * Shows the user's orders under a tab strip with a single title. initData copies the
 * commonProblenMark extra into the view model and lets it set the title. setupNavigator then fills
 * the ViewPager from getVipAdapter and draws one colour-fading title with a red line indicator. It
 * binds the strip and the pager with ViewPagerHelper. Touches on the pager are consumed, so it
 * cannot be swiped.
 */
package com.tk.education.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.viewModel.MyOrderVModel;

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

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity<MyOrderVModel> {
    /**
     * Holds one title, so getCount returns 1 and the strip shows a single tab.
     */
    private final String[] tabTitles = new String[]{"全部订单"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected Class getViewModelClass() {
        return MyOrderVModel.class;
    }

    @Override
    protected void initData() {
        // getIntExtra falls back to 0 when the extra is missing, so a plain start leaves mark at
        // 0.
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.setTitle();
        setupNavigator();
    }


    @Override
    public void updateData(Object o, int currentTaskTag) {

    }


    private void setupNavigator() {
        // Pages come from getVipAdapter here, while the course screen uses getAdapter.
        viewModel.bind.viewPager.setAdapter(viewModel.getVipAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //栏目数量
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Index comes from the navigator, which asks for getCount() titles, so it can only be 0
                // here.
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E43729"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a single title this click always targets page 0.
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
                indicator.setLineHeight(4f);
                // Same red as the selected title colour, so the line and the active text match.
                indicator.setColors(Color.parseColor("#E43729"));
                return indicator;
            }

        });

        viewModel.bind.magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, so with one title no divider
        // appears; the padding and drawable take effect only if more titles are added.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // UIUtil.dip2px turns 15 into a pixel value for this context before it is used as divider padding.
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));
        // No offscreen page limit is set here, unlike the course screen, so the ViewPager default
        // applies.
        ViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.viewPager);

        /**
         * 禁止左右滑动
         */
        viewModel.bind.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
}
