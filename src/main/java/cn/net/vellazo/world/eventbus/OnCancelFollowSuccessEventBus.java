/*
 * Holds one public int uId, assigned from the constructor argument.
 */
package cn.net.vellazo.world.eventbus;

public class OnCancelFollowSuccessEventBus {
    public int uId;

    public OnCancelFollowSuccessEventBus(int uId) {
        this.uId = uId;
    }
}
