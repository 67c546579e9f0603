/*
 * Carries a public mutable int tid assigned at construction.
 */
package cn.net.vellazo.world.eventbus;

public class OnDeleteThreadEvent {
    public int tid;

    public OnDeleteThreadEvent(int tid){
        this.tid = tid;
    }
}
