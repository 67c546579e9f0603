/*
 * Shared string flags naming whether a page needs its content refreshed.
 */
package cn.net.vellazo.world.statics;

public class Statics {
    public static String PAGE_NEED_REFRESH = "need_refresh";
    public static String PAGE_NO_NEED_REFRESH = "no_refresh";
}
