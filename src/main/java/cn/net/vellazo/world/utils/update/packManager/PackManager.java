/*
 * Keeps one PackInfo per package name, built on first request from the installed-app lookup and
 * the saved-apk lookup. It refreshes them whenever the download manager reports its list of active
 * downloads. The names downloading at the previous report are remembered: one that was downloading
 * then but is absent now has finished, and if its apk is found the system installer is started.
 * The singleton registers as a download listener when first built, so getInstance must run before
 * reports reach it.
 */
package cn.net.vellazo.world.utils.update.packManager;

import android.content.Context;

import cn.net.vellazo.world.GfanApplication;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 每个包名一个 PackInfo：汇总下载、安装包、已安装三方面的数据；
 * 下载结束后重新查找安装包，找到即调起安装
 */
public class PackManager implements PackDownManager.Listener {
    private static PackManager manager;
    private final Context context;
    private final Map<String, PackInfo> packInfoMap = new HashMap<>();
    private final Set<String> downingNames = new HashSet<>();

    private PackManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PackManager getInstance() {
        if (manager == null) {
            // Registration happens once, only when the singleton is first created.
            manager = new PackManager(GfanApplication.getApp());
            PackDownManager.getInstance().addListener(manager);
        }
        return manager;
    }

    public PackInfo getPackInfo(String packName) {
        // A cached entry is returned as is; this method does not query the installed or setup
        // state again for it.
        PackInfo packInfo = packInfoMap.get(packName);
        if (packInfo == null) {
            packInfo = new PackInfo(context, packName);
            PackInstalledBean installedBean = PackInstalledManager.getInstance(context).findInstalled(packName);
            if (installedBean != null) {
                packInfo.setInstalledBean(installedBean);
            }
            PackSetupBean setupBean = PackSetupManager.getInstance(context).findSetup(packName);
            if (setupBean != null) {
                packInfo.setSetupBean(setupBean);
            }
            packInfoMap.put(packName, packInfo);
            // Listeners on the new PackInfo are notified once, after both lookups are applied.
            packInfo.notifyListener();
        }
        return packInfo;
    }

    /**
     * 正在下载的包不在新列表里时说明下载已结束（完成或失败）
     */
    @Override
    public void onDowningData(List<PackDownBean> downBeanList) {
        // Only packages already cached in packInfoMap are checked; downloads for names never
        // requested through getPackInfo are not looked at here.
        for (PackInfo packInfo : packInfoMap.values()) {
            boolean downing = false;
            for (PackDownBean bean : downBeanList) {
                if (packInfo.getPackName().equals(bean.getPackName())) {
                    downing = true;
                    break;
                }
            }
            if (!downing) {
                // Every cached package not downloading now is re-checked for a saved apk on each
                // report, and notified when one is found, even if it was not downloading before.
                PackSetupBean setupBean = PackSetupManager.getInstance(context).findSetup(packInfo.getPackName());
                if (setupBean != null) {
                    packInfo.setSetupBean(setupBean);
                    packInfo.notifyListener();
                    // downingNames still holds the previous report here; e.g. previous {a, b} and
                    // new {b}: a has just left the list, so if its apk exists the installer is
                    // launched for it.
                    if (downingNames.contains(packInfo.getPackName())) {
                        packInfo.setup();
                    }
                }
            }
        }
        // Replaced only after the loop, because the check above needs the previous set.
        downingNames.clear();
        for (PackDownBean bean : downBeanList) {
            downingNames.add(bean.getPackName());
        }
    }
}
