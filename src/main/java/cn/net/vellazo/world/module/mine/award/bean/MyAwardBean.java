/*
 * Empty bean with no fields or methods, used as the item type of the local award list.
 */
package cn.net.vellazo.world.module.mine.award.bean;

public class MyAwardBean {
}
