/*
 * Holds one integer count, read-only, which is 0 when never assigned.
 */
package cn.net.vellazo.world.bean;

public class HomeConcernHasNewBean {
    private int count;

    public int getCount() {
        return count;
    }
}
