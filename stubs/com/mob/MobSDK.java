// Stand-in for MobSDK's com.mob.MobSDK (served by no registry): keeps the application context it is
// initialised with.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }
}
