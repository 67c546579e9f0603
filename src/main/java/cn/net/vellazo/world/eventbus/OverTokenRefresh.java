package cn.net.vellazo.world.eventbus;

/**
 * 无效验证，请重新登陆
 */
public class OverTokenRefresh {
}
