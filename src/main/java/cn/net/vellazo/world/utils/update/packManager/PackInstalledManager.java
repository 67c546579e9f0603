/*
 * Singleton over the package manager that looks up an installed package's version code and starts
 * an installed app. It keeps only the application context, so the context passed to the first
 * getInstance call is used and later ones are ignored.
 */
package cn.net.vellazo.world.utils.update.packManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 已安装应用的查询与启动
 */
public class PackInstalledManager {
    private static PackInstalledManager manager;
    private final Context context;

    private PackInstalledManager(Context context) {
        // Holding the application context rather than an activity keeps this long-lived singleton
        // from retaining a screen.
        this.context = context.getApplicationContext();
    }

    public static PackInstalledManager getInstance(Context context) {
        if (manager == null) {
            manager = new PackInstalledManager(context);
        }
        return manager;
    }

    protected PackInstalledBean findInstalled(String packName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packName, 0);
            return new PackInstalledBean(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Null means the package is not installed; PackManager then leaves the installed part
            // of its PackInfo unset.
            return null;
        }
    }

    public void launch(String packName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packName);
        if (intent != null) {
            // The application context is not an activity, so starting one from it needs
            // FLAG_ACTIVITY_NEW_TASK; a package without a launch intent is silently not started.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
