package cn.net.vellazo.world.utils;

/**
 * 旧名称，方法都在 NetWorkUtils
 */
public class NetUtils extends NetWorkUtils {
}
