/*
 * Shows product details as an image banner with a dot indicator, a coupon list and a WebView.
 * Arguments arrive through the three-argument constructor. initView wires the banner, the coupon
 * adapter and the WebView, then asks the view model to fetch details for productCode and orderNo.
 * Integer values passed to updateView resize the dot indicator. indicatorLayout is created on the
 * first showPageIndicator call and reused after that.
 */
package com.tk.education.view.fragment.assistantFragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.tk.education.R;
import com.tk.education.databinding.DetailLayoutBinding;
import com.tk.education.viewModel.DetailVModel;

import java.lang.reflect.Field;

import library.app.AppConfig;
import library.tools.viewWidget.autoViewPager.MyPageChangeListener;
import library.tools.viewWidget.autoViewPager.SlideImageLayout;
import library.tools.viewWidget.FixedSpeedScroller;
import library.view.BaseFragment;

public class DetailFragment extends BaseFragment<DetailVModel> {
    // 图片控制栏
    private SlideImageLayout indicatorLayout;
    private String productCode;
    private String orderNo;
    private String from;

    /**
     * The system uses this constructor when it recreates the fragment; productCode, orderNo and
     * from then stay null.
     */
    public DetailFragment() {
    }

    /**
     * Arguments are held in plain fields rather than a Bundle and are read later in initView.
     */
    @SuppressLint("ValidFragment")
    public DetailFragment(String productCode, String orderNo, String from) {
        this.productCode = productCode;
        this.orderNo = orderNo;
        this.from = from;
    }

    @Override
    protected void initView() {
        // The banner is set up first so that indicatorLayout exists before the page listener
        // receives it.
        initViewPager();
        ((DetailLayoutBinding) viewModel.bind).couponList.setAdapter(viewModel.getConponsAdapter());
        // Opened from the course-test list, the banner's buy info is hidden; a null from leaves it
        // visible.
        if (TextUtils.equals(from, "MyCourseTestVModel")) {
            ((DetailLayoutBinding) viewModel.bind).bannerLayout.buyInfoLayout.setVisibility(View.GONE);
        }
        initWebView();
        viewModel.getProductDetail(productCode, orderNo);
        // indicatorLayout already exists at this point, so this call only refreshes the dot count
        // to the view model's current page count.
        showPageIndicator(viewModel.getViewPagerSize());
    }

    @Override
    public <T> void updateView(T data) {
        // Only Integer payloads are handled, and each is taken as a new banner page count; other
        // types are ignored.
        if (data instanceof Integer) {
            showPageIndicator((Integer) data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_layout;
    }

    @Override
    protected Class<DetailVModel> getViewModelClass() {
        return DetailVModel.class;
    }

    public void initViewPager() {
        ((DetailLayoutBinding) viewModel.bind).bannerLayout.viewPager.setAdapter(viewModel.getAdapter());
        try {
            // Swaps ViewPager's private mScroller by reflection for a FixedSpeedScroller, so page
            // changes use an accelerating interpolator and AppConfig.scrollDuration in place of
            // the default timing.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(((DetailLayoutBinding) viewModel.bind).bannerLayout.viewPager.getContext(), new AccelerateInterpolator());
            mField.set(((DetailLayoutBinding) viewModel.bind).bannerLayout.viewPager, mScroller);
            mScroller.setmDuration(AppConfig.scrollDuration);
        } catch (Exception e) {
        }
        // Building the indicator here, before the listener is added, means the listener is handed
        // an existing indicatorLayout rather than null.
        showPageIndicator(viewModel.getViewPagerSize());
        // 轮播图
        ((DetailLayoutBinding) viewModel.bind).bannerLayout.viewPager.addOnPageChangeListener(new MyPageChangeListener(((DetailLayoutBinding) viewModel.bind).bannerLayout.viewPager, indicatorLayout));
        ((DetailLayoutBinding) viewModel.bind).bannerLayout.viewPager.setDirection(AppConfig.scrollDirection);
    }

    /**
     * The first call builds a dot layout for size pages and adds it to the banner container; later
     * calls only update the count. For example, a first call with 0 and a later one with 3 leave
     * one layout, updated to 3.
     */
    private void showPageIndicator(int size) {
        if (indicatorLayout == null) {
            // 轮播的小圆圈
            indicatorLayout = new SlideImageLayout(getActivity(), size);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.viewPager);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Margins are raw pixels, 20 on the right and 10 at the bottom, keeping the dots just
            // inside the banner's bottom-right corner.
            params.setMargins(0, 0, 20, 10);
            ((DetailLayoutBinding) viewModel.bind).bannerLayout.bannerContainer.addView(indicatorLayout.getLayout(), params);
        } else
            indicatorLayout.updateCircle(size);
    }

    /**
     * Zoom is turned off, and the page is fitted to the view's width and laid out in a single
     * column. With LOAD_NO_CACHE each load goes to the network, and DOM storage, database and
     * JavaScript are enabled.
     */
    public void initWebView() {
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setBuiltInZoomControls(false);
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setSupportZoom(false);
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setUseWideViewPort(true);
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setLoadWithOverviewMode(true);
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setAppCacheEnabled(false);
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setDomStorageEnabled(true);//开启DOM支持
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setDisplayZoomControls(true);
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setUseWideViewPort(true);//当页面宽度大于WebView宽度时，缩小使页面宽度等于WebView宽度
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setAllowFileAccess(true);// 允许访问文件
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setSupportMultipleWindows(true);
        //设置WebView属性，能够执行Javascript脚本
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setJavaScriptEnabled(true);
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setDatabaseEnabled(true);//开启数据库支持

        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//js能够自动打开窗口
        // setMixedContentMode exists only from API 21; older versions keep their default handling
        // of mixed content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setBlockNetworkImage(false);

        ((DetailLayoutBinding) viewModel.bind).webLayout.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }
}
