/*
 * Carries no count itself; the class declares no fields at all.
 */
package cn.net.vellazo.world.eventbus;

public class OnGetNewCountEvent {
    public OnGetNewCountEvent() {
    }
}
