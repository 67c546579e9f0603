/*
 * Event carrying one cover URL string, fixed at construction.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 选择圈子背景色
 */
public class BgSelectColorEB {
    private String coverUrl;

    public BgSelectColorEB(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
