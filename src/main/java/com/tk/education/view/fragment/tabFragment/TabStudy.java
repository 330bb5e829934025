/*
 * Shows a study tab made of an auto-scrolling image banner and a two-page pager of hot content,
 * with all views, adapters and the drop-down popup held by the view model. initView sets up the
 * title bar, builds the tab titles and indicator over hotPager, sets up the banner and then asks
 * the view model for images. The view model answers through onDataChanged: a List opens the popup
 * under the top bar, and "img" resizes the banner to the new image count. Bus events either reload
 * data or jump hotPager to a page. The banner's dot layout is created by the first updateBanner
 * call and reused after that.
 */
package com.tk.education.view.fragment.tabFragment;

import android.content.Context;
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
import com.tk.education.binding.TabStudyBinding;
import com.tk.education.viewModel.TabStudyVModel;

import java.lang.reflect.Field;
import java.util.List;

import library.app.AppConfig;
import library.tools.commonTools.StatusBarUtil;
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

public class TabStudy extends BaseFragment<TabStudyVModel> {
    /**
     * The array length sets how many titles the navigator builds, and each index is also the
     * hotPager page that its title opens, so the order must match the adapter's pages.
     */
    private final String[] titles = {"热门课程", "热门教辅"};

    /**
     * Null until the first updateBanner call adds it to pagerLayout; later calls only change its
     * dot count, so views are never stacked.
     */
    private SlideImageLayout slideImageLayout;

    /**
     * A List payload means there are options to show in the popup. Any other payload is compared
     * by its string form, so a null bean becomes "null" and matches no branch.
     */
    @Override
    public <T> void onDataChanged(T bean) {
        if(bean instanceof List){
            viewModel.selectPopupWindow.showAsDropDown(rootView.findViewById(R.id.base_layout_top));
            // The dismiss listener puts the closed drop-down arrow back on the title whenever the
            // popup goes away.
            viewModel.selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    viewModel.bind.baseTitle.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop_down, 0);
                }
            });
        }else if(TextUtils.equals("" + bean, "changeExam")){

        }else if(TextUtils.equals("" + bean, "img")){
            if(viewModel != null){
                // The count comes from getImgSize here, while initBanner passes getViewPagerSize.
                updateBanner(viewModel.getImgSize());
            }
        }
    }

    @Override
    protected void initView() {
        viewModel.setLeftBtnShow(false);
        viewModel.bind.myScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });
        viewModel.bind.emptyLayout.emptyImage.setImageResource(R.mipmap.pic_rd);
        viewModel.bind.emptyLayout.emptyText.setText(R.string.empty_tk_main);
        viewModel.setLeftBtnShow(false);
        viewModel.setRightBtnShow(false);
        // Removing the click listener makes a tap on the hidden left slot do nothing.
        viewModel.bind.baseTitle.baseLeft.setOnClickListener(null);
        viewModel.bind.baseTitle.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop_down, 0);
        viewModel.bind.baseTitle.titleText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dimen_6dp));
        viewModel.bind.baseTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_footprint, 0, 0, 0);
        // The tabs and banner are set up before getImgs runs, so an early "img" callback finds the
        // adapter and the dot host ready.
        initTabs();
        initBanner();

        viewModel.getImgs();
    }

    private void initTabs(){
        // The page fragments go on the child fragment manager, so they belong to this fragment
        // rather than to the activity.
        viewModel.bind.hotPager.setAdapter(viewModel.getHotAdapter(getChildFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode splits the bar's width evenly between the two titles.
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
                tabTitle.setText(titles[index]);
                tabTitle.setNormalColor(Color.BLACK);
                tabTitle.setSelectedColor(Color.parseColor("#E43729"));
                tabTitle.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.dimen_14dp), 0, getResources().getDimensionPixelOffset(R.dimen.dimen_14dp));
                tabTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only moves the pager. MyViewPagerHelper.bind further down makes
                        // the indicator follow.
                        viewModel.bind.hotPager.setCurrentItem(index);
                    }
                });
                return tabTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setBackgroundResource(R.drawable.tk_pagerbg);
                indicator.setLineHeight(4);
                // In wrap-content mode the line fits the title text. The negative offset stretches
                // it 60 px past each edge of that text, and its height is 4 raw pixels.
                indicator.setXOffset(-60);
                indicator.setColors(Color.parseColor("#E43729"));
                return indicator;
            }
        });
        viewModel.bind.magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, so two titles get one vertical line, inset 15 dp from
        // top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));

        MyViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.hotPager);

        // A limit of 2 keeps both pages alive off screen, so switching tabs does not rebuild them.
        viewModel.bind.hotPager.setOffscreenPageLimit(2);
        viewModel.bind.hotPager.setCurrentItem(0, true);
        viewModel.bind.hotPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch asks the parent not to intercept, so the enclosing scroll view does
                // not take horizontal swipes. Returning false still lets the pager handle the
                // event itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    private void initBanner() {
        // 初始化viewpager
        viewModel.bind.viewPager.setAdapter(viewModel.getViewPagerAdapter());
        // 设置图片滚动速度
        try {
            Field mScroller = null;
            // ViewPager's private mScroller is swapped by reflection for a FixedSpeedScroller, so
            // page changes run over AppConfig.shortTimeout with an accelerating curve. If the
            // lookup or the set throws, the exception is dropped and the default scroller stays in
            // place.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewModel.bind.viewPager.getContext(),
                    new AccelerateInterpolator());
            mScroller.set(viewModel.bind.viewPager, scroller);
            // 设置切换动画的持续时间
            scroller.setmDuration(AppConfig.shortTimeout);
        } catch (Exception e) {
        }
        // This first call uses the page count the adapter has before images arrive. The "img"
        // callback calls updateBanner again later.
        updateBanner(viewModel.getViewPagerSize());
        // 设置滚动方向
        viewModel.bind.viewPager.setDirection(AppConfig.longTimeout);
    }

    /**
     * Auto-scroll, dots and swiping are turned on only for more than one page. For example, size 3
     * starts scrolling, shows three dots and sets stop-scroll to false. Size 0 or 1 stops
     * scrolling, hides the dots and sets stop-scroll to true. The page-change listener that moves
     * the dots is added only on the first call, so it is never registered twice.
     */
    private void updateBanner(int size){
        if (size > 1) {
            viewModel.bind.viewPager.startAutoScroll();
        } else {
            viewModel.bind.viewPager.stopAutoScroll();
        }
        if(slideImageLayout == null){
            slideImageLayout = new SlideImageLayout(getActivity(), size);
            RelativeLayout.LayoutParams bootomParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bootomParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.viewPager);
            bootomParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Pins the dots to the bottom-right corner, with margins of 20 and 10 raw pixels.
            bootomParam.setMargins(0, 0, 20, 10);
            viewModel.bind.pagerLayout.addView(slideImageLayout.getLayout(), bootomParam);

            viewModel.bind.viewPager.addOnPageChangeListener(new MyPageChangeListener(viewModel.bind.viewPager, slideImageLayout));
        }else{
            slideImageLayout.updateCircle(size);
        }
        slideImageLayout.getLayout().setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        viewModel.bind.viewPager.setStopScroll(size > 1 ? false : true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_study;
    }

    @Override
    protected Class<TabStudyVModel> getViewModelClass() {
        return TabStudyVModel.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the tab comes back into view, the title is set again and images are requested
        // again.
        viewModel.setBaseTilte(((AppConfig.IndustryInfo) null).findExamName);
        viewModel.getImgs();
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        viewModel.bind.baseTitle.getRoot().setPadding(0, StatusBarUtil.getStatusHeight(getActivity()), 0, 0);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel em) {
        // 10001 sets isEvent and then reloads the exam list and images, and it runs only when
        // viewModel exists. 20001 and 20002 select hotPager pages 0 and 1 without that check.
        // Other event types are ignored.
        switch (em.eventType) {
            case 10001:
                if (viewModel != null) {
                    viewModel.isEvent = true;
                    viewModel.getExamList(false);
                    viewModel.getImgs();
                }
                break;
            case 20001:
                // 热门课程
                viewModel.bind.hotPager.selectPage(0);
                break;
            case 20002:
                // 热门教辅
                viewModel.bind.hotPager.selectPage(1);
                break;
            default:
                break;
        }
    }
}
