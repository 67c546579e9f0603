/*
 * Declares an empty class, Test, with no fields or methods.
 */
package cn.net.vellazo.world.utils.update;

public class Test {
}
