// Stand-in for Qiniu's StringUtils (com.qiniu:qiniu-android-sdk): the one helper the app calls.
package com.qiniu.android.utils;

public final class StringUtils {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
