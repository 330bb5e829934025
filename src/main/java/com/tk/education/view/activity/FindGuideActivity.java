/*
 * Exam guide page with a horizontal list, a vertical list and a WebView. The title and the guide
 * id come from intent extras. The two lists are wired to separate handlers in the view model, and
 * the WebView is configured before getHorData loads the data, so content that arrives later meets
 * a ready view.
 */
package com.tk.education.view.activity;

import android.os.Build;
import android.webkit.WebSettings;

import com.tk.education.R;
import com.tk.education.viewModel.FindGuideVModel;

import library.view.BaseActivity;

/**
 * Description：考试指南
 */
public class FindGuideActivity extends BaseActivity<FindGuideVModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_guide;
    }

    @Override
    protected Class getViewModelClass() {
        return FindGuideVModel.class;
    }

    @Override
    public void updateData(Object arg, int viewId) {

    }

    @Override
    protected void initData() {
        viewModel.setBaseTilte(getIntent().getStringExtra("title"));
        // The horizontal list gets its adapter through the binding and its clicks through the view
        // model. The vertical list below uses the view model's separate onItemClickListener field.
        viewModel.bind.setAdapter(viewModel.getHorAdapter());
        viewModel.bind.horListView.setOnItemClickListener(viewModel);
        viewModel.bind.verListView.setAdapter(viewModel.getListAdapter());
        viewModel.bind.verListView.setOnItemClickListener(viewModel.onItemClickListener);
        viewModel.bind.webView.getSettings().setBuiltInZoomControls(false);
        viewModel.bind.webView.getSettings().setSupportZoom(true);
        // The wide viewport together with overview mode lays the page out at its own width, then
        // zooms out to fit the screen.
        viewModel.bind.webView.getSettings().setUseWideViewPort(true);
        viewModel.bind.webView.getSettings().setLoadWithOverviewMode(true);
        viewModel.bind.webView.getSettings().setAppCacheEnabled(false);
        // With LOAD_NO_CACHE the page is always fetched from the network, never from the cache.
        viewModel.bind.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        viewModel.bind.webView.getSettings().setDomStorageEnabled(true);
        viewModel.bind.webView.getSettings().setDisplayZoomControls(true);
        viewModel.bind.webView.getSettings().setUseWideViewPort(true);
        viewModel.bind.webView.getSettings().setAllowFileAccess(true);
        viewModel.bind.webView.getSettings().setSupportMultipleWindows(true);
        viewModel.bind.webView.getSettings().setJavaScriptEnabled(true);
        viewModel.bind.webView.getSettings().setDatabaseEnabled(true);
        viewModel.bind.webView.setInitialScale(5);
        viewModel.bind.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode only exists from API 21, so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            viewModel.bind.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        viewModel.bind.webView.getSettings().setBlockNetworkImage(false);
        // Colour 0 is fully transparent, so whatever is behind the WebView shows through until the
        // page paints.
        viewModel.bind.webView.setBackgroundColor(0);//设置WebView背景颜色
        viewModel.bind.webView.getBackground().setAlpha(255);//设置WebView背景透明度为255
        viewModel.bind.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Loading starts last, once both lists and the WebView are set up. A missing examGuideId
        // extra passes null.
        viewModel.getHorData(getIntent().getStringExtra("examGuideId"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
