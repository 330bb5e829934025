/*
 * Drives the exam and subject choice, the main tab screen, the question-bank tab and the location
 * callback under Robolectric. The assertions read the UI, the SpManager keys "findExamId" and
 * "SubjectExamId", and the JSON state that `server` holds. Most tests begin with login(). It types
 * credentials on the login screen and opens the main screen from the intent the login started. It
 * then waits until the question-bank title shows the default subject, and clears the queue of
 * started activities. Later steps tap views and wait with waitFor until asynchronous loads show
 * up. Screens opened by a tap are taken in order from the application's queue of next-started
 * intents.
 */
package com.tk.education;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tk.education.binding.ActivityExamNewSelectBinding;
import com.tk.education.binding.ActivityExamSelectBinding;
import com.tk.education.binding.ActivityExamZbItemSelectBinding;
import com.tk.education.binding.ActivityExamZbSelectBinding;
import com.tk.education.binding.ActivityLoginLayoutBinding;
import com.tk.education.binding.ActivityMainTabBinding;
import com.tk.education.binding.TabStudyBinding;
import com.tk.education.binding.TabTkBinding;
import com.tk.education.model.PerMissionModel;
import com.tk.education.view.activity.CommonWebView;
import com.tk.education.view.activity.ExamNewSelectActivity;
import com.tk.education.view.activity.ExamSelectActivity;
import com.tk.education.view.activity.ExamZbItemSelectActivity;
import com.tk.education.view.activity.ExamZbSelectActivity;
import com.tk.education.view.activity.LoginActivity;
import com.tk.education.view.activity.MainActivityTab;
import com.tk.education.view.activity.YearTopicActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Pattern;

import library.app.ServerUrls;
import library.tools.manager.SpManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking the exam and the subject, the main screen's tabs and Back,
 * the question-bank grid and banner right after a login, and the location report.
 */
public class ExamMainTest extends AppTestBase {

    /** Logs the seeded user in on the login screen and opens the main screen it starts. */
    private static MainActivityTab login() {
        ActivityLoginLayoutBinding b = binding(open(LoginActivity.class, null));
        // The credentials are typed only once the forgot link is visible, so input comes after the
        // screen's own setup has run.
        waitFor(() -> b.forgotText.getVisibility() == View.VISIBLE);
        b.phoneInput.setText("13800138000");
        b.passWdInput.setText("abc12345");
        // In this screen the title text carries the login action. Its click is what queues the
        // main screen's intent that nextStarted() returns next.
        b.titleText.performClick();
        MainActivityTab main = open(MainActivityTab.class, nextStarted());
        // The default subject's name in the question-bank title shows that the exam's subject list
        // has arrived. Tests can rely on loaded data from this point on.
        waitFor(() -> title(main).equals("基金法律法规"));
        // the main screen's request for the location permissions
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    private static TabTkBinding tk(MainActivityTab main) {
        // Fragment 0 is the question-bank tab. Its binding comes from the fragment's root view, so
        // this works only after that view has been created.
        return DataBindingUtil.getBinding(main.fragments.get(0).getView());
    }

    private static String title(MainActivityTab main) {
        return tk(main).baseTitle.titleText.getText().toString();
    }

    /** The view under root holding the text, shown or not (list rows not yet attached), or null. */
    private static View findAny(View root, String text) {
        // Only an exact match of the whole text counts, so a title that merely contains the text
        // is passed over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The search is depth-first in child order and returns the first hit. Visibility is never
        // checked, so hidden views are found too.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = findAny(((ViewGroup) root).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Taps the row of a list that shows the text: the row's own listener, else the list's. */
    private static void tapRow(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view. A row need not be
            // attached or on screen to be found.
            View row = list.getAdapter().getView(i, null, list);
            // Assumes each row is a data-binding layout. Pending bindings run here so the bound
            // texts are present before the search.
            DataBindingUtil.getBinding(row).executePendingBindings();
            View hit = findAny(row, text);
            if (hit != null) {
                // The search climbs from the matching text toward the row root and stops at the
                // first view with its own click listener. For example, a TextView inside a
                // clickable LinearLayout clicks that layout. If nothing up to the row has a
                // listener, the list's item click is used instead.
                while (hit != row && !hit.hasOnClickListeners()) {
                    hit = (View) hit.getParent();
                }
                if (hit.hasOnClickListeners()) {
                    hit.performClick();
                } else {
                    // The position is passed as both position and id.
                    list.performItemClick(row, i, i);
                }
                waitFor(() -> true);
                return;
            }
        }
        // Reached only when no row of the adapter holds the text.
        fail("no row " + text);
    }

    /** The title pop-up the screen shows, once it shows one. */
    private static ListView popupList() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Only the most recent pop-up window is checked, and it must be showing, not just created.
        waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        // The options live in the pop-up's com_list view, which tapRow then searches row by row.
        return app.getLatestPopupWindow().getContentView().findViewById(R.id.com_list);
    }

    @Test
    public void industryGroupExamOpensMainScreen() throws Exception {
        // Starts from a stored login rather than going through the login screen, so no main screen
        // exists yet.
        storeLogin();
        ActivityExamSelectBinding industries = binding(open(ExamSelectActivity.class, null));
        waitFor(() -> industries.listView.getCount() == 2);
        // A null view is passed because the row can only be clicked by position, not found through
        // tapRow's text search.
        industries.listView.performItemClick(null, 0, 0); // 金融类, shown by its icon
        ActivityExamZbSelectBinding exams = binding(open(ExamZbSelectActivity.class, nextStarted()));
        waitFor(() -> exams.listLayout.listView.getCount() == 2);
        tapRow(exams.listLayout.listView, "银行从业");
        ActivityExamZbItemSelectBinding group = binding(open(ExamZbItemSelectActivity.class, nextStarted()));
        waitFor(() -> group.listLayout.listView.getCount() == 2);
        tapRow(group.listLayout.listView, "初级银行从业");

        Intent next = nextStarted();
        assertEquals(MainActivityTab.class.getName(), next.getComponent().getClassName());
        // A bitmask test: any intent with the CLEAR_TOP bit passes, whatever other flags it
        // carries.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The chosen exam is already stored before the main screen is opened.
        assertEquals("E_BANK_P", SpManager.getLString("findExamId"));
        MainActivityTab main = open(MainActivityTab.class, next);
        waitFor(() -> title(main).equals("银行业法律法规与综合能力"));
    }

    @Test
    public void leftButtonSwitchesToAnAuthorisedExamOnly() {
        MainActivityTab main = login();
        // The title's left button on the question-bank tab opens the exam picker rather than going
        // back.
        tk(main).baseTitle.baseLeft.performClick();
        Intent open = nextStarted();
        assertEquals(ExamNewSelectActivity.class.getName(), open.getComponent().getClassName());
        ActivityExamNewSelectBinding s = binding(open(ExamNewSelectActivity.class, open));
        waitFor(() -> s.listView.getCount() == 4);

        // Resetting first means the toast waited for below can only come from this tap.
        ShadowToast.reset();
        tapRow(s.listView, "更多考试");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("暂无该考试权限", ShadowToast.getTextOfLatestToast());
        // A refused pick leaves the stored exam at the login default and starts no screen.
        assertEquals("E_FUND", SpManager.getLString("findExamId"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tapRow(s.listView, "初级银行从业");
        Intent back = nextStarted();
        assertEquals(MainActivityTab.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("E_BANK_P", SpManager.getLString("findExamId"));
        // The existing main instance is checked without opening the returned intent. Its title
        // must therefore change through the state the picker stored.
        waitFor(() -> title(main).equals("银行业法律法规与综合能力"));
    }

    @Test
    public void examPickedInStudyPopupReloadsQuestionBank() {
        MainActivityTab main = login();
        ActivityMainTabBinding tabs = binding(main);
        tabs.studyTab.performClick();
        // The study fragment's view exists only once the tab has been shown, so its binding is
        // read after this wait.
        waitFor(() -> main.fragments.get(1).getView() != null);
        TabStudyBinding study = DataBindingUtil.getBinding(main.fragments.get(1).getView());
        // Clicking the study title opens the exam pop-up that popupList() waits for.
        study.baseTitle.titleText.performClick();
        tapRow(popupList(), "中级银行从业");

        // The pop-up stores the exam at once, and the study title shows the exam's name.
        assertEquals("E_BANK_M", SpManager.getLString("findExamId"));
        assertEquals("中级银行从业", study.baseTitle.titleText.getText().toString());
        // the question-bank title reloads; this exam has no subjects
        waitFor(() -> title(main).equals("暂无科目"));
    }

    @Test
    public void subjectPickedInPopupReloadsChapters() {
        MainActivityTab main = login();
        View practice = tk(main).problemPager;
        // The first chapter of the default subject must be present before switching, so its
        // removal later proves a reload took place.
        waitFor(() -> findAny(practice, "第一章 金融市场与资产管理") != null);
        // On the question-bank tab, the title click opens the subject pop-up instead.
        tk(main).baseTitle.titleText.performClick();
        tapRow(popupList(), "证券投资基金基础知识");

        assertEquals("证券投资基金基础知识", title(main));
        assertEquals("S_FUND_BASE", SpManager.getLString("SubjectExamId"));
        waitFor(() -> findAny(practice, "第一章 投资管理基础") != null);
        // The old subject's chapter no longer appears anywhere in the pager, hidden or not.
        assertNull(findAny(practice, "第一章 金融市场与资产管理"));
    }

    @Test
    public void fourTabsAndDoubleBack() {
        MainActivityTab main = login();
        ActivityMainTabBinding tabs = binding(main);
        View[] buttons = {tabs.tkTab, tabs.studyTab, tabs.findTab, tabs.myTab};
        // Tabs are clicked from last to first, so every click moves away from the fragment shown
        // before. The first click leaves the default first tab.
        for (int i = buttons.length - 1; i >= 0; i--) {
            buttons[i].performClick();
            waitFor(() -> true);
            for (int j = 0; j < buttons.length; j++) {
                // After each click exactly one fragment is visible: the one whose index matches
                // the clicked button.
                assertEquals(i == j, main.fragments.get(j).isVisible());
            }
        }
        ShadowToast.reset();
        main.onBackPressed();
        // The first Back only shows the toast and keeps the screen open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second Back right after finishes the screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void gridRightAfterLogin() {
        MainActivityTab main = login();
        TabTkBinding tk = tk(main);
        // The past-papers tile appears once the grid is filled; the other tiles are checked after
        // it.
        waitFor(() -> findAny(tk.tkHeaderGrid, "往年真题") != null);
        for (int id : new int[]{R.string.simulationTitle, R.string.dayPractice_titles, R.string.vipPractice_titles,
                R.string.vip_title, R.string.easeWrong_title, R.string.Practice_titles, R.string.wrongQuestion_title,
                R.string.collectin_title, R.string.studyAnaly_title}) {
            assertNotNull(findAny(tk.tkHeaderGrid, main.getString(id)));
        }
        // The taps below start only after the user's function map has been stored.
        waitFor(() -> !SpManager.getHashMapData("UserQUESTIONS", PerMissionModel.class).isEmpty());

        ((View) findAny(tk.tkHeaderGrid, "往年真题").getParent()).performClick();
        Intent years = nextStarted();
        assertEquals(YearTopicActivity.class.getName(), years.getComponent().getClassName());
        assertEquals("OLD_EXAMS", years.getStringExtra("pagerType"));

        ShadowToast.reset();
        ((View) findAny(tk.tkHeaderGrid, "会员专练").getParent()).performClick();
        // The member-practice tile is refused with a toast and opens nothing.
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());

        // The wait covers both the banner page and its click listener being set, since the
        // listener can be attached after the page appears.
        waitFor(() -> tk.viewpager.getChildCount() > 0 && tk.viewpager.getChildAt(0).hasOnClickListeners());
        tk.viewpager.getChildAt(0).performClick();
        Intent ad = nextStarted();
        assertEquals(CommonWebView.class.getName(), ad.getComponent().getClassName());
        // Pattern.quote makes any regex characters in the base URL literal. "AD0[12]" accepts
        // either AD01 or AD02, so whichever banner is first passes. The login token forms the next
        // path segment.
        assertTrue(ad.getStringExtra("webViewUrl").matches(Pattern.quote(ServerUrls.currentAdvertisingUrl)
                + "AD0[12]/" + SpManager.getLString("token") + "/1101051010"));
    }

    @Test
    public void locationFixIsReported() {
        MainActivityTab main = login();
        // The count is taken first because earlier points may already be stored.
        int before = server.state().getAsJsonArray("userPoints").size();
        AMapLocation failed = new AMapLocation("gps");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        main.onLocationChanged(failed); // sends nothing: one point arrives below
        AMapLocation fix = new AMapLocation("gps");
        fix.setProvince("北京市");
        fix.setCity("北京市");
        fix.setAddress("北京市东城区正义路");
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        main.onLocationChanged(fix);

        waitFor(() -> server.state().getAsJsonArray("userPoints").size() > before);
        JsonArray points = server.state().getAsJsonArray("userPoints");
        // Exactly one point is added, which confirms the failed fix sent nothing.
        assertEquals(before + 1, points.size());
        JsonObject point = points.get(before).getAsJsonObject();
        assertEquals("北京市", point.get("province").getAsString());
        // The full address is sent in the "district" field.
        assertEquals("北京市东城区正义路", point.get("district").getAsString());
        // The latitude is sent with ten decimals: 39.9042 becomes "39.9042000000".
        assertEquals("39.9042000000", point.get("latitude").getAsString());
        assertEquals("U1001", point.get("userId").getAsString());
        // The point carries the logged-in user and the exam stored at login.
        assertEquals("E_FUND", point.get("examCode").getAsString());
    }
}
