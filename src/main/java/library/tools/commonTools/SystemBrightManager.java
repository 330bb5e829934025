/*
 * Converts between 0-255 brightness values and the window's screenBrightness, which runs from 0 to
 * 1.
 */
package library.tools.commonTools;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 页面亮度（0-255）：读取当前窗口亮度，未设置时读系统亮度；设置只作用于当前窗口
 */
public class SystemBrightManager {

    public static int getBrightness(Activity activity) {
        float windowBrightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative window value means the window sets no brightness, so the system setting is
        // read instead; a window value of 0.5 gives 127.
        if (windowBrightness >= 0) {
            return (int) (windowBrightness * 255);
        }
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // A missing system setting reads as full brightness.
            return 255;
        }
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Float division keeps the fraction, so 128 gives about 0.502; it is a window attribute,
        // so it applies only to this window.
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
