/*
 * Shows toasts through the application context, so callers need no activity; makeText needs a
 * thread with a Looper, normally the main thread.
 */
package library.tools;

import android.widget.Toast;

import library.app.AppContext;

/**
 * Short and long toasts from a text or a string resource.
 */
public class ToastUtil {

    public static void showShort(CharSequence text) {
        Toast.makeText(AppContext.appContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(AppContext.appContext, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(AppContext.appContext, text, Toast.LENGTH_LONG).show();
    }
}
