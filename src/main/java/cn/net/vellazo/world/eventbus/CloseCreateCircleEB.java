/*
 * A marker type with no fields, whose explicit constructor does no work.
 */
package cn.net.vellazo.world.eventbus;

public class CloseCreateCircleEB {
    public CloseCreateCircleEB() {
    }
}
