/*
 * Checks flows that begin outside a plain screen: the update and start-page download services
 * launched after the splash, a JPush message turned into a notification, and intents WeChat
 * delivers to the entry and pay activities. passSplashStarting runs the splash for a new user,
 * then takes queued started services until it finds the wanted one and creates it itself, because
 * Robolectric only records started services. fromWeChat builds the intent through the WeChat SDK's
 * own send call, using a context that reports WeChat's package, and returns the activity start
 * that call queued.
 */
package com.tk.education;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.VideoView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tk.education.binding.ActivityStartBinding;
import com.tk.education.binding.ActivityWebViewBinding;
import com.tk.education.view.activity.CommonWebView;
import com.tk.education.view.activity.LoginActivity;
import com.tk.education.view.activity.MainActivityTab;
import com.tk.education.view.activity.StartActivity;
import com.tk.education.wxapi.WXEntryActivity;
import com.tk.education.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import cn.jpush.android.api.JPushInterface;
import library.app.ServerUrls;
import library.server.DownLoadServer;
import library.server.UpdateServer;
import library.tools.manager.SpManager;
import library.viewModel.EventModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update download, the video start page, a pushed article, WeChat's entry and
 * its pay callback.
 */
public class ServicesTest extends AppTestBase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void hostStorage() {
        // Every test here gets mounted external storage and both storage permissions, so the
        // downloads can write under the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A new user passes the splash to login; the closed splash starts the named service. */
    private static void passSplashStarting(Class<? extends Service> service) {
        ActivityController<StartActivity> start = setup(StartActivity.class, null);
        // This advances the main looper's clock three seconds, so delayed work the splash posted
        // within that span runs and it starts login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        setup(LoginActivity.class, nextStarted());
        start.destroy();
        Intent started;
        // Other started services are skipped. If the wanted one was never started, the queue
        // yields null and getComponent throws a NullPointerException instead of an assertion
        // message.
        do {
            started = shadowOf(app()).getNextStartedService();
        } while (!service.getName().equals(started.getComponent().getClassName()));
        // Only onCreate runs here; onStartCommand is not called, so the test depends on the work
        // the service begins when it is created.
        Robolectric.buildService(service, started).create();
    }

    @Test
    public void updateDownloadsAndOpensInstaller() {
        // Changing the installed version name to 0.9 makes it differ from the version the server
        // reports, which is what brings up the offer dialog. sameVersionShowsNoDialog leaves it
        // unchanged.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9";
        passSplashStarting(UpdateServer.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        // Tapping the upgrade button starts the download; the install intent below is queued only
        // once the file is written.
        offer.findViewById(R.id.tv_upVersion).performClick();

        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's file provider authority as a content URI, not
        // as a file path.
        assertEquals("content://com.tk.education.fileProvider/external/release.apk", install.getData().toString());
        File apk = new File(Environment.getExternalStorageDirectory(), "release.apk");
        // The downloaded length must equal the size the server's state records for
        // media/app-release.apk, so a partial download fails the test.
        assertEquals(server.state().getAsJsonObject("files").get("media/app-release.apk").getAsLong(), apk.length());
        // The offer dialog is dismissed once the installer is launched.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sameVersionShowsNoDialog() {
        passSplashStarting(UpdateServer.class);
        // Stored update data marks the end of the version check, so a missing dialog after this
        // point is a real result, not a check that has not finished yet.
        waitFor(() -> !SpManager.getAppUpData().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(SpManager.getIsNewVersion());
    }

    @Test
    public void videoStartPageIsStoredAndPlayedNextStart() {
        // The server is told to serve a video start page, so DownLoadServer stores a video instead
        // of a picture.
        server.publishStartPage("VIDEO");
        passSplashStarting(DownLoadServer.class);
        // The "isVideo" flag is set to "v" only after the video is saved, so waiting on it waits
        // for the download.
        waitFor(() -> "v".equals(SpManager.getAppString("isVideo")));
        File video = new File(Environment.getExternalStorageDirectory(), "tk_start/start.mp4");
        assertEquals(16384, video.length());

        StartActivity start = open(StartActivity.class, null);
        VideoView view = ((ActivityStartBinding) binding(start)).videoView;
        assertEquals(video.getAbsolutePath(), shadowOf(view).getVideoPath());
        // Calling the completion listener directly stands in for the video reaching its end, after
        // which the splash moves on to login.
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pushedArticleOpensItsPageAndAliasIsThePhone() throws Exception {
        storeLogin();
        SpManager.setLString("findExamId", "E_FUND");
        setup(MainActivityTab.class, null);
        Object[] kept = new Object[2];
        // The array is a holder the callback can write into from the lambda. The alias and tags it
        // reports are checked against the stored login's phone and a single tag.
        JPushInterface.setAliasAndTags(app(), null, null, (code, alias, tags) -> {
            kept[0] = alias;
            kept[1] = tags;
        });
        waitFor(() -> kept[0] != null);
        assertEquals("13800138000", kept[0]);
        assertEquals(Collections.singleton("1101051010"), (Set<?>) kept[1]);

        // A JPush custom-message broadcast whose JSON has MST_TYPE INFO and an info_id. The app's
        // receiver turns it into a notification, and the idle below lets that happen.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.MESSAGE",
                "{\"MST_TYPE\":\"INFO\",\"info_id\":\"N002\",\"msgTitle\":\"备考指南\",\"pushMsg\":\"新文章\"}");
        app().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Sending the newest notification's PendingIntent acts like the user tapping it, and its
        // activity start is queued for nextStarted.
        shown.get(shown.size() - 1).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        CommonWebView page = open(CommonWebView.class, nextStarted());
        ActivityWebViewBinding web = binding(page);
        assertEquals("备考指南", web.titleBar.titleText.getText().toString());
        // The article page loads the static view base URL with the pushed info_id appended, and
        // takes its title from msgTitle.
        assertEquals(ServerUrls.currentStaticViewUrl + "N002", shadowOf(web.webView).getLastLoadedUrl());
    }

    /** The intent WeChat sends to the app's entry class: the request or response and WeChat's own extras. */
    private static Intent fromWeChat(Class<?> entry, Consumer<Bundle> message) {
        Bundle bundle = new Bundle();
        message.accept(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        // Overriding getPackageName makes the intent the SDK builds name WeChat as its sender, as
        // a real call from WeChat would.
        MMessageActV2.send(new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // MMessageActV2.send starts the target activity; under Robolectric that start is only
        // recorded, so it is read back from the queue.
        return nextStarted();
    }

    @Test
    public void wechatEntryShowsExtInfoOrOpensApp() {
        ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
        // The extension object's extInfo, "课程分享", is what the entry shows as a toast before
        // finishing.
        show.message = new WXMediaMessage(new WXAppExtendObject("课程分享", (String) null));
        WXEntryActivity entry = open(WXEntryActivity.class,
                fromWeChat(WXEntryActivity.class, show::toBundle));
        assertEquals("课程分享", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        Intent get = fromWeChat(WXEntryActivity.class, new GetMessageFromWX.Req()::toBundle);
        // A GetMessageFromWX request does not show anything; the entry opens the app at its
        // splash.
        setup(WXEntryActivity.class, get);
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Collects EventBus events and counts only those whose eventType is 10007, so other events
     * posted during payment leave the count alone.
     */
    public static class PaidEvents {
        int count;

        @Subscribe
        public void on(EventModel event) {
            count += event.eventType == 10007 ? 1 : 0;
        }
    }

    private static WXPayEntryActivity payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return open(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp::toBundle));
    }

    @Test
    public void payCallbackPaidFailedCancelled() {
        PaidEvents paid = new PaidEvents();
        EventBus.getDefault().register(paid);
        // Error codes 0, -1 and -2 are the WeChat SDK's success, general error and user cancel.
        // Only success posts the counted event, so the count stays at 1 after the failure and the
        // cancel.
        assertTrue(payResult(0).isFinishing());
        assertEquals(1, paid.count);

        assertTrue(payResult(-1).isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(payResult(-2).isFinishing());
        assertEquals("取消支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, paid.count);
        // The default EventBus lives for the whole JVM, so unregistering stops this subscriber
        // from counting events in later tests.
        EventBus.getDefault().unregister(paid);
    }
}
