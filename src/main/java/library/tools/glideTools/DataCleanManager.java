/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * the external one.
 */
package library.tools.glideTools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存（内部与外部缓存目录，含图片缓存）的大小与清理
 */
public class DataCleanManager {

    /**
     * 缓存大小，整兆字节
     */
    public static Long getSizeMB(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Integer division drops the remainder: 1.9 MB gives 1, and anything under 1 MB gives 0.
        return size / 1024 / 1024;
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // A null directory, which getExternalCacheDir can return, counts as 0 bytes; listFiles
        // returns null for a folder it cannot read.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 删除目录下的内容（目录本身保留）
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File child : files) {
            // Children are deleted first because File.delete fails on a directory that is not
            // empty; failed deletes are not reported.
            if (child.isDirectory()) deleteDir(child);
            child.delete();
        }
    }
}
