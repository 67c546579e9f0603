/*
 * Declares no fields and no constructor; only its type sets it apart.
 */
package cn.net.vellazo.world.eventbus;

public class AddUnionEvent {
}
