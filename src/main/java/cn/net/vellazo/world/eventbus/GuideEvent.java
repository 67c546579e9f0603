/*
 * Public mutable currentPos with no constructor given, so it starts at zero.
 */
package cn.net.vellazo.world.eventbus;

public class GuideEvent {
    public int currentPos;
}
