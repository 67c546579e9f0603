/*
 * Carries one group name, set by the constructor and read-only afterwards through getGroupName.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 修改分组名称
 */
public class UpdateGroupNameEB {
    private String groupName;

    public UpdateGroupNameEB(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
