/*
 * Shows a product's detail page from five strings kept in the fragment's arguments bundle.
 * initView reads them, then sets up the header image pager with a slower, accelerating scroller
 * and a dot indicator. It attaches the list adapter, hides the price area for one caller,
 * configures the footer WebView, and finally requests the product detail. The dot indicator lives
 * in slideImageLayout. The first initSlide call builds it and adds it to the header. Every later
 * call, including those driven by Integer events through postEvent, only changes its dot count.
 */
package com.tk.education.view.fragment.hotClassFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.tk.education.R;
import com.tk.education.binding.DetailBinding;
import com.tk.education.viewModel.DetailVModel;

import java.lang.reflect.Field;

import library.app.AppConfig;
import library.tools.viewWidget.FixedSpeedScroller;
import library.tools.viewWidget.autoViewPager.MyPageChangeListener;
import library.tools.viewWidget.autoViewPager.SlideImageLayout;
import library.view.BaseFragment;

public class DetailFragment extends BaseFragment<DetailVModel> {
    private String productId;
    private String productType;
    private String productSubType;
    /**
     * Built by the first initSlide call and reused afterwards. MyPageChangeListener receives this
     * reference when the pager is set up, so the indicator must exist before that listener is
     * created.
     */
    private SlideImageLayout slideImageLayout;
    private String sourceClass;
    private String extraInfo;

    public DetailFragment() {
    }

    /**
     * These values are kept in a Bundle, so a fragment rebuilt by the system through the empty
     * constructor requests the same product.
     */
    @SuppressLint("ValidFragment")
    public DetailFragment(String productId, String productType, String sourceClass, String productSubType, String extraInfo) {
        Bundle arguments = new Bundle();
        arguments.putString("productId", productId);
        arguments.putString("productType", productType);
        arguments.putString("productSubType", productSubType);
        arguments.putString("sourceClass", sourceClass);
        arguments.putString("extraInfo", extraInfo);
        setArguments(arguments);
    }

    @Override
    public <T> void postEvent(T o) {
        // Integer events are taken as a slide count. Once the indicator exists, initSlide only
        // redraws its dots for that count.
        if (o instanceof Integer)
            initSlide((int) o);
    }

    @Override
    protected void initView() {
        // Each value comes from the bundle written by the five-argument constructor. A missing key
        // gives null, and getArguments() itself is null if only the empty constructor ran.
        productId = getArguments().getString("productId");
        productType = getArguments().getString("productType");
        productSubType = getArguments().getString("productSubType");
        sourceClass = getArguments().getString("sourceClass");
        extraInfo = getArguments().getString("extraInfo");
        initViewPager();
        viewModel.bind.listView.setAdapter(viewModel.getConponsAdapter());
        if (TextUtils.equals(sourceClass, "MyCourseTestVModel"))
            viewModel.bind.headerLayout.priceLayout.setVisibility(View.GONE);
        // The web view is configured before the detail request below, so its settings are already
        // in place when that request runs.
        initWebView();
        // sourceClass is used only for the price-visibility check above. The four other values are
        // what the view model gets for its request.
        viewModel.getProductDetail(productId, productType, productSubType, extraInfo);
        // The indicator already exists from initViewPager, so this call only runs updateCircle
        // with the pager size reported after the detail request.
        initSlide(viewModel.getViewPagerSize());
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

        viewModel.bind.headerLayout.viewPager.setAdapter(viewModel.getAdapter());
        // Reflection replaces ViewPager's private mScroller field with a FixedSpeedScroller, so
        // page changes animate with an accelerating curve over AppConfig.shortTimeout. Any
        // failure, such as a missing or inaccessible field, is swallowed and the pager keeps its
        // default scroller.
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            FixedSpeedScroller scroller = new FixedSpeedScroller(viewModel.bind.headerLayout.viewPager.getContext(),
                    new AccelerateInterpolator());
            mScroller.set(viewModel.bind.headerLayout.viewPager, scroller);
            scroller.setmDuration(AppConfig.shortTimeout);
        } catch (Exception e) {
        }
        // The indicator is created here, before the page-change listener below is given
        // slideImageLayout. Running it after that line would hand the listener null.
        initSlide(viewModel.getViewPagerSize());
        viewModel.bind.headerLayout.viewPager.addOnPageChangeListener(new MyPageChangeListener(
                viewModel.bind.headerLayout.viewPager, slideImageLayout));
        viewModel.bind.headerLayout.viewPager.setDirection(AppConfig.longTimeout);
    }

    private void initSlide(int size) {
        // Only the first call builds and adds the indicator, so pagerLayout never receives a
        // second copy. Later calls keep the same view and pass the new size to updateCircle.
        if (slideImageLayout == null) {
            slideImageLayout = new SlideImageLayout(getActivity(), size);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // ALIGN_PARENT_BOTTOM is an on/off rule, so the non-zero view id simply switches it
            // on. Together with ALIGN_PARENT_RIGHT it pins the dots to the bottom-right corner of
            // pagerLayout.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.viewPager);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Margins are raw pixels, 20 on the right and 10 at the bottom, and are not scaled for
            // screen density.
            layoutParams.setMargins(0, 0, 20, 10);
            viewModel.bind.headerLayout.pagerLayout.addView(slideImageLayout.getLayout(), layoutParams);
        } else
            slideImageLayout.updateCircle(size);

    }

    /**
     * Sets up the footer WebView: zoom is off, and pages are fitted to the screen width in a
     * single column. LOAD_NO_CACHE makes every load go to the network instead of any cached copy.
     * JavaScript, DOM storage, databases, file access and script-opened windows are all allowed.
     */
    public void initWebView() {
        viewModel.bind.footerLayout.infomationView.getSettings().setBuiltInZoomControls(false);
        viewModel.bind.footerLayout.infomationView.getSettings().setSupportZoom(false);

        viewModel.bind.footerLayout.infomationView.getSettings().setUseWideViewPort(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setLoadWithOverviewMode(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setAppCacheEnabled(false);
        viewModel.bind.footerLayout.infomationView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        viewModel.bind.footerLayout.infomationView.getSettings().setDomStorageEnabled(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setDisplayZoomControls(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setUseWideViewPort(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setAllowFileAccess(true); // 设置可以访问文件
        viewModel.bind.footerLayout.infomationView.getSettings().setSupportMultipleWindows(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setJavaScriptEnabled(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setDatabaseEnabled(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Mixed-content mode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some plain-HTTP resources, such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            viewModel.bind.footerLayout.infomationView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        viewModel.bind.footerLayout.infomationView.getSettings().setBlockNetworkImage(false);
        viewModel.bind.footerLayout.infomationView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

}
