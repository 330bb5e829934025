/*
 * Runs the find tab, which has a title bar whose dropdown shows a chooser popup and whose right
 * button opens a city picker, plus an image banner pager, a horizontal list and a vertical list,
 * all bound through the view model. initView wires these views and starts the list, image and news
 * requests, and onResume and EventBus events repeat the list and image requests. The view model
 * calls back through updateView: a List opens the popup, and "img" resizes the banner from the
 * image count. A saved city goes into the global AppConfig.RegionNames, and closing the picker
 * posts event 10000, which onEventMainThread handles by reloading the list.
 */
package com.tk.education.view.fragment.tabFragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.qiniu.android.utils.StringUtils;
import com.tk.education.R;
import com.tk.education.binding.TabFindBinding;
import com.tk.education.viewModel.TabFindVModel;

import java.lang.reflect.Field;
import java.util.List;

import library.app.AppConfig;
import library.tools.commonTools.KeyboardUtils;
import library.tools.commonTools.StatusBarUtil;
import library.tools.viewWidget.FixedSpeedScroller;
import library.tools.viewWidget.PopAddrSelect;
import library.tools.viewWidget.autoViewPager.MyPageChangeListener;
import library.tools.viewWidget.autoViewPager.SlideImageLayout;
import library.view.BaseFragment;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class TabFind extends BaseFragment<TabFindVModel> implements PopupWindow.OnDismissListener,PopAddrSelect.IcallBack{

    @Override
    public <T> void updateView(T date) {
        if (date instanceof List) {
            // The popup is anchored below the top bar and the title arrow flips to point up. The
            // dismiss listener turns the arrow back down, so the arrow follows the popup's open
            // state.
            viewModel.selectPopupWindow.showAsDropDown(rootView.findViewById(R.id.base_layout_top));
            viewModel.selectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    viewModel.bind.includedTitle.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop_down, 0);
                }
            });
            viewModel.bind.includedTitle.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop_up, 0);
        } else if (TextUtils.equals(date + "", "changeExam")) {

        } else if (date instanceof Integer) {

        } else if (TextUtils.equals(date + "", "img")) {
            if (viewModel != null)
                updateBanner(viewModel.getImgSize());
        }
    }

    @Override
    protected void initView() {
        // Returning false leaves every touch unconsumed, so the list still scrolls and handles
        // taps as usual.
        viewModel.bind.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });
        viewModel.setLeftBtnShow(false);
        viewModel.setRightBtnShow(true);
        viewModel.bind.includedTitle.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop_down, 0);
        viewModel.bind.includedTitle.titleText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dimen_6dp));
        viewModel.bind.includedTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_location, 0, 0, 0);
        viewModel.bind.includedTitle.baseRight.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dimen_6dp));
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.getAdapter().notifyDataSetChanged();
        viewModel.bind.horizontalList.setAdapter(viewModel.getHorizonListAapter());
        viewModel.bind.horizontalList.setOnItemClickListener(viewModel);
        viewModel.bind.includedTitle.baseRight.setOnClickListener(this);
        // The banner pager and its adapter are set up before the requests start, so later
        // updateView calls find them in place.
        initBanner();
        viewModel.getFindDtList();
        viewModel.getImgs();
        viewModel.getBigNews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_find;
    }

    @Override
    protected Class<TabFindVModel> getViewModelClass() {
        return TabFindVModel.class;
    }

    private void initBanner() {
        viewModel.bind.viewPager.setAdapter(viewModel.getViewPagerAdapter());
        try {
            // As in the detail page, mScroller is swapped by reflection for a FixedSpeedScroller
            // with the AppConfig.shortTimeout duration. On failure the stock scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewModel.bind.viewPager.getContext(), new AccelerateInterpolator());
            field.set(viewModel.bind.viewPager, scroller);
            scroller.setmDuration(AppConfig.shortTimeout);
        } catch (Exception e) {
        }
        // The starting indicator state uses the view model's current count. Later resizes come
        // through updateView with "img", which uses getImgSize.
        updateBanner(viewModel.getCount());
        viewModel.bind.viewPager.setDirection(AppConfig.longTimeout);
    }

    private SlideImageLayout slideLayout;

    /**
     * A count above 1 starts auto-scroll and shows the dots. A count of 0 or 1 stops it, hides the
     * dots and sets setStopScroll(true). For example, four images give four dots and scrolling,
     * while one image gives a still banner.
     */
    private void updateBanner(int size) {
        if (size > 1) {
            viewModel.bind.viewPager.startAutoScroll();
        } else
            viewModel.bind.viewPager.stopAutoScroll();
        // The dots view and page-change listener are attached only once, and later calls just
        // resize the dots.
        if (slideLayout == null) {
            slideLayout = new SlideImageLayout(getActivity(), size);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(12, R.id.viewPager);
            params.addRule(11);
            params.setMargins(0, 0, 20, 10);
            viewModel.bind.bannerLayout.addView(slideLayout.getLayout(), params);
            viewModel.bind.viewPager.addOnPageChangeListener(new MyPageChangeListener(viewModel.bind.viewPager, slideLayout));
        } else
            slideLayout.updateCircle(size);
        slideLayout.getLayout().setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        viewModel.bind.viewPager.setStopScroll(size > 1 ? false : true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the title is re-read from AppConfig.IndustryInfo and the city from
        // AppConfig.RegionNames, and the title bar is padded by the status bar height. The list
        // and images are then requested again.
        if (viewModel != null) {
            viewModel.setBaseTilte(AppConfig.IndustryInfo.findExamName);
            viewModel.bind.includedTitle.baseRight.setText(AppConfig.RegionNames.city);
            viewModel.bind.includedTitle.getRoot().setPadding(0, StatusBarUtil.getStatusHeight(getActivity()), 0, 0);
            viewModel.getFindDtList();
            viewModel.getImgs();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Types 10001 and 10002 set isEvent on the view model before reloading. Type 10000 reloads the
     * list without setting it, and type 10008 calls setHorData.
     */
    @Override
    public void onEventMainThread(EventModel event) {
        switch (event.eventType) {
            case 10000:
                if (viewModel != null) {
                    viewModel.getFindDtList();
                }
                break;
            case 10001:
                if (viewModel != null) {
                    viewModel.isEvent = true;
                    viewModel.getImgs();
                }
                break;
            case 10002:
                if (viewModel != null) {
                    viewModel.isEvent = true;
                    viewModel.getFindDtList();
                }
                break;
            case 10008:
                viewModel.setHorData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_right:
                // The keyboard is hidden first. The picker is built on the first click and reused
                // after that, with its district column hidden and this fragment as both its
                // callback and its dismiss listener.
                KeyboardUtils.hideKeywordMethod(getActivity());
                if (addrSelectPopup == null) {
                    addrSelectPopup = new PopAddrSelect(context, viewModel, R.layout.pop_find_addr, this);
                    addrSelectPopup.setIsShowDistrict(View.GONE);
                    addrSelectPopup.setOnDismissListener(this);
                }
                addrSelectPopup.showAtLocation(viewModel.bind.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                break;
        };
    }

    /**
     * These hold the last province and city from setSelect until setSave. The district argument is
     * dropped.
     */
    private String province,citys;
    @Override
    public void setSelect(String pro, String cit, String dis) {
        province = pro;
        citys = cit;
    }

    public PopAddrSelect addrSelectPopup;
    @Override
    public void setSave(View v) {
        // Writes the pending choice into the global region settings and clears the district. If
        // setSelect has not yet been called, both fields are null and are written as null. The
        // title text changes only for a non-blank city.
        AppConfig.RegionNames.province = province;
        AppConfig.RegionNames.city = citys;
        AppConfig.RegionNames.district = "";
        if (!StringUtils.isBlank(citys)) {
            viewModel.bind.includedTitle.baseRight.setText(citys);
        }
        // Dismissing triggers onDismiss, which posts the reload event.
        addrSelectPopup.dismiss();

    }

    @Override
    public void onDismiss() {
        // This is posted on every close of the picker, whether or not a city was saved.
        EventModel event = new EventModel();
        event.eventType = 10000;
        EventBus.getDefault().post(event);
    }
}
