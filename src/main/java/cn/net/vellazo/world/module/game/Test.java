/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package cn.net.vellazo.world.module.game;

public class Test {
}
