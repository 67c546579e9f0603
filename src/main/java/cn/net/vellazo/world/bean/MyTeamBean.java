/*
 * Holds one team member's avatar, description, reward and username as strings, with an int user
 * id. All values are read-only.
 */
package cn.net.vellazo.world.bean;

public class MyTeamBean {
    private String avatar;
    private String desc;
    private String reward;
    private String username;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getReward() {
        return reward;
    }

    public String getUsername() {
        return username;
    }

    public int getUid() {
        return uid;
    }
}
