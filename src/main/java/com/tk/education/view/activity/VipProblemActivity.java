/*
 * A two-tab screen whose tab bar is a MagicIndicator `CommonNavigator` tied to a `ViewPager`, with
 * the page adapter taken from the view model. The `commonProblenMark` extra is stored on the view
 * model before `setTitle` runs. Swiping is blocked, so pages change only when a tab title is
 * tapped.
 */
package com.tk.education.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.binding.ActivityVipBinding;
import com.tk.education.viewModel.VipProblemVModel;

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

public class VipProblemActivity extends BaseActivity<VipProblemVModel> {

    /**
     * The navigator creates one tab per entry, and tapping the tab at index `i` selects pager page
     * `i`.
     */
    private final String[] titles = new String[]{"试题", "试卷"};

    @Override
    protected Class getViewModelClass() {
        return VipProblemVModel.class;
    }

    @Override
    protected void initData() {
        // If the extra is absent, the mark defaults to 0.
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.setTitle();
        setupIndicator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void updateData(Object data, int type) {

    }

    private void setupIndicator() {
        viewModel.bind.viewPager.setAdapter(viewModel.getVipAdapter(getSupportFragmentManager()));
        //导航容器
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode makes the two titles share the bar width equally instead of scrolling.
        commonNavigator.setAdjustMode(true);
        //滚动更新
        commonNavigator.setSkimOver(true);
        //添加指示器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // The title's color shifts between black and the red selected color as the pager
                // moves between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E43729"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.bind.viewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // `MODE_MATCH_EDGE` makes the underline as wide as the selected title view.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                indicator.setLineHeight(4);
                indicator.setColors(Color.parseColor("#E43729"));
                return indicator;
            }
        });
        viewModel.bind.magicIndicator.setNavigator(commonNavigator);
        // The title container exists only once `setNavigator` has attached the navigator, so the
        // divider setup has to come after that call.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Adds 15dp of padding, converted to pixels for the current screen, to the divider between
        // the titles.
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // underline and title colors follow the page.
        ViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.viewPager);
        // Keeping up to two pages off screen keeps both tabs' pages alive when switching between
        // them.
        viewModel.bind.viewPager.setOffscreenPageLimit(2);
        viewModel.bind.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch is consumed, so the pager cannot be swiped; only `setCurrentItem`
                // from a tab tap changes the page.
                return true;
            }
        });
    }
}
