/*
 * Public fields read and written directly, with no accessors and no defaults beyond Java's.
 */
package cn.net.vellazo.world.bean;

public class CheckGuildNameBean {
    public int is_usable;
    public String recommend_sociaty_name;
}
