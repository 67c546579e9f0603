/*
 * Carries no data; its constructor only calls super.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 更新圈子顶部信息
 */
public class UpdateHomeCircleTopEB {
    public UpdateHomeCircleTopEB() {
        super();
    }
}
