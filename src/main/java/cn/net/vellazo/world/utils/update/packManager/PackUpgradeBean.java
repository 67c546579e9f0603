/*
 * Holds whether an upgrade is ignored and notifies listeners whenever that flag is set.
 */
package cn.net.vellazo.world.utils.update.packManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 可升级的应用；ignore 为 true 表示用户忽略了这次升级
 */
public class PackUpgradeBean {
    private boolean ignore;
    private List<Listener> listenerList = new ArrayList<>();

    public PackUpgradeBean(boolean ignore) {
        this.ignore = ignore;
    }

    public void addListener(Listener listener) {
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listenerList.remove(listener);
    }



    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
        // Iterates over a copy so a listener can remove itself during the callback without a
        // ConcurrentModificationException; listeners are called even when the value did not
        // change, and always with false.
        for (Listener listener : new ArrayList<>(listenerList)) {
            listener.onUpgradeChange(false);
        }
    }

    public interface Listener {
        void onUpgradeChange(boolean isDel);
    }
}
