/*
 * Read-only result of idcard and realname Strings plus an int status, with getters only.
 */
package cn.net.vellazo.world.bean;

public class VerifySuccessBean {
    private String idcard;
    private String realname;
    private int status;

    public String getIdcard() {
        return idcard;
    }

    public String getRealname() {
        return realname;
    }

    public int getStatus() {
        return status;
    }
}
