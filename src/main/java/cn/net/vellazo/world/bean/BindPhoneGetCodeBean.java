package cn.net.vellazo.world.bean;

public class BindPhoneGetCodeBean {
    private String uidCode;
    private String username;
    private String avatar;

    public String getUidCode() {
        return uidCode;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }
}
