/*
 * Carries one public int pId, set by the constructor.
 */
package cn.net.vellazo.world.eventbus;

public class OnCommentDeleteSuccessEvent {

    public int pId;

    public OnCommentDeleteSuccessEvent(int pId) {
        this.pId = pId;
    }
}
