/*
 * Static helpers that size badge drawing from screen density. dip2px converts dp to pixels. The
 * other helpers return one of two dp sizes, taking the smaller one at or below DENSITY_HIGH (240
 * dpi).
 */
package library.tools.BadgeView;

import android.content.Context;
import android.util.DisplayMetrics;

public class IBadgeUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel; for example, 7
        // dp at density 1.5 gives 10.5 + 0.5 = 11.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getCircleDp(Context context) {
        // densityDpi is an int widened to float, and a value of exactly 240 takes the smaller
        // branch.
        float density = context.getResources().getDisplayMetrics().densityDpi;
        if (density <= DisplayMetrics.DENSITY_HIGH) {//<=240
            return 10;
        } else {//>240
            return 15;
        }
    }

    public static int getRectWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        if (density <= DisplayMetrics.DENSITY_HIGH) {//<=240
            return 15;
        } else {//>240
            return 25;
        }
    }

    public static int getNoneDp(Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        if (density <= DisplayMetrics.DENSITY_HIGH) {//<=240
            return 6;
        } else {//>240
            return 7;
        }
    }

}
