/*
 * Carries a public int uId given to its single constructor.
 */
package cn.net.vellazo.world.eventbus;

public class OnFollowFailureEventBus {
    public int uId;

    public OnFollowFailureEventBus(int uId) {
        this.uId = uId;
    }
}
