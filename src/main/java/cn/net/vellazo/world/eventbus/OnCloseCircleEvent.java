/*
 * Marker class with no fields; no identifier or flag is stored.
 */
package cn.net.vellazo.world.eventbus;

public class OnCloseCircleEvent {

    public OnCloseCircleEvent() {
    }
}
