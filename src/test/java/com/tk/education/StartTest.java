/*
 * Checks where the splash sends the user depending on what is stored: no login leads to login, a
 * login with an exam leads to the main screen on that exam, and a login without one leads to the
 * main screen with the server's default exam stored. afterSplash creates the splash, advances
 * three seconds, waits until an activity start is queued and takes it. The denied-permission case
 * calls the splash's permission callback directly instead of waiting.
 */
package com.tk.education;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;

import com.tk.education.binding.ActivityMainTabBinding;
import com.tk.education.binding.TabTkBinding;

import com.tk.education.view.activity.LoginActivity;
import com.tk.education.view.activity.MainActivityTab;
import com.tk.education.view.activity.StartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import library.tools.manager.SpManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash routes a new user to login, a stored login with an exam to the main screen,
 * and a stored login without an exam to the main screen with the server's default exam.
 */
public class StartTest extends AppTestBase {

    private static Intent afterSplash() {
        setup(StartActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // peek leaves the intent in the queue, so the get below still returns it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newUserLandsOnLogin() {
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void deniedStoragePermissionStillLeavesTheSplash() {
        // This start-page flag is set for the run in which the splash asks for storage permission.
        // The loop below clears that request from the queue, so nextStarted afterwards sees the
        // splash's own next screen.
        SpManager.setAppString("isVideo", "p");
        StartActivity start = setup(StartActivity.class, null).get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the permission request
        }
        // A denial is delivered by calling the callback directly; the splash must still leave for
        // login.
        start.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void storedLoginWithExamOpensMainScreen() throws Exception {
        storeLogin();
        SpManager.setLString("findExamId", "E_BANK_P");
        SpManager.setLString("findExamName", "初级银行从业");
        // The stored exam is the bank exam, so the assertions below can tell it apart from the
        // server's default E_FUND.
        SpManager.setLString("findExamSequenceNBR", "2002");
        Intent main = afterSplash();
        assertEquals(MainActivityTab.class.getName(), main.getComponent().getClassName());
        assertEquals("E_BANK_P", SpManager.getLString("findExamId"));

        MainActivityTab activity = open(MainActivityTab.class, main);
        ActivityMainTabBinding tabs = binding(activity);
        assertEquals(4, tabs.tabGroup.getChildCount());
        assertEquals("题库", tabs.tkTab.getText().toString());
        assertEquals("我的", tabs.myTab.getText().toString());
        // The first child of tab_content is the question-bank tab's root, and its binding is read
        // from that view.
        TabTkBinding tk = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(R.id.tab_content)).getChildAt(0));
        // The header grid gets items only after the exam's subjects load, so the title is checked
        // after that point.
        waitFor(() -> tk.tkHeaderGrid.getAdapter() != null && tk.tkHeaderGrid.getAdapter().getCount() > 0);
        // The title shows a subject of the stored exam, not the exam name stored above.
        assertEquals("银行业法律法规与综合能力", tk.baseTitle.titleText.getText().toString());
    }

    @Test
    public void storedLoginWithoutExamTakesServerDefault() throws Exception {
        storeLogin();
        assertEquals(MainActivityTab.class.getName(), afterSplash().getComponent().getClassName());
        // With no exam stored, the splash flow writes the server's default exam ID and name into
        // preferences.
        assertEquals("E_FUND", SpManager.getLString("findExamId"));
        assertEquals("基金从业资格", SpManager.getLString("findExamName"));
    }
}
