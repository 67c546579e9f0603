/*
 * Carries a cookie key, a cookie value and an access token as three separate read-only strings.
 */
package cn.net.vellazo.world.bean;

public class LoginYouzanBean {
    private String cookie_value;
    private String access_token;
    private String cookie_key;

    public String getCookie_value() {
        return cookie_value;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getCookie_key() {
        return cookie_key;
    }
}
