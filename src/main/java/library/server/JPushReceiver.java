/*
 * Broadcast receiver for JPush intents. It logs each action, and for custom messages it parses the
 * JSON payload and posts its own system notification. A payload with a non-empty MST_TYPE gets a
 * notification whose tap broadcasts to ClickReceiver, carrying a CommonWebView intent for the info
 * page. Any other payload gets a notification built on an empty intent. Every exception in
 * onReceive is caught and dropped, so a bad broadcast only ends its own handling.
 */
package library.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.tk.education.view.activity.CommonWebView;

import library.app.AppContext;
import library.app.ServerUrls;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送接收
 */
public class JPushReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // A null extras bundle throws here, and the catch below absorbs it, so nothing else is
            // done for that broadcast.
            LogUtils.dJpush("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundle.get("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.dJpush("[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.dJpush("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Only custom messages become notifications here. The notification-received and
                // notification-opened actions are just logged.
                handleCustomMessage(bundle.getString("cn.jpush.android.MESSAGE"));
                LogUtils.dJpush("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.dJpush("[MyReceiver] 接收到推送下来的通知");
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.dJpush("[MyReceiver] 用户点击打开了通知");
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.dJpush("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.dJpush("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.dJpush("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
        }
    }

    private void handleCustomMessage(String message) {
        try {
            // A message that is not a JSON object throws JSONException, which is printed, and no
            // notification is posted.
            JSONObject jsonObject = new JSONObject(message);
            String MST_TYPE = jsonObject.optString("MST_TYPE");
            // optString returns "" for a missing key and the text "null" for an explicit JSON
            // null. Both count as a plain, non-info message.
            if (TextUtils.isEmpty(MST_TYPE) || TextUtils.equals("null", MST_TYPE)) {
                showNotification(jsonObject,"",false);
            } else {
                showNotification(jsonObject, jsonObject.optString("info_id"),true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showNotification(JSONObject jsonObject, String info_id, boolean isInfo) {
        Intent intent = new Intent();
        String type;
        type = "zwyw_content";
        String action_type = "?action_type=" + type+"&id=";
        intent.putExtra("webViewTitle", jsonObject.optString("msgTitle"));
        String url = action_type + info_id;
        // The page URL is currentStaticViewUrl followed by info_id. For a non-info message info_id
        // is "", so only the base is used. The title comes from msgTitle.
        intent.putExtra("webViewUrl", ServerUrls.currentStaticViewUrl + info_id);
        intent.setClass(AppContext.appContext, CommonWebView.class);
        // Milliseconds mod 10000 gives 0 to 9999; for example 1234567 gives 4567. This value is
        // both the PendingIntent request code and the notification id, so two messages whose times
        // differ by a multiple of 10 seconds share an id, and the later one replaces the earlier.
        int currentTime = (int) (System.currentTimeMillis() % 10000);
        //自定义一个广播接收器 然后给通知增加一个 pendingIntent
        Intent clickIntent = new Intent();
        // The web view intent travels as the realIntent extra of a broadcast to ClickReceiver, not
        // as a direct activity launch.
        clickIntent.putExtra("realIntent", intent);
        clickIntent.setClass(AppContext.appContext, ClickReceiver.class);
        //创建 通知管理器
        NotificationManager manager = (NotificationManager) AppContext.appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pendingIntent;
        if (isInfo) {
            // The time-based request code keeps separate PendingIntents for separate
            // notifications. On a collision, FLAG_UPDATE_CURRENT puts the newest extras into the
            // existing one.
            pendingIntent = PendingIntent.getBroadcast(AppContext.appContext,
                    currentTime, clickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Request code 0 with no flags, so every non-info notification shares this one
            // PendingIntent.
            pendingIntent = PendingIntent.getActivity(AppContext.appContext, 0, new Intent()
                    , 0);
        }

        int appIcon = CommUtil.getImageIdByName("a1101051010");

        // pushMsg fills both title and text. msgTitle is used only as the web view title.
        Notification notification = new NotificationCompat.Builder(AppContext.appContext)
                .setContentTitle(jsonObject.optString("pushMsg"))
                .setContentText(jsonObject.optString("pushMsg"))
                .setLargeIcon(BitmapFactory.decodeResource(AppContext
                        .appContext.getResources(),
                        appIcon))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)//点击通知后消失
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)//使用用户默认的声音、闪灯和振动
                .build();
        notification.defaults |= 0x10;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        //通知是LED灯 如果有
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        // Posted under the same time-based id as the request code above.
        manager.notify(currentTime, notification);
    }


}
