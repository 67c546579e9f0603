package cn.net.vellazo.world.utils;

/**
 * 旧名称，方法都在 Utils
 */
public class Util extends Utils {
}
