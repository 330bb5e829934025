/*
 * The screen shows a web page whose URL, title, news id and collect flags all come from intent
 * extras. The collect button in the title bar is shown only when canCollect is true, its icon
 * follows isCollect, and a tap hands the action to the view model. The back key and the left title
 * button share one path: go back through web history, and once there is none, clear the cache and
 * history and finish.
 */
package com.tk.education.view.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.tk.education.R;
import com.tk.education.binding.ActivityWebViewBinding;
import com.tk.education.viewModel.WebViewVModel;

import library.tools.commonTools.LogUtils;
import library.view.BaseActivity;

public class CommonWebView extends BaseActivity<WebViewVModel> {


    /**
     * Read from the intent and used only for logging and for the single loadUrl call.
     */
    private String webViewUrl;

    @Override
    protected Class<WebViewVModel> getViewModelClass() {
        return WebViewVModel.class;
    }


    @Override
    protected void initData() {
        viewModel.bind.webView.setBackgroundColor(0); // 设置背景色
        //设置是否已经收藏
        viewModel.newsId = getIntent().getStringExtra("newsId");
        webViewUrl = getIntent().getStringExtra("webViewUrl");
        LogUtils.d("---------CommonWebViewUrl------->" + webViewUrl);
        viewModel.canCollect = getIntent().getBooleanExtra("canCollect", false);
        viewModel.isCollect = getIntent().getBooleanExtra("isCollect", false);
        // The right button is shown only when the caller allows collecting. Its icon is picked
        // once here from the isCollect extra.
        viewModel.setRightBtnShow(viewModel.canCollect);

        viewModel.bind.titleBar.baseRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, viewModel.isCollect ? R.mipmap.icon_already_collected : R.mipmap.icon_collection, 0);
        // Both title-bar buttons are sent to this activity's onClick, which tells them apart by
        // view id.
        viewModel.bind.titleBar.baseRight.setOnClickListener(this);
        viewModel.bind.titleBar.baseLeft.setOnClickListener(this);

        viewModel.setBaseTilte(getIntent().getStringExtra("webViewTitle"));
        //设置自适应屏幕，两者合用
        viewModel.bind.webView.getSettings().setBuiltInZoomControls(true);
        viewModel.bind.webView.getSettings().setSupportZoom(true);
        viewModel.bind.webView.getSettings().setUseWideViewPort(true);
        viewModel.bind.webView.getSettings().setLoadWithOverviewMode(true);

        viewModel.bind.webView.getSettings().setAppCacheEnabled(false);
        viewModel.bind.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//取消缓存

        viewModel.bind.webView.getSettings().setDomStorageEnabled(true);

        viewModel.bind.webView.getSettings().setDisplayZoomControls(true);
        viewModel.bind.webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小

        viewModel.bind.webView.getSettings().setAllowFileAccess(true);// 允许访问文件

        viewModel.bind.webView.getSettings().setSupportMultipleWindows(true);// 支持多窗口
        viewModel.bind.webView.getSettings().setJavaScriptEnabled(true);// 设置支持JavaScript脚本
        viewModel.bind.webView.getSettings().setDatabaseEnabled(true);
        viewModel.bind.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false


        viewModel.bind.webView.setInitialScale(5);

        // 混合内容只允许图片等被动内容
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode only exists from API 21, so older devices keep the WebView's
            // default mixed-content handling.
            viewModel.bind.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        viewModel.bind.webView.getSettings().setBlockNetworkImage(false);

        viewModel.bind.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // The URL is loaded last, so every setting above already applies to the first page.
        viewModel.bind.webView.loadUrl(webViewUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it steps back through web history if there is any, and
        // otherwise clears the cache and history and finishes. Other keys return false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewModel.bind.webView.canGoBack()) {
                viewModel.bind.webView.goBack();
            } else {
                if (viewModel.bind.webView != null) {
                    viewModel.bind.webView.clearCache(true);
                    viewModel.bind.webView.clearHistory();
                }
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateData(Object o, int what) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_left:
                // The event argument is never read in onKeyDown, so passing null here runs the
                // same back logic as the hardware key.
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            //收藏
            case R.id.base_right:
                viewModel.doCollect();
                break;
        }
    }
}
