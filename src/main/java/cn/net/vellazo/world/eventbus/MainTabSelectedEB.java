/*
 * Carries one public int index; the constructor stores it without checking.
 */
package cn.net.vellazo.world.eventbus;

public class MainTabSelectedEB {
    public int index;

    public MainTabSelectedEB(int index) {
        this.index = index;
    }
}
