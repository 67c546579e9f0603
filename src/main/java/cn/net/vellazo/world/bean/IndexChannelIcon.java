/*
 * Carries a single int icon value, which its only getter reads.
 */
package cn.net.vellazo.world.bean;

public class IndexChannelIcon {
    private int icon;

    public int getIcon() {
        return icon;
    }
}
