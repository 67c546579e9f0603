/*
 * Pairs a thread id with a like flag, both set by the constructor.
 */
package cn.net.vellazo.world.eventbus;

public class OnThreadLikeEvent {
    public int threadId;
    public boolean isLike;
    public OnThreadLikeEvent(int threadId,boolean isLike){
        this.threadId=threadId;
        this.isLike=isLike;
    }
}
