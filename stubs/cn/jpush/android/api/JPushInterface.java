// Stand-in for JPush's cn.jpush.android.api.JPushInterface (JPush is served by no registry): a local push
// service that keeps the alias and tags in memory (null leaves one as it is, as in JPush) and answers each
// setting through the callback with code 0 (success) and what it keeps.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static String alias;
    private static Set<String> tags;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        alias = newAlias == null ? alias : newAlias;
        tags = newTags == null ? tags : new HashSet<>(newTags);
        final String keptAlias = alias;
        final Set<String> keptTags = tags;
        // Always answers code 0; JPush answers a failure code, such as a timeout, when a setting
        // does not reach its server.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, keptAlias, keptTags);
                }
            });
        }
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }
}
