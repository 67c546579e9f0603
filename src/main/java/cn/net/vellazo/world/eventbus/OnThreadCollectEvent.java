/*
 * Pairs a thread id with a collect flag, both set together by the constructor.
 */
package cn.net.vellazo.world.eventbus;

public class OnThreadCollectEvent {
    public int threadId;
    public boolean isCollect;
    public OnThreadCollectEvent(int threadId,boolean isCollect){
        this.threadId=threadId;
        this.isCollect=isCollect;
    }
}
