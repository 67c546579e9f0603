/*
 * Carries the join-notice text, fixed at construction and exposed only through a getter.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 修改加入须知
 */
public class UpdateJoinNoticeEB {
    private String joinNotice;

    public UpdateJoinNoticeEB(String joinNotice) {
        this.joinNotice = joinNotice;
    }

    public String getJoinNotice() {
        return joinNotice;
    }
}
