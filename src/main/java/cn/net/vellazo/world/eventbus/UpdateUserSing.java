/*
 * Event carrying the new signature string, fixed at construction.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 修改个性签名
 */
public class UpdateUserSing {
    private String sign;

    public UpdateUserSing(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }
}
