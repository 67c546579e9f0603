/*
 * Stores ignored-upgrade package names in a private SharedPreferences file, one boolean key per
 * package name.
 */
package cn.net.vellazo.world.utils.update.packManager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录用户忽略升级的包名
 */
public class PackUpgradeManager {
    private static final String SP_NAME = "pack_upgrade_ignore";
    private static PackUpgradeManager manager;
    private final SharedPreferences sp;

    private PackUpgradeManager(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static PackUpgradeManager getInstance(Context context) {
        if (manager == null) {
            manager = new PackUpgradeManager(context);
        }
        return manager;
    }

    public void ignore(String packName) {
        // apply() writes asynchronously, so the change is visible in memory at once but may not
        // yet be on disk.
        sp.edit().putBoolean(packName, true).apply();
    }

    public void unIgnore(String packName) {
        // Removing the key rather than storing false leaves no entry for the package.
        sp.edit().remove(packName).apply();
    }
}
