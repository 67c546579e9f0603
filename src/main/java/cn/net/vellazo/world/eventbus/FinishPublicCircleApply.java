/*
 * Holds nothing, so instances differ only by identity, never by content.
 */
package cn.net.vellazo.world.eventbus;

public class FinishPublicCircleApply {
    public FinishPublicCircleApply() {
    }
}
