/*
 * Shows a strip of seven day tabs ending today, with one pager page per day, and keeps the tab bar
 * and the pager in step. initData sets the title and then runs initTabs, which fills dayList
 * through initDays before anything reads it. dayList is the shared state: it is handed to the view
 * model's pager adapter and read by the title adapter for its count and labels. The list is
 * ordered oldest first, so index size-1 is today, and both the pager and the indicator select that
 * index. A selected title turns red and a deselected one turns dark, and clicking a title moves
 * the pager.
 */
package com.tk.education.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.model.DataModel;
import com.tk.education.viewModel.DayPracticeVModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import library.view.BaseActivity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Description：每日一练
 */
public class DayPracticeActivity extends BaseActivity<DayPracticeVModel>{
    //返回7天数据
    private List<DataModel> dayList=new ArrayList<>();

    @Override
    protected Class<DayPracticeVModel> getViewModelClass() {
        return DayPracticeVModel.class;
    }

    @Override
    public void updateData(Object arg, int viewId) {

    }

    @Override
    protected void initData() {
        // The title is set first, then the tabs are built; initTabs only runs once per initData
        // call.
        viewModel.setTitle();
        initTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_practice;
    }

    /**
     * The order here matters: initDays must fill dayList before either adapter is created, because
     * both read its size. dayList is never cleared, so a second call would append another seven
     * days and the pager would show fourteen.
     */
    private void initTabs(){
        //构建时间列表
        initDays();
        //设置提断列表
        viewModel.bind.viewPager.setAdapter(viewModel.getAdapter(getSupportFragmentManager(),dayList));
        //选中当天，当天处于最后
        viewModel.bind.viewPager.setCurrentItem(dayList.size()-1);

        // Adjust mode off lets each title keep its own width and the bar scroll sideways, instead
        // of squeezing all seven titles into the screen width.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSkimOver(true);
        // The title adapter is attached before the navigator goes into the indicator, so the
        // indicator gets a navigator that already knows its seven titles.
        commonNavigator.setAdapter(createTitleAdapter());
        viewModel.bind.magicIndicator.setNavigator(commonNavigator);
        //选中当天，当天处于最后
        viewModel.bind.magicIndicator.onPageSelected(dayList.size()-1);
        // The title container is only available after the navigator has been set on the indicator.
        // SHOW_DIVIDER_MIDDLE draws the divider image between titles but not before the first or
        // after the last one.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context,15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));
        // Binding forwards the pager's scroll and selection events to the indicator, so a swipe
        // moves the underline and recolours the titles.
        ViewPagerHelper.bind(viewModel.bind.magicIndicator,viewModel.bind.viewPager);

    }

    /**
     * Builds one title per dayList entry. Each title is a custom layout with the weekday name
     * above the MM-dd date.
     */
    public CommonNavigatorAdapter createTitleAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dayList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // load custom layout
                commonPagerTitleView.setContentView(R.layout.time_layout);
                // The two text views are final so the change listener below can recolour them when
                // the tab's selection changes.
                final TextView week = (TextView) commonPagerTitleView.findViewById(R.id.week);
                final TextView time = (TextView) commonPagerTitleView.findViewById(R.id.time);
                week.setText(dayList.get(index).getWeek());
                time.setText(dayList.get(index).getTime());
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                    }

                    @Override
                    public void onSelected(int i, int i1) {
                        // The selected colour is applied to both lines of the title, so the
                        // weekday and the date change together.
                        week.setTextColor(getResources().getColor(R.color.e43729));
                        time.setTextColor(getResources().getColor(R.color.e43729));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        // Deselected titles go back to the normal text colour; with seven tabs,
                        // six are in this state at any time.
                        week.setTextColor(getResources().getColor(R.color.c242424));
                        time.setTextColor(getResources().getColor(R.color.c242424));
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager, and the link set up by ViewPagerHelper.bind then
                        // updates the indicator.
                        viewModel.bind.viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator draws a red line under the selected title over the tk_pagerbg
                // background. Its colour is parsed from a hex string, not taken from a resource.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                indicator.setLineHeight(4.0f);
                indicator.setColors(Color.parseColor("#E43729"));
                return indicator;
            }
        };
    }

    /**
     * 构建时间列表
     */
    public void initDays(){
        // The calendar starts at the current moment in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        // sdf gives the MM-dd label shown in the tab, and sdf2 gives the full year-month-day value
        // stored as selectTime.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");//当前日期的年月日时间
        // Today's DAY_OF_WEEK is remembered so the loop can flag which entry is today.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // The calendar moves one day ahead so that the first -1 in the loop lands back on today.
        calendar.add(Calendar.DATE, 1);
        // The loop walks backwards through time. If today is a Thursday (DAY_OF_WEEK 5), it makes
        // Thursday, Wednesday and so on back to the previous Friday.
        for(int i=0;i<7;i++){
            calendar.add(Calendar.DATE, -1);
            DataModel dataModel=new DataModel();
            dataModel.setTime(sdf.format(calendar.getTime()));
            dataModel.setWeek(getWeekName(calendar.get(Calendar.DAY_OF_WEEK)));
            dataModel.setSelectTime(sdf2.format(calendar.getTime()));
            //是否是当天
            dataModel.setToday(week==calendar.get(Calendar.DAY_OF_WEEK));
            dayList.add(dataModel);
        }
        // Reversing puts the oldest day at index 0 and today at index 6, which initTabs relies on
        // when it selects size-1.
        Collections.reverse(dayList);

    }

    /**
     * 获取星期名称
     */
    public String getWeekName(int week){
        String weekName="";
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which gives the mapping
        // below. Any other value falls through and returns the empty string.
        switch (week){
            case 7:
                weekName="星期六";
                break;
            case 6:
                weekName="星期五";
                break;
            case 5:
                weekName="星期四";
                break;
            case 4:
                weekName="星期三";
                break;
            case 3:
                weekName="星期二";
                break;
            case 2:
                weekName="星期一";
                break;
            case 1:
                weekName="星期日";
                break;
        }
        return weekName;
    }
}
