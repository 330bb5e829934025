/*
 * Tests the find tab and the screens reached from it: the news article and its collect button, the
 * exam guide, the degree and qualification forms, and the saved-news list. Helpers from
 * ScreenTestBase open a main-screen tab by index and find, list and tap views by text.
 * openStarted() opens whatever screen the last tap started. Results are read from the UI, the
 * latest toast or dialog, and the "newsCollects" and "consultations" arrays of the server state.
 * Tests that change process-wide state, such as the region names or a function switch, restore it
 * in a finally block.
 */
package com.tk.education;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tk.education.binding.ActivityDegreeCounseBinding;
import com.tk.education.binding.ActivityFindGuideBinding;
import com.tk.education.binding.ActivityMyConsultingBinding;
import com.tk.education.binding.ActivityWebViewBinding;
import com.tk.education.binding.TabFindBinding;
import com.tk.education.view.activity.AptitudeActivity;
import com.tk.education.view.activity.CommonWebView;
import com.tk.education.view.activity.DegreeCounseActivity;
import com.tk.education.view.activity.FindGuideActivity;
import com.tk.education.view.activity.MyConsultingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import library.app.AppConfig;
import library.tools.viewWidget.selectAddr.WheelView;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/**
 * The find tab (banner, shortcuts, news with read marker, city), an article and its
 * collect button, the exam guide, the degree and qualification requests, my saved news.
 */
public class FindTest extends ScreenTestBase {

    /**
     * The news title that most tests open and collect; its article has the id N001.
     */
    private static final String NEWS = "基金从业资格考试报名通知";

    private TabFindBinding findTab() {
        // Tab index 2 is the find tab. The returned binding is used only after the news list holds
        // NEWS.
        TabFindBinding tab = DataBindingUtil.getBinding(mainTab(2));
        waitFor(() -> texts(tab.recyclerView).contains(NEWS));
        return tab;
    }

    /** The read marker of a news row. */
    private static int marker(TabFindBinding tab, String title) {
        // The wait makes sure the row has been bound before the climb below.
        waitFor(() -> find(tab.recyclerView, title) != null);
        View row = find(tab.recyclerView, title);
        // Climbs from the title text to the recycler view's direct child, which is the whole row
        // that holds the marker.
        while (row.getParent() != tab.recyclerView) {
            row = (View) row.getParent();
        }
        // Returns a View visibility constant, such as VISIBLE for unread or GONE once read.
        return row.findViewById(R.id.newPic).getVisibility();
    }

    private <A extends Activity> A shortcut(String title, Class<A> screen) {
        tap(findTab().horizontalList, title);
        // The screen opened is the one the shortcut tap started.
        return openStarted(screen);
    }

    /** Taps the article's collect button and waits for the server's answer. */
    private static void tapCollect(ActivityWebViewBinding web, String answer) {
        web.titleBar.baseRight.performClick();
        // The wait ends only on the exact toast text of the expected answer, such as a success or
        // an un-collect message.
        waitFor(() -> answer.equals(getTextOfLatestToast()));
    }

    private static String lastUrl(WebView web) {
        // Null until the web view has loaded any URL.
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The request for the news the user last collected or un-collected, as the server holds it. */
    private static JsonObject collect(String newsId) {
        JsonObject found = null;
        // Every record is scanned and the last match is kept, so later requests win. For example,
        // an ACTIVE then an INACTIVE record for N001 gives INACTIVE. The result is null when the
        // news has none.
        for (JsonElement e : server.state().getAsJsonArray("newsCollects")) {
            found = newsId.equals(e.getAsJsonObject().get("newsId").getAsString()) ? e.getAsJsonObject() : found;
        }
        return found;
    }

    @Test
    public void findTabShowsBannerShortcutsAndNewsWithReadMarker() {
        TabFindBinding tab = findTab();
        // The shortcuts and section headings are checked anywhere in the tab, in any order.
        assertTrue(texts(tab.getRoot()).containsAll(asList("基金从业资格", "考试指南", "学历咨询", "资质咨询", "我的资讯", "考试资讯")));
        assertEquals(View.VISIBLE, tab.bannerLayout.getVisibility());
        // The news starts out unread.
        assertEquals(View.VISIBLE, marker(tab, NEWS));

        tap(tab.recyclerView, NEWS);
        Intent article = nextStarted();
        assertEquals(CommonWebView.class.getName(), article.getComponent().getClassName());
        assertEquals("N001", article.getStringExtra("newsId"));
        // The article URL ends with the news id.
        assertTrue(article.getStringExtra("webViewUrl").endsWith("N001"));
        // Opening the article clears the row's unread marker.
        waitFor(() -> marker(tab, NEWS) == View.GONE);
        // Scrolling to the end makes the last rows bound, so their markers can be read.
        tab.recyclerView.scrollToPosition(tab.recyclerView.getAdapter().getItemCount() - 1);
        assertEquals(View.VISIBLE, marker(tab, "基金从业考试备考指南"));
        // A third news title never appears in the list.
        assertFalse(texts(tab.recyclerView).contains("银行从业资格考试大纲发布"));

        tab.viewPager.getChildAt(0).performClick();
        // The banner's first page opens a web screen whose URL contains its ad code.
        assertTrue(openStarted(CommonWebView.class).getIntent().getStringExtra("webViewUrl").contains("AD04"));
    }

    @Test
    public void cityPopupSetsCity() {
        // The current region is saved so the finally block can put it back.
        String[] before = {AppConfig.RegionNames.province, AppConfig.RegionNames.city, AppConfig.RegionNames.district};
        try {
            TabFindBinding tab = findTab();
            tab.includedTitle.baseRight.performClick();
            View pop = popup();
            ((WheelView) pop.findViewById(R.id.id_province)).setCurrentItem(1);
            // Tapping save applies the province picked on the wheel at index 1.
            pop.findViewById(R.id.save).performClick();
            waitFor(() -> "天津市".equals(tab.includedTitle.baseRight.getText().toString()));
            assertEquals("天津市", AppConfig.RegionNames.province);
            // Picking only a province leaves the district empty.
            assertEquals("", AppConfig.RegionNames.district);
        } finally {
            // the region is the process's own; other tests see the one they started with
            AppConfig.RegionNames.province = before[0];
            AppConfig.RegionNames.city = before[1];
            AppConfig.RegionNames.district = before[2];
        }
    }

    @Test
    public void articleCollectsAndUncollects() {
        tap(findTab().recyclerView, NEWS);
        CommonWebView screen = openStarted(CommonWebView.class);
        ActivityWebViewBinding web = binding(screen);
        // The article screen uses the news title as its own title.
        assertEquals(NEWS, web.titleBar.titleText.getText().toString());
        assertTrue(lastUrl(web.webView).endsWith("N001"));
        tapCollect(web, "收藏成功");
        // Each collect tap stores a new request, so the record read is the latest one.
        assertEquals("ACTIVE", collect("N001").get("recStatus").getAsString());
        tapCollect(web, "已取消收藏");
        assertEquals("INACTIVE", collect("N001").get("recStatus").getAsString());
    }

    @Test
    public void examGuideShowsCategoriesAndArticles() {
        FindGuideActivity screen = shortcut("考试指南", FindGuideActivity.class);
        ActivityFindGuideBinding guide = binding(screen);
        // The guide shortcut passes its category id to the guide screen.
        assertEquals("NC01", screen.getIntent().getStringExtra("examGuideId"));
        waitFor(() -> texts(guide.verListView).contains("报名方式"));
        assertTrue(texts(guide.horListView).containsAll(asList("报名条件", "考试安排")));
        // The first horizontal category loads its first article under INF01 without any tap.
        // lastUrl is null until then, hence the null check.
        waitFor(() -> lastUrl(guide.webView) != null && lastUrl(guide.webView).contains("INF01/报名条件/"));
        tap(guide.verListView, "报名方式");
        waitFor(() -> lastUrl(guide.webView).contains("INF01/报名方式/"));
        tap(guide.horListView, "考试安排");
        // Picking another category replaces the vertical list with that category's single item.
        // Its article then loads under INF02.
        waitFor(() -> texts(guide.verListView).equals(asList("考试时间")));
        waitFor(() -> lastUrl(guide.webView).contains("INF02/考试时间/"));
    }

    @Test
    public void hiddenShortcutLeavesTheOthersTheirCategories() {
        // Switching the guide shortcut off hides it.
        server.setFunctionStatus("考试指南", AppConfig.SwitchStates.closeState);
        try {
            tap(findTab().horizontalList, "学历咨询");
            // The degree shortcut still passes its own category id, not the one of the shortcut
            // now in its position.
            assertEquals("NC02", nextStarted().getStringExtra("examGuideId"));
        } finally {
            // The switch is reopened even if an assertion fails, so other tests see the guide
            // shortcut.
            server.setFunctionStatus("考试指南", AppConfig.SwitchStates.openState);
        }
    }

    /** The consultation the server stored last. */
    private static JsonObject consultation() {
        int count = server.state().getAsJsonArray("consultations").size();
        // Null when nothing has been stored; otherwise the last element of the array.
        return count == 0 ? null : server.state().getAsJsonArray("consultations").get(count - 1).getAsJsonObject();
    }

    /** The request's success dialog, confirmed; it closes the screen. */
    private static void submitted(Activity screen) {
        // The wait matches the dialog's message text, not just the fact that a dialog exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功，我们会尽快与您联系") != null);
        // Confirming the dialog finishes the screen that sent the request.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void degreeRequestRefusedUntilChosenThenStored() {
        DegreeCounseActivity screen = shortcut("学历咨询", DegreeCounseActivity.class);
        View form = content(screen);
        waitFor(() -> texts(form).containsAll(asList("您目前的学历层次？", "您希望就读的专业？", "本科")));
        // The form checks the education level first, then the major. An empty form reports only
        // the level.
        tap(form, "提交");
        assertEquals("请选择学历层次", getTextOfLatestToast());
        tap(form, "本科");
        tap(form, "提交");
        assertEquals("请填写专业", getTextOfLatestToast());
        ((ActivityDegreeCounseBinding) binding(screen)).etMajor.setText("金融学");
        tap(form, "提交");
        submitted(screen);
        // The stored request holds the chosen level, the major and the logged-in user.
        assertEquals("本科", consultation().get("education").getAsString());
        assertEquals("金融学", consultation().get("studyMajor").getAsString());
        assertEquals("U1001", consultation().get("userId").getAsString());
    }

    @Test
    public void aptitudeRequestRefusedUntilChosenThenStored() {
        AptitudeActivity screen = shortcut("资质咨询", AptitudeActivity.class);
        View form = content(screen);
        tap(form, "提交");
        assertEquals("请选择资质", getTextOfLatestToast());
        tap(form, "建造师");
        tap(form, "监理工程师");
        tap(form, "提交");
        submitted(screen);
        // Several choices are joined with "####" in the order they were tapped.
        assertEquals("建造师####监理工程师", consultation().get("aptitudeType").getAsString());
        // The request also carries the current exam.
        assertEquals("E_FUND", consultation().get("examCode").getAsString());
    }

    /** My saved news, once its list has come: the saved rows, or the empty view alone. */
    private ActivityMyConsultingBinding savedNews() {
        ActivityMyConsultingBinding saved = binding(shortcut("我的资讯", MyConsultingActivity.class));
        // The list is hidden when the user has no saved news. The wait ends on either the hidden
        // list or a row showing NEWS.
        waitFor(() -> saved.xRecyclerView.getVisibility() == View.GONE || texts(saved.xRecyclerView).contains(NEWS));
        return saved;
    }

    @Test
    public void savedNewsShowCollectedArticleUntilUncollected() {
        // The saved list starts empty.
        assertTrue(texts(savedNews().getRoot()).contains("暂无数据"));
        tap(findTab().recyclerView, NEWS);
        tapCollect(binding(openStarted(CommonWebView.class)), "收藏成功");

        // The list is opened again so it reflects the collect just made.
        tap(savedNews().xRecyclerView, NEWS);
        CommonWebView article = openStarted(CommonWebView.class);
        // An article opened from the saved list is marked as collected, so the next tap
        // un-collects it.
        assertTrue(article.getIntent().getBooleanExtra("isCollect", false));
        tapCollect(binding(article), "已取消收藏");
        // After un-collecting, the list is empty again.
        assertTrue(texts(savedNews().getRoot()).contains("暂无数据"));
    }
}
