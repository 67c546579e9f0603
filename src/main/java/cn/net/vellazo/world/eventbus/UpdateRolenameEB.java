/*
 * Event whose role name is a public field, read directly.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 修改角色名称
 */
public class UpdateRolenameEB {
    public String roleName;

    public UpdateRolenameEB(String roleName) {
        this.roleName = roleName;
    }
}
