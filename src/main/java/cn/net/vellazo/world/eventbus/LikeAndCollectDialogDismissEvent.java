/*
 * Empty class with no fields and no constructor logic, just a distinct type.
 */
package cn.net.vellazo.world.eventbus;

public class LikeAndCollectDialogDismissEvent {
    public LikeAndCollectDialogDismissEvent() {
    }
}
