/*
 * Wraps a single int, gcoin, exposed through a getter only.
 */
package cn.net.vellazo.world.bean;

public class UserGBDataBean {
    private int gcoin;

    public int getGcoin() {
        return gcoin;
    }
}
