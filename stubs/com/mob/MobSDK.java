// Stand-in for MobSDK's com.mob.MobSDK (served by no registry): initialisation has nothing to set up here.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context ctx) {
    }
}
