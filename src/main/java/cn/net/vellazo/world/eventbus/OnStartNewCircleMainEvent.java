/*
 * Carries one circle id in a public mutable field set by the constructor.
 */
package cn.net.vellazo.world.eventbus;

public class OnStartNewCircleMainEvent {
    public int circleId;
    public OnStartNewCircleMainEvent(int circleId){
        this.circleId=circleId;
    }
}
