/*
 * When a notification click broadcast arrives, starts the Intent carried in the "realIntent"
 * extra; a missing extra is ignored. FLAG_ACTIVITY_NEW_TASK is added because a receiver's Context
 * is not an Activity.
 */
package library.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 通知点击接收器：启动通知里带的真实页面
 */
public class ClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent realIntent = intent.getParcelableExtra("realIntent");
        if (realIntent != null) {
            realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(realIntent);
        }
    }
}
