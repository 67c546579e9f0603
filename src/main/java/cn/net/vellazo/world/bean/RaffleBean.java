/*
 * Holds an event's name, picture, end-time string, jump URL and two int status values. All six
 * fields are getter-only, so callers read instances but cannot change them.
 */
package cn.net.vellazo.world.bean;

public class RaffleBean {
    private String endTimeStr;
    private String eventName;
    private String picture;
    private int status;
    private int userStatus;
    private String jumpUrl;

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPicture() {
        return picture;
    }

    public int getStatus() {
        return status;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
