/*
 * Static helpers for storage paths, file names and writes. The directory getters build on the app
 * cache dir from FileUtils.getDiskCacheDir and create the directory before returning, so callers
 * can write at once. getRootFilePath uses a folder under the public Pictures directory when
 * external storage is mounted, and falls back to the cache dir otherwise.
 */
package cn.net.vellazo.world.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import cn.net.vellazo.world.GfanApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 文件路径与读写的静态方法；缓存目录取自 FileUtils.getDiskCacheDir（FileUtils 是对象缓存单例，不能继承）
 */
public class FileUtil {

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 外部存储可用空间，单位 MB
     */
    public static long getAvailableSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Dividing available bytes by 1024 twice gives whole megabytes, rounded down.
        return stat.getAvailableBytes() / 1024 / 1024;
    }

    /**
     * 应用缓存目录，以 "/" 结尾
     */
    public static String getCacheDir() {
        return FileUtils.getDiskCacheDir(GfanApplication.getApp()) + File.separator;
    }

    /**
     * 图片压缩输出目录
     */
    public static String getComprePath() {
        String path = getCacheDir() + "compress" + File.separator;
        createDir(path);
        return path;
    }

    /**
     * 分享图片等保存到相册的目录
     */
    public static String getRootFilePath() {
        String path = hasSDCard()
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "Gfan" + File.separator
                : getCacheDir();
        createDir(path);
        return path;
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        // True when the path already exists or mkdirs succeeds.
        return dir.exists() || dir.mkdirs();
    }

    /**
     * url 或路径最后一个 "/" 之后的部分（去掉查询参数）
     */
    public static String getFileNameWithUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = url;
        // The query string is cut off before the last '/' is looked up, so 'a/b.jpg?x=1/2' yields
        // 'b.jpg'.
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * 小写的扩展名，不含点；没有时返回 ""
     */
    public static String getExtensionName(String fileName) {
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            // A trailing dot or no dot gives ''. 'Photo.JPG' gives 'jpg', and a name like '.png'
            // gives 'png'.
            if (dot > -1 && dot < fileName.length() - 1) {
                return fileName.substring(dot + 1).toLowerCase();
            }
        }
        return "";
    }

    /**
     * 写入失败时抛出 IOException，由调用方处理
     */
    public static void saveBitmap(String path, Bitmap bitmap) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The format follows the path: names ending in .png (any case) save as PNG, and
            // anything else saves as JPEG at quality 100.
            bitmap.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Units step by 1024 with two decimals, e.g. 1536 gives '1.50KB'. Sizes under 1024 print
        // as whole bytes.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / 1024d / 1024d) + "MB";
        }
        return df.format(size / 1024d / 1024d / 1024d) + "GB";
    }
}
