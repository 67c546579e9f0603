/*
 * Carries one integer count, fixed at construction and exposed only through getCount.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 用于更新当前应用中消息红点
 */
public class UserRedPointEvent {

    private int count;

    public UserRedPointEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
