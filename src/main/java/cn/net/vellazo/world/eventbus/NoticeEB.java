/*
 * Event carrying the updated notice text as one string.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 圈子公告修改
 */
public class NoticeEB {
    private String notice;

    public NoticeEB(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }
}
