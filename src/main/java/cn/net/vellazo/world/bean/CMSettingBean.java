/*
 * Two string settings with getters only; the nested MapListBean declares no members.
 */
package cn.net.vellazo.world.bean;

public class CMSettingBean {
    private String forbiddenWords;
    private String chooseRoleStatus;

    public String getForbiddenWords() {
        return forbiddenWords;
    }

    public String getChooseRoleStatus() {
        return chooseRoleStatus;
    }

    public static class MapListBean {
    }
}
