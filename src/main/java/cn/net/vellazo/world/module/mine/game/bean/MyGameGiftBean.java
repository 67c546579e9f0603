/*
 * Holds one gift entry as plain public fields with no logic; game records list these.
 */
package cn.net.vellazo.world.module.mine.game.bean;

public class MyGameGiftBean {

    /**
     * total_count      总量
     * current_count    剩余量
     */

    public int id;
    public String title;
    public String description;
    public int current_count;
    public int total_count;
    public String icon;
}
