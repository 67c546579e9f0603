/*
 * Carries a reply pid and an isAdmire flag; the constructor takes the flag first.
 */
package cn.net.vellazo.world.eventbus;

public class OnReplyAdmireEvent {
    public boolean isAdmire;
    public int pid;

    public OnReplyAdmireEvent(boolean isAdmire, int pid) {
        this.isAdmire = isAdmire;
        this.pid = pid;
    }
}
