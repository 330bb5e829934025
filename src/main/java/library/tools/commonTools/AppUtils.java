/*
 * Reads the installed package's version name and turns it into a number.
 */
package library.tools.commonTools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 版本名，如 1.2.3
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 去掉点的版本名数字，如 1.2.3 为 123
     */
    public static int getIntVersionName(Context context) {
        try {
            // The dots are removed, so 1.10.0 gives 1100; an empty name or any non-digit fails to
            // parse and gives 0.
            return Integer.valueOf(getVersionName(context).replace(".", ""));
        } catch (Exception e) {
            return 0;
        }
    }
}
