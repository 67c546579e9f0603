/*
 * Answers questions about apps on the device and about APK files in the public Downloads folder.
 * hasPackage and getAllPackages share one static cache of the installed-package list. The cache is
 * filled on first use and kept until cleanList sets it back to null, so a later install or removal
 * is only seen after cleanList. openApp launches a package or shows a toast. isDownload delegates
 * to getUninatllApkInfo, which counts a file as downloaded when the package manager can parse it
 * as an archive.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.List;

public class PackageUtils {
    /**
     * Shared cache for hasPackage and getAllPackages; null means the next call of either one
     * reloads it from the package manager.
     */
    private static List<PackageInfo> packageInfos;

    public static void cleanList() {
        packageInfos = null;
    }

    /**
     * 是否包含该包名
     *
     * @return 已安装时返回版本号，否则返回-1
     */
    public static int hasPackage(Context context, String packageName) {
        if (packageName == null) {
            return -1;
        }
        PackageManager pm = context.getPackageManager();
        if (packageInfos == null) {
            // GET_UNINSTALLED_PACKAGES also returns packages removed with their data kept, which
            // is why the match below also requires FLAG_INSTALLED.
            packageInfos = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        }
        for (PackageInfo info : packageInfos) {
            if (info.packageName.equals(packageName)
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_INSTALLED) != 0) {
                return info.versionCode;
            }
        }
        return -1;
    }

    /**
     * 打开程序
     */
    public static void openApp(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        // The package manager returns null when the package is not installed or has no launcher
        // entry, and that case shows the toast instead of starting anything.
        Intent intent = packageManager.getLaunchIntentForPackage(packagename);
        if (intent != null) {
            context.startActivity(intent);
        } else {
            ToastUtil.showToast(context, "手机未安装该应用");
        }
    }

    public static List<PackageInfo> getAllPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        if (packageInfos == null) {
            packageInfos = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        }
        return packageInfos;
    }

    /**
     * 是否下载了文件
     *
     * @param context  上下文
     * @param filename 文件名
     */
    public static boolean isDownload(Context context, String filename) {
        boolean downloaded = false;
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), filename);

        // Only the parse result matters, so a missing file and a file that is not a valid APK both
        // give false.
        if (getUninatllApkInfo(context, apkFile.getPath())) {
            downloaded = true;
        }
        return downloaded;
    }


    public static boolean getUninatllApkInfo(Context context, String filePath) {
        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            String archiveFilePath = filePath;
            LogUtils.e("archiveFilePath", archiveFilePath);
            PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath,
                    PackageManager.GET_ACTIVITIES);
            // A null archive info or any exception thrown above leaves result false.
            if (info != null) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }
}
