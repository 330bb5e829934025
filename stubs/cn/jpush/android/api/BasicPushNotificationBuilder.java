// Stand-in for JPush's cn.jpush.android.api.BasicPushNotificationBuilder (JPush is served by no registry):
// holds the notification style the app sets.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
