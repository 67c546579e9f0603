/*
 * Fieldless type whose constructor just calls super.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 更新圈子板块列表
 */
public class UpdateCircleGroupListEB {
    public UpdateCircleGroupListEB() {
        super();
    }
}
