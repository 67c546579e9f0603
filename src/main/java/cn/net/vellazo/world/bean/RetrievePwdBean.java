/*
 * Holds authCode, uid and userName as strings, each with a getter only, so they cannot be changed
 * through this class.
 */
package cn.net.vellazo.world.bean;

public class RetrievePwdBean {
    private String authCode;
    private String uid;
    private String userName;

    public String getAuthCode() {
        return authCode;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }
}
