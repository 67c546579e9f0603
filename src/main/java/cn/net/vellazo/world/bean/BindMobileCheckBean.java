/*
 * Read-only pair of mobile number and user name, both strings.
 */
package cn.net.vellazo.world.bean;

public class BindMobileCheckBean {
    private String mobile;
    private String userName;

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }
}
