/*
 * Carries a user id with the isAttention flag; both are public fields set once by the constructor.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 关注和取消关注 返回
 */
public class OnFollowEvent {
    public int uId;
    public boolean isAttention;

    public OnFollowEvent(int uId, boolean isAttention) {
        this.uId = uId;
        this.isAttention = isAttention;
    }
}
