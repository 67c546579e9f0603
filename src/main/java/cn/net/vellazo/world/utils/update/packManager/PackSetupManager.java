/*
 * Singleton for downloaded apk files. It finds the saved apk for a package by its file name, and
 * starts the system installer or uninstaller through activity intents from the application
 * context. PackManager calls findSetup to decide whether a finished download left a usable file.
 */
package cn.net.vellazo.world.utils.update.packManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import cn.net.vellazo.world.common.Contacts;
import cn.net.vellazo.world.utils.PathUtil;

import java.io.File;

/**
 * 安装包：查找下载完成的 apk、调起系统安装与卸载
 */
public class PackSetupManager {
    private static PackSetupManager manager;
    private final Context context;

    private PackSetupManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PackSetupManager getInstance(Context context) {
        if (manager == null) {
            manager = new PackSetupManager(context);
        }
        return manager;
    }

    /**
     * 下载完成的文件名为 包名 + FILE_SUFFIX + ".apk"（见 PackDownManager）
     */
    protected PackSetupBean findSetup(String packName) {
        // The pack directory, package name, PackDownManager.FILE_SUFFIX and ".apk" are joined
        // directly, with no separator added here.
        String path = PathUtil.getInstance().getPackPath() + packName + PackDownManager.FILE_SUFFIX + ".apk";
        if (!new File(path).exists()) {
            return null;
        }
        // A null result means the archive could not be parsed; the file is still returned, with
        // version code 0.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return new PackSetupBean(path, info == null ? 0 : info.versionCode);
    }

    public void setup(String savePath) {
        File file = new File(savePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, Contacts.FILEPROVIDER, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below N the installer is given the file path directly.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public void uninstall(String packName) {
        // The package: URI names the app for the system uninstall screen; NEW_TASK is needed
        // because the context is not an activity.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
