/*
 * Contains no state, so every instance is interchangeable with any other.
 */
package cn.net.vellazo.world.eventbus;

public class CloseDrawerEvent {
    public CloseDrawerEvent() {
    }
}
