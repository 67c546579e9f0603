/*
 * Stateless event type whose constructor takes no arguments and does nothing.
 */
package cn.net.vellazo.world.eventbus;

public class HomeLabelRefreEventBus {
    public HomeLabelRefreEventBus() {
    }
}
