/*
 * Declares a public class with no fields, methods or behavior.
 */
package cn.net.vellazo.world.module.richness;

public class Test {

}
