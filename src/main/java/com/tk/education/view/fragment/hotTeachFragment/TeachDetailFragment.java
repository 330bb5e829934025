/*
 * Shows one product's detail: the three values passed at construction are stored as fragment
 * arguments, read back in initView and handed to the view model, which fills a header banner
 * pager, a coupon list and a footer WebView. The banner's auto-scroll and dot indicator follow the
 * page count, which is set while the pager is built, again after the request starts, and whenever
 * the view model pushes an Integer through updateView. The pager, list adapter and WebView are all
 * configured before the detail request is made.
 */
package com.tk.education.view.fragment.hotTeachFragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.tk.education.R;
import com.tk.education.binding.TeachDetailLayoutBinding;
import com.tk.education.viewModel.TeachDetailVModel;

import java.lang.reflect.Field;

import library.app.AppConfig;
import library.tools.viewWidget.FixedSpeedScroller;
import library.tools.viewWidget.autoViewPager.MyPageChangeListener;
import library.tools.viewWidget.autoViewPager.SlideImageLayout;
import library.view.BaseFragment;

/**
 * Detail page for one product: a header banner pager with dot indicator, a coupon list and a
 * footer WebView, all reached through the view model's binding.
 */
public class TeachDetailFragment extends BaseFragment<TeachDetailVModel>{

    private String detailId;
    private String detailType;
    private String detailSource;

    public TeachDetailFragment() {
    }

    /**
     * Arguments are kept in a Bundle, so a fragment rebuilt by the system through the empty
     * constructor loads the same product.
     */
    @SuppressLint("ValidFragment")
    public TeachDetailFragment(String detailId,String detailType,String detailSource) {
        // initView reads exactly these three keys. The empty constructor sets no arguments, so a
        // fragment built only through it has a null getArguments() there.
        Bundle arguments = new Bundle();
        arguments.putString("detailId", detailId);
        arguments.putString("detailType", detailType);
        arguments.putString("detailSource", detailSource);
        setArguments(arguments);
    }

    public int getSuppCount(){
        return viewModel.getSuppCount();
    }

    @Override
    public <T> void updateView(T date) {
        // An Integer from the view model is taken as the new banner page count. Any other payload
        // is ignored.
        if(date instanceof Integer){
            updateBanner((Integer) date);
        }
    }

    @Override
    protected void initView() {
        // The fields are refilled from the arguments on every initView, so they match what the
        // constructor stored.
        detailId = getArguments().getString("detailId");
        detailType = getArguments().getString("detailType");
        detailSource = getArguments().getString("detailSource");
        viewModel.bind.headerLayout.pagerLayout.setVisibility(View.VISIBLE);
        initViewPager();
        viewModel.bind.listView.setAdapter(viewModel.getConponsAdapter());
        initWebView();
        // The request is made only after the list adapter and WebView settings are in place. The
        // updateBanner call that follows re-reads the pager size the view model holds at that
        // moment.
        viewModel.getProductDetail(detailId, detailType, detailSource);
        updateBanner(viewModel.getViewPagerSize());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.teach_detail_layout;
    }

    @Override
    protected Class<TeachDetailVModel> getViewModelClass() {
        return TeachDetailVModel.class;
    }

    public void initViewPager(){
        viewModel.bind.headerLayout.viewPager.setAdapter(viewModel.getAdapter());
        try {
            // Replaces ViewPager's private mScroller field with a FixedSpeedScroller, so page
            // changes animate with the duration set from AppConfig.shortTimeout. If the field
            // cannot be reached, the exception is swallowed and the pager keeps its stock
            // scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewModel.bind.headerLayout.viewPager.getContext(), new AccelerateInterpolator());
            field.set(viewModel.bind.headerLayout.viewPager, scroller);
            scroller.setmDuration(AppConfig.shortTimeout);
        }catch (Exception e){
        }
        // Sets auto-scroll and the indicator from whatever count the view model holds before any
        // detail is loaded.
        updateBanner(viewModel.getViewPagerSize());
        viewModel.bind.headerLayout.viewPager.setDirection(AppConfig.longTimeout);
    }

    /**
     * The dot indicator is created on the first updateBanner call and reused by every later call.
     */
    private SlideImageLayout slideLayout;
    private void updateBanner(int size) {
        // More than one page turns auto-scroll on and shows the dots, and setStopScroll gets
        // false. Zero or one page turns auto-scroll off, hides the dots and passes true. For
        // example, size 3 gives a scrolling banner with three dots, and size 1 gives a still
        // banner with no dots.
        if(size > 1){
            viewModel.bind.headerLayout.viewPager.startAutoScroll();
        }else{
            viewModel.bind.headerLayout.viewPager.stopAutoScroll();
        }
        // The dots view and page-change listener are added only on the first call, so repeated
        // calls neither stack listeners nor add duplicate views. Later calls only resize the dots
        // through updateCircle.
        if(slideLayout == null){
            slideLayout = new SlideImageLayout(getActivity(),size);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(12,R.id.viewPager);
            params.addRule(11);
            // Margins are in pixels, so the dots sit 20 px in from the right and 10 px up from the
            // bottom.
            params.setMargins(0,0,20,10);
            viewModel.bind.headerLayout.pagerLayout.addView(slideLayout.getLayout(),params);
            viewModel.bind.headerLayout.viewPager.addOnPageChangeListener(new MyPageChangeListener(viewModel.bind.headerLayout.viewPager,slideLayout));
        }else
            slideLayout.updateCircle(size);
        slideLayout.getLayout().setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        viewModel.bind.headerLayout.viewPager.setStopScroll(size > 1 ? false : true);
    }

    public void initWebView(){
        // Pinch zoom is supported while the built-in zoom controls are off. Because
        // setDisplayZoomControls only matters when built-in controls are on, the later call to it
        // shows nothing.
        viewModel.bind.footerLayout.infomationView.getSettings().setBuiltInZoomControls(false);
        viewModel.bind.footerLayout.infomationView.getSettings().setSupportZoom(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setUseWideViewPort(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setLoadWithOverviewMode(true);
        //设置不使用缓存
        viewModel.bind.footerLayout.infomationView.getSettings().setAppCacheEnabled(false);
        viewModel.bind.footerLayout.infomationView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        viewModel.bind.footerLayout.infomationView.getSettings().setDomStorageEnabled(true);

        //下面开始设置属性
        viewModel.bind.footerLayout.infomationView.getSettings().setDisplayZoomControls(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setUseWideViewPort(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setAllowFileAccess(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setSupportMultipleWindows(true);

        viewModel.bind.footerLayout.infomationView.getSettings().setJavaScriptEnabled(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setDatabaseEnabled(true);
        viewModel.bind.footerLayout.infomationView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持JS交互
        // The argument is a percentage, so the page opens at 5 percent scale.
        viewModel.bind.footerLayout.infomationView.setInitialScale(5);//对WebView中的内容进行适应屏幕的缩放

        //在5.0以下，即4.4或以下默认允许网页和图片互访，但是在5.0或者以上则是禁止的，这个时候需要手动进行设置。
        if(Build.VERSION.SDK_INT >= 21){
            //允许的SDK版本大于21时，处理默认为MIXED_CONTENT_NEVER_ALLOW的方式
            viewModel.bind.footerLayout.infomationView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //不阻塞网络图片的加载
        viewModel.bind.footerLayout.infomationView.getSettings().setBlockNetworkImage(false);
        // SINGLE_COLUMN reflows the page content into one column as wide as the view.
        viewModel.bind.footerLayout.infomationView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }
}
