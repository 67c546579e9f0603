/*
 * No payload at all; the type alone is the whole message.
 */
package cn.net.vellazo.world.eventbus;

public class CloseSplashActivityEB {

    public CloseSplashActivityEB() {
    }
}
