/*
 * Holds no state; an instance carries nothing beyond its own type.
 */
package cn.net.vellazo.world.eventbus;

public class AutoRefreshEB {
    public AutoRefreshEB() {
    }
}
