/*
 * Event carrying one boolean flag, fixed at construction and read through isHasNew.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 关注页是否有新内容
 */
public class HomeConcernHasNewEB {
    private boolean hasNew;

    public HomeConcernHasNewEB(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public boolean isHasNew() {
        return hasNew;
    }
}
