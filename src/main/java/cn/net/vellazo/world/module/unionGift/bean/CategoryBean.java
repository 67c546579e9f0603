/*
 * Holds a category's id and display name, both as strings.
 */
package cn.net.vellazo.world.module.unionGift.bean;

public class CategoryBean {
    public String category_id;
    public String category_name;
}
