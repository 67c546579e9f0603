/*
 * Holds a tab index that stays -1 when the no-argument constructor is used.
 */
package cn.net.vellazo.world.eventbus;

public class OnHomeChangeToCircleTabEvent {
    public int tabIndex = -1;
    public OnHomeChangeToCircleTabEvent() {
    }

    public OnHomeChangeToCircleTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
