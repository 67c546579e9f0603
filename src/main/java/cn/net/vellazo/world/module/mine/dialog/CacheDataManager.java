/*
 * Measures and clears the internal cache folder, and the external cache folder only while external
 * storage reports mounted. Both operations walk the folder tree recursively, and getTotalCacheSize
 * formats the summed file lengths with getFormatSize.
 */
package cn.net.vellazo.world.module.mine.dialog;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal cache and, when mounted, external cache).
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may return null, which getFolderSize counts as zero.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Empties the folder's contents; the folder itself may be left in place when it cannot go.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            // A missing folder counts as deleted.
            return true;
        }
        boolean success = true;
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    // Children go first, depth first, since File.delete fails on a non-empty
                    // directory; a failure is remembered, but the loop goes on with the rest.
                    if (!deleteDir(new File(dir, child))) {
                        success = false;
                    }
                }
            }
        }
        // The folder itself is deleted last, and the result is false if it or any child remained.
        return dir.delete() && success;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the folder cannot be read, which then adds nothing.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Bytes as B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB".
     */
    static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 at most three times with GB as the cap, so 5 TB shows as "5120.00GB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        if (unit == 0) {
            // Sizes below 1024 bytes show whole, e.g. 512 gives "512B".
            return (long) size + units[0];
        }
        // Rounds half up to two places, e.g. 1,572,864 bytes is 1.5 MB and shows "1.50MB".
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
