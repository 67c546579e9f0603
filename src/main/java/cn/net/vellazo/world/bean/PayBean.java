/*
 * Holds three read-only values, return_msg, an int status and url, with no setters or checks.
 */
package cn.net.vellazo.world.bean;

public class PayBean {
    private String return_msg;
    private int status;
    private String url;

    public String getReturn_msg() {
        return return_msg;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
