/*
 * Read-only id-and-name pair: an int id and a String name.
 */
package cn.net.vellazo.world.bean;

public class UserTipOffInfoBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
