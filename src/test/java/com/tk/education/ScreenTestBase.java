/*
 * Sets up the shared state for tests that move through several screens, and gives helpers to reach
 * views on them. Before each test, a stored login and the fund exam are written to SpManager and
 * to the AppConfig.IndustryInfo fields. mainTab opens the main screen and waits until the "FIND"
 * and "UserFIND" lists are stored. It then drops queued activity starts, taps a tab and waits for
 * that tab's fragment view. popup and page read back the latest pop-up and a bound page of a
 * pager.
 */
package com.tk.education;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.tk.education.binding.ActivityMainTabBinding;
import com.tk.education.view.activity.MainActivityTab;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import library.app.AppConfig;
import library.tools.manager.SpManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * For tests that go through several screens: the seeded user logged in with an exam chosen, the
 * main screen's tabs, and taps on what the user reads.
 */
public abstract class ScreenTestBase extends AppTestBase {

    @Before
    public void loggedInWithExam() throws Exception {
        storeLogin();
        // The exam goes into both preferences and the in-memory AppConfig fields, so code that
        // reads either source starts with E_FUND.
        SpManager.setLString("findExamId", "E_FUND");
        SpManager.setLString("findExamName", "基金从业资格");
        AppConfig.IndustryInfo.findExamId = "E_FUND";
        AppConfig.IndustryInfo.findExamName = "基金从业资格";
    }

    /** The screen the app started last, opened. */
    static <A extends Activity> A openStarted(Class<A> type) {
        return open(type, nextStarted());
    }

    /** One tab of the main screen, once the screen has the user's functions. */
    View mainTab(int index) {
        MainActivityTab main = open(MainActivityTab.class, null);
        // Tabs are touched only after both stored function lists are non-empty, which signals that
        // the screen has loaded the user's functions.
        waitFor(() -> !SpManager.getLString("FIND").isEmpty() && !SpManager.getLString("UserFIND").isEmpty());
        // Draining the queue means a later nextStarted returns only activities started after the
        // tab click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the permission request the main screen makes
        }
        ((ActivityMainTabBinding) binding(main)).tabGroup.getChildAt(index).performClick();
        // The fragments list is indexed in step with the tab children; the view exists only once
        // the fragment has been created.
        waitFor(() -> main.fragments.get(index).getView() != null);
        settle();
        return main.fragments.get(index).getView();
    }

    /** The content of the pop-up shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The page of this type in a pager. */
    static <B extends ViewDataBinding> B page(ViewGroup pager, Class<B> type) {
        // This returns the first child whose binding has the type. A child with no binding gives
        // null, which isInstance rejects, and no match fails the test with an AssertionError.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewDataBinding b = DataBindingUtil.getBinding(pager.getChildAt(i));
            if (type.isInstance(b)) {
                return type.cast(b);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
