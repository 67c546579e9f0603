package cn.net.vellazo.world.utils;

/**
 * 旧名称，方法都在 ScreenTools
 */
public class ScreenUtil extends ScreenTools {
}
