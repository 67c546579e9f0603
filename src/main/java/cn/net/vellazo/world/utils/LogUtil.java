package cn.net.vellazo.world.utils;

/**
 * 旧名称，与 LogUtils 相同
 */
public class LogUtil extends LogUtils {
}
