/*
 * Carries a public tab index that is not checked against any range.
 */
package cn.net.vellazo.world.eventbus;

public class MainShopTabSelectedEB {
    public int index;

    public MainShopTabSelectedEB(int index) {
        this.index = index;
    }
}
