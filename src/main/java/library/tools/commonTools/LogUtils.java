/*
 * Debug logging through android.util.Log, under the tag education or, for push messages, JPush.
 */
package library.tools.commonTools;

import android.util.Log;

/**
 * Log lines of the app and of its push service, each under a tag of its own.
 */
public class LogUtils {

    public static void d(String msg) {
        Log.d("education", msg);
    }

    public static void dJpush(String msg) {
        Log.d("JPush", msg);
    }
}
