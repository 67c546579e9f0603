/*
 * Carries no data; the empty constructor only makes the default explicit.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 实名认证
 */
public class RealnameVerifyEB {

    public RealnameVerifyEB() {
    }
}
