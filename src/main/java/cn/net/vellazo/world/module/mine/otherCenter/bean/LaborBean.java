/*
 * Declares an empty bean type with no fields or methods.
 */
package cn.net.vellazo.world.module.mine.otherCenter.bean;

public class LaborBean {
}
