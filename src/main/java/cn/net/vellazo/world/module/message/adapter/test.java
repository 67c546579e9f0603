/*
 * Declares an empty public class with no fields or methods.
 */
package cn.net.vellazo.world.module.message.adapter;

public class test {
}
