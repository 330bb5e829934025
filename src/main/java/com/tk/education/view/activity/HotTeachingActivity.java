/*
 * Shows a teacher's product page as a single "details" tab inside a pager with a MagicIndicator
 * title strip. initData copies the product fields from the launching intent into the view model,
 * asks it to set the title, and then builds the tabs.
 */
package com.tk.education.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.tk.education.R;
import com.tk.education.binding.ActivityHotTeachingBinding;
import com.tk.education.viewModel.HotTeachVmodel;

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

public class HotTeachingActivity extends BaseActivity<HotTeachVmodel> {
    /**
     * Only one title, so the strip holds a single tab and getCount returns 1.
     */
    private String[] tabTitles = {"详情"};

    @Override
    protected Class getViewModelClass() {
        return HotTeachVmodel.class;
    }

    @Override
    protected void initData() {
        viewModel.teacherName = getIntent().getStringExtra("teacherName");
        viewModel.productName = getIntent().getStringExtra("productName");
        viewModel.productCode = getIntent().getStringExtra("productCode");
        viewModel.originalPrice = getIntent().getStringExtra("");
        viewModel.sourceDataBase = getIntent().getStringExtra("sourceDataBase");
        // Runs after the extras are copied, so the view model already holds the fields sent by the
        // caller.
        viewModel.setTitle();
        initTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_teaching;
    }

    @Override
    public void updateData(Object o, int what) {

    }

    /**
     * Sets the view model's fragment adapter on the pager, then builds a tab strip. The titles
     * fade from black to red and switch the pager when tapped. A 4 px red line sits under the
     * selected tab, and dividers are drawn only between titles, so none appear with one tab.
     * ViewPagerHelper.bind keeps the strip and the pager scrolling together.
     */
    public void initTabs() {
        viewModel.bind.viewPager.setAdapter(viewModel.getAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode stretches the titles to fill the strip's width.
        commonNavigator.setAdjustMode(true); // 自适应模式
        commonNavigator.setSkimOver(true);
        // 底部线条自定义相关
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // The count is read from tabTitles, so adding a title adds a tab, and the pager
            // adapter must then supply a page for it.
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
        // A limit of 3 keeps every page alive here, since there is only one.
        viewModel.bind.viewPager.setOffscreenPageLimit(3);
        // Always opens on the first tab.
        viewModel.bind.viewPager.setCurrentItem(0, true);
    }
}
