/*
 * Holds the parameters of a payment order as read-only strings: a prepay id, package name, nonce,
 * timestamp, signature, channel and trade number.
 */
package cn.net.vellazo.world.bean;

public class MemberPayBean {
    private String prepayId;
    private String packageName;
    private String nonceStr;
    /**
     * timeStamp is stored as a String rather than a number, so any time arithmetic needs parsing
     * first.
     */
    private String timeStamp;
    private String sign;
    private String channel;
    private String outTradeNo;

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getChannel() {
        return channel;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
