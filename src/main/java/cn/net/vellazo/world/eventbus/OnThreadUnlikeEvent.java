/*
 * Same shape as the like event: a thread id and an isLike flag, both set by the constructor.
 */
package cn.net.vellazo.world.eventbus;

public class OnThreadUnlikeEvent {
    public int threadId;
    public boolean isLike;
    public OnThreadUnlikeEvent(int threadId, boolean isLike){
        this.threadId=threadId;
        this.isLike=isLike;
    }
}
