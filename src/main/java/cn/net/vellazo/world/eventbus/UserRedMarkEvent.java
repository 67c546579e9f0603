/*
 * Carries one jewelMark integer, fixed at construction and read through its getter.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 宝石数量
 */

public class UserRedMarkEvent {

    private int jewelMark;

    public UserRedMarkEvent(int jewelMark) {
        this.jewelMark = jewelMark;
    }

    public int getJewelMark() {
        return jewelMark;
    }
}
