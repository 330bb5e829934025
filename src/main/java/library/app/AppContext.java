/*
 * Application subclass that runs once per process. It installs MultiDex before anything else, then
 * onCreate starts the share SDK, JPush and the local DAO database, selects the server URL set, and
 * builds a 10-thread pool. It also holds push alias state. setAliasForPhone and clearAlias record
 * the last requested operation in aliasMode, so a JPush timeout reported to aliasCallback can
 * replay that same operation a minute later through aliasHandler. The static instance and
 * appContext let other classes reach the application without being passed a Context.
 */
package library.app;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.mob.MobSDK;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;
import library.tools.cookie.DaoMaster;
import library.tools.cookie.DaoSession;
import library.tools.manager.SpManager;
import library.tools.updateServer.UpdateInfo;
import library.tools.updateServer.UpdateUtils;

/**
 * 应用程序的入口
 */
public class AppContext extends Application {

    private static AppContext instance;
    public static Typeface sansSerioFont;

    public static Context appContext;
    static {
        // Runs when the class loads, before any activity exists, so night mode becomes the default
        // for every AppCompat activity created later.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }
    private ExecutorService threadPool;
    private DaoSession daoSession;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate touches classes that may live in
        // secondary dex files.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext is set before anything else in onCreate, so code reached from the init calls
        // below already sees it non-null. instance, by contrast, is set only near the end.
        appContext = this;

        MobSDK.init(this);

        // 初始化极光推送sdk
        initJPush();

        initDatabase();

        // 选择服务器地址，当前固定为 1
        switch (1) {
            // The selector is the constant 1, so only this block's sibling case 1 runs: the cloud
            // base and apis URLs and the h5 page URLs become current. Case 2 would leave
            // ServerUrls' initial values in place.
            case 0:
                ServerUrls.currentBaseUrl = ServerUrls.apiBaseUrl;
                ServerUrls.currentStaticViewUrl = ServerUrls.newsJumpUrl;
                ServerUrls.currentStaticViewUrlBackup = ServerUrls.staticViewUrl;
                ServerUrls.currentApisUrl = ServerUrls.apisUrl;
                ServerUrls.currentStaticNewsUrl = ServerUrls.staticNewsUrl;
                ServerUrls.currentAdvertisingUrl = ServerUrls.advertisingUrl;
                ServerUrls.currentShareQuestionUrl = ServerUrls.shareQuestionUrl;
                break;
            case 1:
                ServerUrls.currentBaseUrl = ServerUrls.cloudBaseUrl;
                ServerUrls.currentStaticViewUrl = ServerUrls.h5NewsJumpUrl;
                ServerUrls.currentStaticViewUrlBackup = ServerUrls.h5StaticViewUrl;
                ServerUrls.currentStaticNewsUrl = ServerUrls.h5StaticNewsUrl;
                ServerUrls.currentApisUrl = ServerUrls.cloudApisUrl;
                ServerUrls.currentAdvertisingUrl = ServerUrls.h5AdvertisingUrl;
                ServerUrls.currentShareQuestionUrl = ServerUrls.h5ShareQuestionUrl;
                break;
            case 2:
                break;
            default:
                ServerUrls.currentBaseUrl = ServerUrls.apiBaseUrl;
                ServerUrls.currentApisUrl = ServerUrls.apisUrl;
                ServerUrls.currentStaticNewsUrl = ServerUrls.staticNewsUrl;
                ServerUrls.currentAdvertisingUrl = ServerUrls.advertisingUrl;
                ServerUrls.currentShareQuestionUrl = ServerUrls.shareQuestionUrl;
                break;
        }
        // If the JVM system property tk.api.url is set, it replaces the base URL chosen by the
        // switch.
        ServerUrls.currentBaseUrl = System.getProperty("tk.api.url", ServerUrls.currentBaseUrl);

        Log.d("GetuiSdkDemo", "initializing sdk...");
        // The pool has a fixed size of 10; tasks submitted beyond that wait in its queue.
        threadPool =  Executors.newFixedThreadPool( 10);
        // getInstance returns null to any caller that runs before this line.
        instance = (AppContext) getApplicationContext();
        applyFontOverride();

    }

    /**
     * aliasMode tells the retry handler what to repeat: 1 means set the phone alias, -1 means
     * clear it. It starts at defaultState, 1.
     */
    private final int defaultState = 1;
    private int aliasMode = defaultState;
    /**
     * Holds the single tag added in initJPush. It is resent with every alias call so the tags stay
     * the same while the alias changes.
     */
    private Set<String> aliasSet = new HashSet<>();

    /**
     * 初始化极光推送
     */
    private void initJPush() {
        // 设置开启日志
        JPushInterface.setDebugMode(true);
        // 初始化极光推送
        JPushInterface.init(this);
        // 设置标签
        aliasSet.add("1101051010");
        // 统一访问该接口传空值
        JPushInterface.setAliasAndTags(this, "", aliasSet, aliasCallback);
        initPushNotification();
    }

    /**
     * 设置极光推送别名 手机号
     */
    public void setAliasForPhone() {
        // The mode is recorded before the call, so a timeout retry repeats this operation. Because
        // the phone number is read from SpManager on every call, a retry uses whatever number is
        // stored at that time.
        aliasMode = 1;
        JPushInterface.setAliasAndTags(this, SpManager.getLString("phone"), aliasSet, aliasCallback);
    }

    /**
     * 清空极光推送别名
     */
    public void clearAlias() {
        // Recording -1 first makes a later timeout retry clear the alias again instead of setting
        // it.
        aliasMode = -1;
        JPushInterface.setAliasAndTags(this, "", aliasSet, aliasCallback);
    }

    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0: // 设置成功
                    LogUtils.dJpush("Set tag and alias success");
                    break;
                case 6002: // 网络异常 1分钟之后再请求一次
                    LogUtils.dJpush("Failed to set alias and tags due to timeout. Try again after 60s.");
                    // Error 6002 schedules message 1001 after 60,000 ms. The handler ignores the
                    // alias carried in obj and acts on aliasMode instead. For example, the
                    // empty-alias call from initJPush runs while aliasMode is still 1, so its
                    // retry sets the phone alias.
                    aliasHandler.sendMessageDelayed(aliasHandler.obtainMessage(1001, alias), 1000 * 60);
                    break;
                default:
                    LogUtils.dJpush("Failed with errorCode = " + code);
            }
        }
    };

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the Application,
     * which is the main thread.
     */
    private final Handler aliasHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    LogUtils.dJpush("Set alias in handler.");
                    // Any aliasMode other than 1 or -1 produces no retry.
                    switch (aliasMode) {
                        case 1:
                            setAliasForPhone();
                            break;
                        case -1:
                            clearAlias();
                            break;
                    }
                    break;
                default:
                    LogUtils.dJpush("Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * 推送通知 自定义样式
     */
    private void initPushNotification() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        // The status bar icon is looked up by resource name, not by a generated R id.
        builder.statusBarDrawable = CommUtil.getImageIdByName("a1101051010");
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
        // The same builder is registered as id 1 and as the default, so notifications that use id
        // 1 and those that name no builder look alike.
        JPushInterface.setPushNotificationBuilder(1, builder);
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    /**
     * 创建数据查询相关的类
     */
    private void initDatabase(){
        //创建数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this,AppConfig.DbConfig.dbName);
        // Opens, or creates, the database synchronously on the main thread during startup.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * Uses reflection to replace the static Typeface.SANS_SERIF with sansSerioFont, so later
     * lookups of the default sans-serif face get that value. Lookup and access failures are only
     * printed.
     */
    public void applyFontOverride(){
        try {
            Field staticField = Typeface.class
                    .getDeclaredField("SANS_SERIF");
            staticField.setAccessible(true);
            staticField
                    .set(null, sansSerioFont);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Static handler created when the class initializes. Message 9898 must carry an UpdateInfo in
     * obj, and the dialog appears only when UpdateUtils.isNeedUpdate accepts its version.
     * Returning false lets Handler.handleMessage run after this callback.
     */
    public static Handler updateHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 9898:
                    UpdateInfo info = (UpdateInfo) msg.obj;
                    if (UpdateUtils.isNeedUpdate(info.getVersion())) {
                        UpdateUtils.showUpdateDialog(info);
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * Returns null until onCreate has assigned instance.
     */
    public static AppContext getInstance() {
        return instance;
    }
}
