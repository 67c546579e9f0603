/*
 * Holds the version code found for an installed package, plus a listener list that ignores
 * duplicate registrations.
 */
package cn.net.vellazo.world.utils.update.packManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备上已安装的应用
 */
public class PackInstalledBean {
    private int versionCode;
    private List<Listener> listenerList = new ArrayList<>();

    public PackInstalledBean(int versionCode) {
        this.versionCode = versionCode;
    }

    public void addListener(Listener listener) {
        // contains uses equals, so adding a listener that is already registered changes nothing.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listenerList.remove(listener);
    }



    public int getVersionCode() {
        return versionCode;
    }

    public interface Listener {
        void onInstalledChange(boolean isUninstall);
    }
}
