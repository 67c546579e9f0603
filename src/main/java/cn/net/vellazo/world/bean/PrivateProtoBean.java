/*
 * Holds two tip strings, privateTip1 and privateTip2, each null until set, with plain getters and
 * setters and no other logic.
 */
package cn.net.vellazo.world.bean;

public class PrivateProtoBean {

    private String privateTip1;
    private String privateTip2;

    public String getPrivateTip1() {
        return privateTip1;
    }

    public void setPrivateTip1(String privateTip1) {
        this.privateTip1 = privateTip1;
    }

    public String getPrivateTip2() {
        return privateTip2;
    }

    public void setPrivateTip2(String privateTip2) {
        this.privateTip2 = privateTip2;
    }
}
