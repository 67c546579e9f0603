/*
 * Carries no fields; any two instances hold exactly the same information.
 */
package cn.net.vellazo.world.eventbus;

public class HomeRefreshEvent {
    public HomeRefreshEvent() {
    }
}
