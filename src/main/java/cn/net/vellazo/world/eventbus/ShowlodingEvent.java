/*
 * Fieldless type whose constructor only calls super.
 */
package cn.net.vellazo.world.eventbus;

public class ShowlodingEvent {
    public ShowlodingEvent() {
        super();
    }
}
