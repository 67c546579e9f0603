/*
 * Wraps a list of RoleUsersBean that can be read or replaced either directly through the public
 * field or through the getter and setter.
 */
package cn.net.vellazo.world.eventbus;

import cn.net.vellazo.world.bean.RoleUsersBean;

import java.util.List;

/**
 * 更新该岗位下面的人物信息
 */
public class UpdateRoleUserEB {
    public List<RoleUsersBean> roleUserList;

    public List<RoleUsersBean> getRoleUserList() {
        return roleUserList;
    }

    public void setRoleUserList(List<RoleUsersBean> roleUserList) {
        this.roleUserList = roleUserList;
    }

    /**
     * Stores the caller's list itself, so later edits to that list are visible through this
     * object.
     */
    public UpdateRoleUserEB(List<RoleUsersBean> roleUserList) {
        this.roleUserList = roleUserList;
    }
}
