/*
 * Carries only a group id string, which its getter returns unchanged.
 */
package cn.net.vellazo.world.bean;

public class JoinCircleStatusBean {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
