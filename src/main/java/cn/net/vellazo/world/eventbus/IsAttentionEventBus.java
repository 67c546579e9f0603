/*
 * Event pairing a follow or unfollow flag with the int id of the user it applies to; both values
 * are fixed at construction.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 关注(true)或取消关注(false)某个用户
 */
public class IsAttentionEventBus {
    private boolean flag;
    private int userId;

    public IsAttentionEventBus(boolean flag, int userId) {
        this.flag = flag;
        this.userId = userId;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getUserId() {
        return userId;
    }
}
