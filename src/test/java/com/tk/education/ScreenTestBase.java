package com.tk.education;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tk.education.binding.ActivityMainTabBinding;
import com.tk.education.view.activity.MainActivityTab;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.tools.manager.SpManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * For tests that go through several screens: the seeded user logged in with an exam chosen, the
 * main screen's tabs, and taps on what the user reads. Each test's screens are closed after it,
 * so none of them hears the next test's events.
 */
public abstract class ScreenTestBase extends AppTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedInWithExam() throws Exception {
        storeLogin();
        SpManager.setLString("findExamId", "E_FUND");
        SpManager.setLString("findExamName", "基金从业资格");
        AppConfig.IndustryInfo.findExamId = "E_FUND";
        AppConfig.IndustryInfo.findExamName = "基金从业资格";
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The screen the app started last, opened. */
    <A extends Activity> A openStarted(Class<A> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** One tab of the main screen, once the screen has the user's functions. */
    View mainTab(int index) {
        MainActivityTab main = open(MainActivityTab.class, null);
        waitFor(() -> !SpManager.getLString("FIND").isEmpty() && !SpManager.getLString("UserFIND").isEmpty());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the permission request the main screen makes
        }
        ((ActivityMainTabBinding) binding(main)).tabGroup.getChildAt(index).performClick();
        waitFor(() -> main.fragments.get(index).getView() != null);
        return main.fragments.get(index).getView();
    }

    /** The content of the pop-up shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The page of this type in a pager. */
    static <B extends ViewDataBinding> B page(ViewGroup pager, Class<B> type) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewDataBinding b = DataBindingUtil.getBinding(pager.getChildAt(i));
            if (type.isInstance(b)) {
                return type.cast(b);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
