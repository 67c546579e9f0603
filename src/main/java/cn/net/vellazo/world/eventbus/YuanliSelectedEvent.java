/*
 * Carries no data; the constructor only calls super.
 */
package cn.net.vellazo.world.eventbus;

/**
 * [小圆梦已经被选中]
 */

public class YuanliSelectedEvent {
    public YuanliSelectedEvent() {
        super();
    }
}
