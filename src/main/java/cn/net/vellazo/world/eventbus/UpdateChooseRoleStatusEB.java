/*
 * Fieldless type; its constructor only delegates to super.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 返回上一页面，并且更新编辑团队界面
 */
public class UpdateChooseRoleStatusEB {
    public UpdateChooseRoleStatusEB() {
        super();
    }
}
