// Stand-in for MobSDK's com.mob.MobSDK (served by no registry): keeps the application context that the
// share platforms start their client apps from.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
