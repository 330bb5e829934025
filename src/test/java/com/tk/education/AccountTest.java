/*
 * Drives the login, registration, password-reset, logout and stale-token flows through real
 * screens against the mock API server, and checks toasts, the next started screen and the strings
 * SpManager keeps. Each flow follows the same pattern: fill fields on the binding, tap, wait on
 * the main looper for a toast or a started activity, then assert. The server is shared by every
 * test of the class, so a test that changes the seeded account's password must set it back before
 * it ends. SMS codes are read from the server's own state, so no test hard-codes them.
 */
package com.tk.education;

import android.content.Intent;
import android.view.View;

import com.tk.education.binding.ActivityForgotLayoutBinding;
import com.tk.education.binding.ActivityForgotSubmitLayoutBinding;
import com.tk.education.binding.ActivityLoginLayoutBinding;
import com.tk.education.binding.ActivityRegistLayoutBinding;
import com.tk.education.binding.ActivitySetPasswdLayoutBinding;
import com.tk.education.binding.ActivitySetingBinding;
import com.tk.education.view.activity.ExamSelectActivity;
import com.tk.education.view.activity.ForgotActivity;
import com.tk.education.view.activity.ForgotSubmitActivity;
import com.tk.education.view.activity.LoginActivity;
import com.tk.education.view.activity.MainActivityTab;
import com.tk.education.view.activity.MsgListActivity;
import com.tk.education.view.activity.RegistActivity;
import com.tk.education.view.activity.SetPassWdActivity;
import com.tk.education.view.activity.SetingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

import library.app.ServerUrls;

import library.tools.manager.SpManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in with a password or an SMS code, register, reset a forgotten password, log out;
 * and the 401 answer that sends a stale login back to the login screen.
 */
public class AccountTest extends AppTestBase {

    /**
     * Expected toast texts are resolved from the app's resources, so the assertions follow
     * whatever those resources hold.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static ActivityLoginLayoutBinding loginScreen() {
        ActivityLoginLayoutBinding b = binding(open(LoginActivity.class, null));
        // The forgot-password link turning visible is taken as the sign that the login screen has
        // finished setting up; typing before that could race the screen's own setup.
        waitFor(() -> b.forgotText.getVisibility() == View.VISIBLE);
        return b;
    }

    /** Types into the login screen, taps login and waits for the answer. */
    private static void login(ActivityLoginLayoutBinding b, String phone, String secret) {
        b.phoneInput.setText(phone);
        b.passWdInput.setText(secret);
        // Clearing the toast first means the wait below reacts only to this tap's answer, not to
        // the toast left by an earlier case in the same loop.
        ShadowToast.reset();
        // In this screen the tap on titleText is what submits the login.
        b.titleText.performClick();
        // The peek leaves the started intent in place, so nextStarted can still take it
        // afterwards.
        waitFor(() -> ShadowToast.getLatestToast() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Taps send and waits for the new code the server makes (an earlier test may have left one). */
    private static String newSmsCode(View send, String phone) {
        // If no code exists yet, before is null; equals(null) is then false, so any non-null code
        // ends the wait.
        String before = server.smsCode(phone);
        send.performClick();
        waitFor(() -> server.smsCode(phone) != null && !server.smsCode(phone).equals(before));
        return server.smsCode(phone);
    }

    @Test
    public void passwordLoginOpensMainScreenWithServerExam() {
        ActivityLoginLayoutBinding b = loginScreen();
        login(b, "13800138000", "abc12345");
        // nextStarted consumes the intent, so a later call sees only screens started after this
        // one.
        assertEquals(MainActivityTab.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SpManager.getLString("token").isEmpty());
        assertEquals("U1001", SpManager.getLString("userId"));
        assertEquals("E_FUND", SpManager.getLString("findExamId"));
    }

    @Test
    public void passwordLoginRefusesBadInput() {
        ActivityLoginLayoutBinding b = loginScreen();
        // Each row is phone, secret, expected toast; the first four expect the app's own resource
        // texts, the last two expect the same server message for a wrong password and for a
        // different phone number.
        String[][] cases = {
                {"", "abc12345", string(R.string.login_hint_phone_empty)},
                {"1380013", "abc12345", string(R.string.login_hint_phone_erro)},
                {"13800138000", "", string(R.string.login_hint_passwd_empty)},
                {"13800138000", "abc", string(R.string.login_hint_passwd_error)},
                {"13800138000", "wrong999", "手机号或密码错误"},
                {"13711112222", "abc12345", "手机号或密码错误"},
        };
        for (String[] c : cases) {
            login(b, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // One screen serves every case, and none of them may have started another screen or stored
        // a token.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(SpManager.getLString("token").isEmpty());
    }

    @Test
    public void smsCodeLogin() {
        ActivityLoginLayoutBinding b = loginScreen();
        // The radio switches the screen to code login, which is what makes the send button
        // visible.
        b.phoneRadio.performClick();
        waitFor(() -> b.sendCodeText.getVisibility() == View.VISIBLE);
        b.phoneInput.setText("13800138000");
        String code = newSmsCode(b.sendCodeText, "13800138000");
        // Right after the send, the button's text carries 60; this is checked before any further
        // looper run.
        assertTrue(b.sendCodeText.getText().toString().contains("60"));

        // In code mode the password field holds the code; the wrong code is chosen to differ from
        // the real one, "1111" when the real code is "0000" and "0000" otherwise.
        login(b, "13800138000", code.equals("0000") ? "1111" : "0000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        login(b, "13800138000", code);
        assertEquals(MainActivityTab.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SpManager.getLString("token").isEmpty());
    }

    @Test
    public void unreachableServerGivesTheSendButtonBack() throws IOException {
        ActivityLoginLayoutBinding b = loginScreen();
        b.phoneRadio.performClick();
        waitFor(() -> b.sendCodeText.getVisibility() == View.VISIBLE);
        b.phoneInput.setText("13800138000");
        String url = ServerUrls.currentBaseUrl;
        // A socket bound to port 0 gets a free port; closing it at the end of this block leaves a
        // port nothing listens on, so the send request fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            ServerUrls.currentBaseUrl = "http://localhost:" + closed.getLocalPort() + "/";
        }
        try {
            // Any toast ends the wait, since only the failure can produce one here.
            toastAfter(b.sendCodeText);
            // After the failure the button shows the send label again instead of a countdown.
            assertEquals(string(R.string.login_send_code), b.sendCodeText.getText().toString());
        } finally {
            // Restored in finally so the later tests of this class reach the mock server even if
            // an assertion failed.
            ServerUrls.currentBaseUrl = url;
        }
    }

    @Test
    public void registerThenSetPassword() {
        ActivityRegistLayoutBinding r = binding(open(RegistActivity.class, null));
        r.phoneEdit.setText("13800138000");
        ShadowToast.reset();
        r.sendCodeView.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The seeded number is refused before any code is sent, so the next step switches to a new
        // number.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        r.phoneEdit.setText("13900000001");
        r.verCodeEdit.setText(newSmsCode(r.sendCodeView, "13900000001"));
        r.nextView.performClick();
        // The started intent carries what the password screen needs; open checks that its
        // component is that screen.
        Intent next = nextStarted();
        assertEquals(SetPassWdActivity.class.getName(), next.getComponent().getClassName());

        ActivitySetPasswdLayoutBinding s = binding(open(SetPassWdActivity.class, next));
        s.passWdEdit.setText("pass1234");
        s.rePassWdEdit.setText("pass5678");
        // No wait is needed here: the mismatch is caught on the screen before any request, so the
        // toast is already there.
        s.submitView.performClick();
        assertEquals(string(R.string.login_hint_passwd_reerror), ShadowToast.getTextOfLatestToast());
        s.rePassWdEdit.setText("pass1234");
        s.submitView.performClick();
        assertEquals(MainActivityTab.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("13900000001", SpManager.getLString("phone"));
        assertFalse(SpManager.getLString("token").isEmpty());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws IOException {
        ActivityForgotLayoutBinding f = binding(open(ForgotActivity.class, null));
        f.phoneEdit.setText("13800138000");
        f.codeEdit.setText(newSmsCode(f.sendCode, "13800138000"));
        f.nextView.performClick();
        Intent next = nextStarted();
        assertEquals(ForgotSubmitActivity.class.getName(), next.getComponent().getClassName());

        ActivityForgotSubmitLayoutBinding s = binding(open(ForgotSubmitActivity.class, next));
        s.passWd.setText("new12345");
        s.rePassWd.setText("new12345");
        s.submitView.performClick();
        String target = nextStarted().getComponent().getClassName();
        // Either screen is accepted after the reset, so this test does not depend on whether an
        // exam choice exists.
        assertTrue(target.equals(MainActivityTab.class.getName()) || target.equals(ExamSelectActivity.class.getName()));
        assertFalse(SpManager.getLString("token").isEmpty());

        // The stored login is dropped so the login screen starts as if logged out, and the old
        // password is then refused.
        SpManager.clearLoginInfo();
        ActivityLoginLayoutBinding b = loginScreen();
        login(b, "13800138000", "abc12345");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        login(b, "13800138000", "new12345");
        assertEquals(MainActivityTab.class.getName(), nextStarted().getComponent().getClassName());
        // the other tests of this class log in with the seeded password
        assertEquals("SUCCESS", api("PUT", "v1/publicuser/userinfo/me/password",
                "{\"oldPassword\":\"new12345\",\"password\":\"abc12345\"}").get("result").getAsString());
    }

    @Test
    public void logoutClearsLoginAndOpensLogin() throws Exception {
        // storeLogin makes a real server login, so the token checked as empty later was not empty
        // before the tap.
        storeLogin();
        SpManager.setLString("findExamId", "E_FUND");
        ActivitySetingBinding b = binding(open(SetingActivity.class, null));
        b.exitView.performClick();
        // The logout asks for confirmation in a dialog; sure_text is its confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_text).performClick();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(SpManager.getLString("token").isEmpty());
        // Logout clears only the token: the phone and the chosen exam stay stored.
        assertEquals("13800138000", SpManager.getLString("phone"));
        assertEquals("E_FUND", SpManager.getLString("findExamId"));
    }

    @Test
    public void staleTokenSendsUserToLogin() {
        SpManager.setLString("agencyCode", "1101051010");
        SpManager.setLString("token", "stale");
        SpManager.setLString("userId", "U1001");
        // setup waits until the screen's requests have answered and been handled, so the redirect
        // to login has already happened when nextStarted looks.
        setup(MsgListActivity.class, null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(SpManager.getLString("token").isEmpty());
    }
}
