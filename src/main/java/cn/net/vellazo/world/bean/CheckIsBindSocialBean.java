/*
 * Three int flags, one per social account; each is 0 unless filled in.
 */
package cn.net.vellazo.world.bean;

public class CheckIsBindSocialBean {
    private int wechat;
    private int qq;
    private int sina;

    public int getWechat() {
        return wechat;
    }

    public int getQq() {
        return qq;
    }

    public int getSina() {
        return sina;
    }
}
