/*
 * Holds a playback position, an index and a tag string in public fields.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 视频重播总类
 */
public class VideoRePlayEB {
    public long position;
    public int index;
    public String tag;
    /**
     * Not set by the constructor, so it stays false unless assigned directly.
     */
    public boolean isAttention;

    public VideoRePlayEB(long position,int index,String tag) {
        this.position=position;
        this.index=index;
        this.tag=tag;
    }

}
