/*
 * The screen shows two tabs, 试题 and 试卷, over a ViewPager whose pages come from the view model. A
 * MagicIndicator strip shows the tabs with a red underline and a vertical divider between them,
 * and it is kept in sync with the pager in both directions.
 */
package com.tk.education.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.binding.ActivityCollectionBinding;
import com.tk.education.viewModel.CollectionVModel;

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

public class CollectionActivity extends BaseActivity<CollectionVModel> {

    //    分类栏目标题
    private final String[] tabTitles = {"试题", "试卷"};
    @Override
    protected Class getViewModelClass() {
        return CollectionVModel.class;
    }

    @Override
    protected void initData() {
        viewModel.setTitle();
        // The mark uses the extra key spelled commonProblenMark and is 0 when the extra is
        // missing. It is stored before initTabs builds the pager adapter.
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        initTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void updateData(Object o, int what) {

    }

    private void initTabs() {
        viewModel.bind.viewPager.setAdapter(viewModel.getViewPagerAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from tabTitles, so the view model's pager needs at least as
                // many pages for setCurrentItem(index) to hit a real page.
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour moves between black and the red accent as the page is swiped.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E43729"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title only moves the pager; the strip then follows through
                        // the ViewPagerHelper binding below.
                        viewModel.bind.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_NORMAL);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                indicator.setLineHeight(4.0F);
                indicator.setColors(Color.parseColor("#E43729"));
                return indicator;
            }
        });
        viewModel.bind.magicIndicator.setNavigator(commonNavigator);
        // The title container is created when the navigator attaches to the indicator, so the
        // dividers can only be set after setNavigator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));
        ViewPagerHelper.bind(viewModel.bind.magicIndicator,
                viewModel.bind.viewPager);
        // The limit equals the tab count, 2, so both pages stay alive and are not rebuilt when the
        // user switches tabs.
        viewModel.bind.viewPager.setOffscreenPageLimit(tabTitles.length);
    }
}
