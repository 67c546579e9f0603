/*
 * Holds one public int uId with no getter, so the field is read directly.
 */
package cn.net.vellazo.world.eventbus;

public class OnFollowSuccessEventBus {
    public int uId;

    public OnFollowSuccessEventBus(int uId) {
        this.uId = uId;
    }
}
