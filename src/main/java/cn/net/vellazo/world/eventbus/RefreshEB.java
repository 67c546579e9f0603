/*
 * Carries no data and defines only an empty constructor.
 */
package cn.net.vellazo.world.eventbus;

/**
 * [钱包页刷新]
 */
public class RefreshEB {

    public RefreshEB() {

    }
}
