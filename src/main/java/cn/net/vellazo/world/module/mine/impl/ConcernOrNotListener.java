/*
 * Called by the concern row binders after a follow or unfollow succeeds.
 */
package cn.net.vellazo.world.module.mine.impl;

public interface ConcernOrNotListener {
    void callBack();
}
