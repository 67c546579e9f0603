/*
 * Three int counts keyed by order state. The fields keep upper-case names identical to the keys in
 * the sample, and the accessors reuse those names verbatim.
 */
package cn.net.vellazo.world.bean;

public class MyOrderNumBean {


    /**
     * WAIT_BUYER_CONFIRM_GOODS : 0
     * WAIT_BUYER_PAY : 0
     * WAIT_GET_JEWEL : 0
     */

    private int WAIT_BUYER_CONFIRM_GOODS;
    private int WAIT_BUYER_PAY;
    private int WAIT_GET_JEWEL;

    public int getWAIT_BUYER_CONFIRM_GOODS() {
        return WAIT_BUYER_CONFIRM_GOODS;
    }

    public void setWAIT_BUYER_CONFIRM_GOODS(int WAIT_BUYER_CONFIRM_GOODS) {
        this.WAIT_BUYER_CONFIRM_GOODS = WAIT_BUYER_CONFIRM_GOODS;
    }

    public int getWAIT_BUYER_PAY() {
        return WAIT_BUYER_PAY;
    }

    public void setWAIT_BUYER_PAY(int WAIT_BUYER_PAY) {
        this.WAIT_BUYER_PAY = WAIT_BUYER_PAY;
    }

    public int getWAIT_GET_JEWEL() {
        return WAIT_GET_JEWEL;
    }

    public void setWAIT_GET_JEWEL(int WAIT_GET_JEWEL) {
        this.WAIT_GET_JEWEL = WAIT_GET_JEWEL;
    }
}
