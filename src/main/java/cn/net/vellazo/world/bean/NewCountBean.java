/*
 * Holds a single int count, 0 unless set from outside.
 */
package cn.net.vellazo.world.bean;

public class NewCountBean {
    private int count;

    public int getCount() {
        return count;
    }
}
