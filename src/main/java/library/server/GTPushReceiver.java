/*
 * Broadcast receiver whose onReceive copies the extras Bundle of each incoming intent into a local
 * variable.
 */
package library.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 个推推送消息接收器
 */

public class GTPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
    }
}
