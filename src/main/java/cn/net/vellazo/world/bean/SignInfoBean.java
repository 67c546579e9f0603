/*
 * Wraps a single int, request_sign, exposed through a getter only.
 */
package cn.net.vellazo.world.bean;

public class SignInfoBean {
    private int request_sign;

    public int getRequest_sign() {
        return request_sign;
    }
}
