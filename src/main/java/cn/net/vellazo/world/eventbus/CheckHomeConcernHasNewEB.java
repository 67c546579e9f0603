/*
 * Carries no data; only the class itself identifies the event.
 */
package cn.net.vellazo.world.eventbus;

public class CheckHomeConcernHasNewEB {
    public CheckHomeConcernHasNewEB() {
    }
}
