/*
 * Carries a public int uId, in the same shape as OnCancelFollowSuccessEventBus.
 */
package cn.net.vellazo.world.eventbus;

public class OnCancelFollowFailureEventBus {
    public int uId;

    public OnCancelFollowFailureEventBus(int uId) {
        this.uId = uId;
    }
}
