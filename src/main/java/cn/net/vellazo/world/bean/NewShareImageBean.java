/*
 * Holds six string values, among them avatar, bg, qrcode and uid_code, readable only through
 * getters; with no setters, each field stays null unless it is filled from outside this class.
 */
package cn.net.vellazo.world.bean;

public class NewShareImageBean {
    private String avatar;
    private String bg;
    private String nickname;
    private String qrcode;
    private String tip;
    private String uid_code;

    public String getAvatar() {
        return avatar;
    }

    public String getBg() {
        return bg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getTip() {
        return tip;
    }

    public String getUid_code() {
        return uid_code;
    }
}
