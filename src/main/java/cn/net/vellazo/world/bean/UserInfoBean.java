/*
 * Read-only pair of Strings, avatar and nickname, with getters only.
 */
package cn.net.vellazo.world.bean;

public class UserInfoBean {
    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
