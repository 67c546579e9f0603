/*
 * Describes a saved apk waiting to be installed: its file path and the version code read from the
 * archive, which is 0 when PackSetupManager could not read it. It also keeps a listener list that
 * skips duplicate registrations.
 */
package cn.net.vellazo.world.utils.update.packManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载完成、等待安装的安装包
 */
public class PackSetupBean {
    private String savePath;
    private int versionCode;
    private List<Listener> listenerList = new ArrayList<>();

    public PackSetupBean(String savePath, int versionCode) {
        this.savePath = savePath;
        this.versionCode = versionCode;
    }

    public void addListener(Listener listener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listenerList.remove(listener);
    }



    public String getSavePath() {
        return savePath;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public interface Listener {
        void onSetupChange(boolean isDel);
    }
}
