/*
 * Gives every screen test a JUnit lifecycle and a set of helpers for driving the app under
 * Robolectric. Before each test it routes the app's Rx io work through a scheduler that counts
 * open requests, and it clears static state in AppConfig and FileProvider. settle and waitFor pump
 * the main looper until those requests reach zero. After each test it settles, closes the screens
 * in reverse opening order and drops the default EventBus. setup and open register screens for
 * that cleanup, while tap, find and texts walk the view tree by shown text. The counting hook must
 * be in place before any screen is built, which the @Before order gives.
 */
package com.tk.education;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tk.education.viewModel.MainVModel;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import apiserver.MockApiServer;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a fresh API server replacement for each test class and points the app at it, the way
 * the README's start command does. After each test, the app's requests are answered and the
 * screens the test opened are closed, so that nothing of one test runs on in the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * One server per test class: data one test changes is still there for the next test of the
     * same class.
     */
    protected static MockApiServer server;

    /** The app's requests not yet answered: its io scheduler runs them on threads that count them. */
    private static final AtomicInteger requests = new AtomicInteger();
    /**
     * The cached pool grows as needed and is never shut down.
     */
    private static final ExecutorService ioThreads = Executors.newCachedThreadPool();
    /**
     * The count rises when work is handed over, before it runs, so settle can never see zero
     * between scheduling and running; the finally lowers it even when the work throws.
     */
    private static final Scheduler countedIo = Schedulers.from(command -> {
        requests.incrementAndGet();
        ioThreads.execute(() -> {
            try {
                command.run();
            } finally {
                requests.decrementAndGet();
            }
        });
    });

    /**
     * Kept in opening order, so closing can walk it backwards.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = MockApiServer.start();
        // Set once per class, before any screen of the class is built.
        System.setProperty("tk.api.url", server.baseUrl());
    }

    @Before
    public void countRequests() {
        // Installed anew before each test; whatever io scheduler is asked for, the counting one is
        // returned.
        RxJavaHooks.setOnIOScheduler(io -> countedIo);
    }

    /** The exam and subject the app keeps in memory start empty, as in a new process with nothing stored. */
    @Before
    public void forgetExamAndSubject() {
        // Chained assignments set every field of each line to the empty string.
        AppConfig.IndustryInfo.industryCode = AppConfig.IndustryInfo.industryName = "";
        AppConfig.IndustryInfo.findExamId = AppConfig.IndustryInfo.findExamSequenceNbr = AppConfig.IndustryInfo.findExamName = "";
        AppConfig.SubjectInfo.subjectExamId = AppConfig.SubjectInfo.subjectSequenceNbr = AppConfig.SubjectInfo.subjectExamName = "";
    }

    /**
     * Lets the app's requests answer, closes the screens the test opened, and drops the event bus
     * that they, and any service the test made, listen on.
     */
    @After
    public void closeScreens() throws ReflectiveOperationException {
        // Settling first lets answers still in flight be handled while their screens still exist.
        settle();
        // Screens are closed newest first, so a screen is closed before the one that opened it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
        opened.clear();
        // Closing may send requests of its own; this second settle waits for them too.
        settle();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static default instance makes the next getDefault build a new bus with none
        // of this test's subscribers.
        bus.set(null, null);
    }

    /** Waits until every request the app sent has answered and its answer has been handled. */
    protected static void settle() {
        // waitFor ends with one more looper run, and that run can start new requests; for example,
        // the count reaches 0, the idle posts a callback that sends one request, the count becomes
        // 1, and the loop waits again.
        do {
            waitFor(() -> requests.get() == 0);
        } while (requests.get() > 0);
    }

    /** Builds a screen and takes it to resumed, once the requests it sent have answered; it is closed after the test. */
    protected static <A extends Activity> ActivityController<A> setup(Class<A> type, Intent intent) {
        if (intent != null && intent.getComponent() != null) {
            // An intent taken from nextStarted must belong to the screen being built; a null
            // intent, or one without a component, is accepted.
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        ActivityController<A> c = Robolectric.buildActivity(type, intent);
        // The controller is registered before setup runs, so it still gets closed if setup throws.
        opened.add(c);
        c.setup();
        settle();
        return c;
    }

    /** A screen, set up as the app would start it. */
    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        return setup(type, intent).get();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The support library's FileProvider keeps its roots in a static cache, while Robolectric gives every
     * test new storage directories: forget them before each test.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Stores a login of the seeded user as the app keeps one after its login screen, function maps
     * included, for tests that start logged in.
     */
    protected static void storeLogin() throws IOException {
        // The login path is called with whatever token is stored, possibly empty; the answer's
        // result object holds the token and user id stored below.
        JsonObject result = api("PUT", "v1/publicuser/userinfo/public/idpassword/1101051010",
                "{\"loginId\":\"13800138000\",\"password\":\"abc12345\"}").getAsJsonObject("result");
        SpManager.setLString("agencyCode", "1101051010");
        SpManager.setLString("token", result.get("token").getAsString());
        SpManager.setLString("userId", result.get("userId").getAsString());
        SpManager.setLString("phone", "13800138000");
        MainVModel functions = new MainVModel();
        functions.getOpen();
        // Both calls send requests on the counted io scheduler; settle waits for their answers to
        // be handled before the test goes on.
        functions.getUserOpen();
        settle();
    }

    /**
     * Calls the API server replacement as the app does, with the stored token; its whole answer.
     */
    protected static JsonObject api(String method, String path, String json) throws IOException {
        // With a null json the request has no body, as a GET needs.
        Request request = new Request.Builder().url(server.baseUrl() + path).header("token", SpManager.getLString("token"))
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json)).build();
        // The call runs synchronously on the test thread and outside Rx, so it is not counted and
        // needs no settle; the answer body must be a JSON object or parsing fails here.
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /**
     * Taps a view and returns the toast it brings.
     */
    protected static String toastAfter(View v) {
        // Without the reset, the wait could return at once on a toast left by an earlier tap.
        ShadowToast.reset();
        v.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The data binding of a screen, as the screen's view model holds it.
     */
    @SuppressWarnings("unchecked")
    protected static <B extends ViewDataBinding> B binding(Activity activity) {
        // The first child of the content frame is the root the screen set its layout to; the cast
        // is unchecked, so a wrong binding type fails only where the caller uses it.
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * The next screen the app starts, once it starts one.
     */
    protected static Intent nextStarted() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // peek waits without consuming; get then removes the intent, so each screen is returned
        // once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs the main looper until the condition holds; requests answer on other threads.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 seconds; on each round the main looper runs what was posted, then the
        // thread sleeps 20 ms so the io threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle runs any callbacks posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Every text shown under a view. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // isShown also needs every ancestor to be visible, so hidden texts are left out; children
        // are walked depth first in child order.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * Waits for the text, then taps it: the nearest view around it that takes clicks, or its list row;
     * returns once the requests the tap sent have answered.
     */
    protected static void tap(View root, String text) {
        View v;
        // v always comes from a fresh find; the wait's own check is not reused.
        while ((v = find(root, text)) == null) {
            // a list may rebind its rows once more after the text first shows
            waitFor(() -> find(root, text) != null);
        }
        // Climbs from the text view until a view has a click listener or sits directly in an
        // AdapterView.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        // A click listener wins; otherwise the view is a list row and gets an item click with its
        // position and id.
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        }
        // Returns only after the requests the tap sent have answered and been handled.
        settle();
    }

    /** The shown text view with this text. */
    protected static TextView find(View v, String text) {
        // The match is on the whole text; the first match in depth-first order wins.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
