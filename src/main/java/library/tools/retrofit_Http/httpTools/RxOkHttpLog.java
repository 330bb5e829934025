/*
 * Forwards each message to Android logcat at debug level under one fixed tag.
 */
package library.tools.retrofit_Http.httpTools;

import android.util.Log;

public class RxOkHttpLog {

    public static void d(String log) {
        Log.d("RxHttpClient-------->", log);
    }
}
