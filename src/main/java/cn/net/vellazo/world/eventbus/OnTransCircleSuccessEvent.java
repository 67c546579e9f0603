/*
 * Carries one circle id in a public field set by the constructor.
 */
package cn.net.vellazo.world.eventbus;

public class OnTransCircleSuccessEvent {
    public int circleId;
    public OnTransCircleSuccessEvent(int circleId){
        this.circleId=circleId;
    }
}
