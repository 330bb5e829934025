/*
 * Runs a question-bank tab made of a title bar, two progress bars, a paged header grid with its
 * own dots, a problem pager with a title indicator, and an auto-scrolling image banner. initView
 * builds each part in turn and then asks the view model for the exam list and images. Results come
 * back through onDataChanged: a List shows the exam popup, "1" refreshes the subject title, and
 * "img" resizes the banner. onResume and bus events repeat those requests. Both dot layouts are
 * created on first use and only updated after that.
 */
package com.tk.education.view.fragment.tabFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.tk.education.R;
import com.tk.education.adapter.TkHeaderGridAdapter;
import com.tk.education.binding.TabTkBinding;
import com.tk.education.view.activity.ExamNewSelectActivity;
import com.tk.education.viewModel.TabTKVModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.tools.viewWidget.FixedSpeedScroller;
import library.tools.viewWidget.MyViewPagerHelper;
import library.tools.viewWidget.autoViewPager.MyPageChangeListener;
import library.tools.viewWidget.autoViewPager.SlideImageLayout;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabTK extends BaseFragment<TabTKVModel> {
    /**
     * Null until the first updateBanner call adds it to bannerLayout; later calls only change its
     * dot count.
     */
    private SlideImageLayout slideImageLayout;
    /**
     * Stays null when the header grid has one page or fewer, which is why onPageSelected checks it
     * before moving a dot.
     */
    private SlideImageLayout headerSlideLayout;
    /**
     * getTitleView adds each title view here in the order the navigator asks for them.
     */
    private List<SimplePagerTitleView> tabTitleViews = new ArrayList<>();
    /**
     * The array length sets the navigator's title count, and each index is the problemPager page
     * that its title opens.
     */
    private final String[] titles = {"练习"};

    @Override
    public <T> void onDataChanged(T bean) {
        // A List payload opens the popup under the top bar. Any other payload is compared as a
        // string, so null becomes "null" and matches nothing.
        if(bean instanceof List){
            viewModel.selectPopupWindow.showAsDropDown(viewModel.bind.baseTitle.baseLayoutTop);
            viewModel.selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Puts the closed drop-down arrow back on the title when the popup goes away.
                    viewModel.bind.baseTitle.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop_down, 0);
                }
            });
        }else{
            if(TextUtils.equals("" + bean, "changeExam")){

            }else if(TextUtils.equals("" + bean, "1")){
                // When the subject name is null or empty, the title shows the fixed placeholder
                // "暂无科目" instead.
                viewModel.setBaseTilte(TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamName) ? "暂无科目" : AppConfig.SubjectInfo.subjectExamName);
            }else if(TextUtils.equals("" + bean, "img")){
                if(viewModel != null){
                    // Uses getViewPagerSize, the same getter initViewPager reads for its first
                    // count.
                    updateBanner(viewModel.getViewPagerSize());
                }
            }

        }
    }
    @Override
    protected void initView() {
        viewModel.bind.baseTitle.baseLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_switch_test, 0, 0, 0);
        viewModel.setRightBtnShow(false);
        viewModel.setLeftBtnShow(true);
        // The left button opens ExamNewSelectActivity and then posts "bank_change_hot" so bus
        // subscribers learn of the switch.
        viewModel.bind.baseTitle.baseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent switchExam = new Intent(context, ExamNewSelectActivity.class);
                launchActivity(switchExam, false);
                postEvent("bank_change_hot");
            }
        });
        viewModel.bind.baseTitle.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop_down, 0);
        viewModel.bind.baseTitle.titleText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dimen_6dp));
        viewModel.bind.baseTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_footprint, 0, 0, 0);

        // Both progress bars use the same grey for their first and third colors and differ only in
        // the middle one. Each counts up to 100.
        viewModel.bind.pinkProgress.setColor(Color.parseColor("#D8D8D8"), Color.parseColor("#FE48A6"), Color.parseColor("#D8D8D8"));
        viewModel.bind.pinkProgress.setMaxCount(100);
        viewModel.bind.rightTmnum.setText(viewModel.bind.pinkProgress.getCurrentCount());
        viewModel.bind.rightTmnum.setText(viewModel.bind.pinkProgress.getCurrentCount());

        viewModel.bind.coralProgress.setColor(Color.parseColor("#D8D8D8"), Color.parseColor("#FD776C"), Color.parseColor("#D8D8D8"));
        viewModel.bind.coralProgress.setMaxCount(100);
        viewModel.bind.nowRightTmnum.setText(viewModel.bind.coralProgress.getCurrentCount());
        // The header grid, problem tabs and banner are all built before the two requests, so
        // results arriving early find their views in place.
        initHeaderTabs();
        initProblemTabs();
        initViewPager();

        viewModel.getExamList(false);
        viewModel.getImgs();
    }

    /**
     * Dots for the header grid are added only when the adapter has more than one page, counted
     * once at this point. A single-page grid gets no dots, and its page listener then does
     * nothing.
     */
    private void initHeaderTabs(){
        TkHeaderGridAdapter adapter = viewModel.getTkHeaderAdapter();
        viewModel.bind.tkHeaderGrid.setAdapter(adapter);
        viewModel.bind.tkHeaderGrid.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(headerSlideLayout != null){
                    headerSlideLayout.changeCircleBG(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if(adapter.getCount() > 1){
            initHeaderSlide(adapter.getCount());
        }
    }

    private void initProblemTabs(){
        viewModel.bind.problemPager.setAdapter(viewModel.getTKProblemAdapter(getChildFragmentManager()));
        // The height becomes the larger of the layout height and half of AppConfig.counter, using
        // integer division. For example, 300 with a counter of 1000 becomes 500, while 600 stays
        // 600. A MATCH_PARENT (-1) or WRAP_CONTENT (-2) height is below any positive half, so it
        // is replaced too.
        int height = viewModel.bind.problemPager.getLayoutParams().height;
        // 高度至少为 AppConfig.counter 的一半
        viewModel.bind.problemPager.getLayoutParams().height = height > AppConfig.counter / 2 ? height : AppConfig.counter / 2;

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode splits the bar's width evenly between the titles.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView tabTitle = new ColorTransitionPagerTitleView(context);
                tabTitleViews.add(tabTitle);
                tabTitle.setText(titles[index]);
                tabTitle.setNormalColor(Color.BLACK);
                tabTitle.setSelectedColor(Color.parseColor("#E43729"));
                // The 18 dp vertical padding sets the tab bar's height.
                tabTitle.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.dimen_18dp), 0, getResources().getDimensionPixelOffset(R.dimen.dimen_18dp));
                tabTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only moves the pager. MyViewPagerHelper.bind further down makes
                        // the indicator follow.
                        viewModel.bind.problemPager.setCurrentItem(index);
                    }
                });
                return tabTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Match-edge mode draws the line across the whole title cell, not just the text.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                indicator.setLineHeight(4);
                indicator.setColors(Color.parseColor("#E43729"));
                return indicator;
            }
        });
        viewModel.bind.magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, inset 15 dp from top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));

        MyViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.problemPager);
    }

    private void initViewPager(){
        viewModel.bind.viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch asks the banner's third ancestor not to intercept, so the scrolling
                // container does not take horizontal swipes. This relies on the banner having at
                // least three parent levels in the layout. Returning false still lets the pager
                // handle the event.
                viewModel.bind.viewpager.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        viewModel.bind.viewpager.setAdapter(viewModel.getViewPagerAdapter());
        // 设置图片滚动速度
        try {
            Field mScroller = null;
            // ViewPager's private mScroller is replaced by reflection so slides take
            // AppConfig.shortTimeout with an accelerating curve. If this throws, the exception is
            // dropped and the default scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewModel.bind.viewpager.getContext(),
                    new AccelerateInterpolator());
            mScroller.set(viewModel.bind.viewpager, scroller);
            // 设置切换动画的持续时间
            scroller.setmDuration(AppConfig.shortTimeout);
        } catch (Exception e) {
        }
        // This first call uses the adapter's page count before images load; the "img" callback
        // resizes the banner later.
        updateBanner(viewModel.getViewPagerSize());
        // 设置滚动方向
        viewModel.bind.viewpager.setDirection(AppConfig.longTimeout);
    }

    /**
     * Scrolling, swiping and dots are on only when size is above 1. For example, 4 pages scroll
     * and show four dots, while 1 page stops and hides them. The page-change listener that moves
     * the dots is added only on the first call, so it is never registered twice.
     */
    private void updateBanner(int size){
        if (size > 1) {
            viewModel.bind.viewpager.startAutoScroll();
        } else {
            viewModel.bind.viewpager.stopAutoScroll();
        }
        if(slideImageLayout == null) {

            slideImageLayout = new SlideImageLayout(getActivity(), size);
            RelativeLayout.LayoutParams bootomParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bootomParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.viewPager);
            bootomParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Pins the dots to the bottom-right corner, with margins of 20 and 10 raw pixels.
            bootomParam.setMargins(0, 0, 20, 10);
            viewModel.bind.bannerLayout.addView(slideImageLayout.getLayout(), bootomParam);

            viewModel.bind.viewpager.addOnPageChangeListener(new MyPageChangeListener(viewModel.bind.viewpager, slideImageLayout));
        }else{
            slideImageLayout.updateCircle(size);
        }
        slideImageLayout.getLayout().setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        viewModel.bind.viewpager.setStopScroll(size > 1 ? false : true);
    }

    /**
     * Centres the dots 34 raw pixels above the grid's bottom on the first call. Any later call
     * only changes the dot count.
     */
    private void initHeaderSlide(int size){
        if(headerSlideLayout == null) {
            headerSlideLayout = new SlideImageLayout(getActivity(), size);
            RelativeLayout.LayoutParams bootomParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bootomParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.tkHeaderGrid);
            bootomParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

            bootomParam.setMargins(0,0,0,34);
            viewModel.bind.layoutViewpager.addView(headerSlideLayout.getLayout(), bootomParam);
        }else{
            headerSlideLayout.updateCircle(size);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_tk;
    }

    @Override
    protected Class<TabTKVModel> getViewModelClass() {
        return TabTKVModel.class;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(((AppConfig.Flags) null).enabled){
            ((AppConfig.Flags) null).enabled = false;
        }
        // The null check covers a resume before the view model exists. Each resume then reloads
        // images and sets the title with the same placeholder rule as "1".
        if(viewModel != null){
            viewModel.getImgs();
            viewModel.setBaseTilte(TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamName) ? "暂无科目" : AppConfig.SubjectInfo.subjectExamName);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel em) {
        // Nothing runs while viewModel is null. 10001 sets isFirst and then reloads the exam list
        // and images. 10009 and 10011 both select page 0, and 10010 selects page 1. Other event
        // types are ignored.
        if (viewModel != null) {
            switch (em.eventType) {
                case 10001:
                    viewModel.isFirst = true;
                    viewModel.getExamList(false);
                    viewModel.getImgs();
                    break;
                case 10009:
                    viewModel.bind.problemPager.selectPage(0);
                    break;
                case 10010:
                    viewModel.bind.problemPager.selectPage(1);
                    break;
                case 10011:
                    viewModel.bind.problemPager.selectPage(0);
                    break;
            }
        }
    }
}
