/*
 * User row of id, nickname, portrait, label, fan count and status. Only status has a setter, so it
 * is the one value that can be changed locally, while fansCount stays a string.
 */
package cn.net.vellazo.world.bean;

public class CommonConcernMoreBean {
    private int userId;
    private String nickName;
    private String portrait;
    private String label;
    private String fansCount;
    private int status;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getLabel() {
        return label;
    }

    public String getFansCount() {
        return fansCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
