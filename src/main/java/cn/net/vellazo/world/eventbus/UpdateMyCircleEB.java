/*
 * Fieldless type; the constructor only calls super.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 更新圈子列表
 */
public class UpdateMyCircleEB {
    public UpdateMyCircleEB() {
        super();
    }
}
