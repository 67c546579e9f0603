/*
 * Wraps a list of RoleUsersBean; the constructor and setter store the caller's list itself, so
 * later changes to that list show through getList.
 */
package cn.net.vellazo.world.eventbus;

import cn.net.vellazo.world.bean.RoleUsersBean;

import java.util.List;

/**
 * 添加人物
 */
public class RoleAddUserEB {
    private List<RoleUsersBean> list;

    public RoleAddUserEB(List<RoleUsersBean> list) {
        this.list = list;
    }

    public List<RoleUsersBean> getList() {
        return list;
    }

    public void setList(List<RoleUsersBean> list) {
        this.list = list;
    }
}
