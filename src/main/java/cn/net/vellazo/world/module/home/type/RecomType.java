/*
 * Integer codes marking a home recommendation item as horizontal, vertical, or an invalid type.
 */
package cn.net.vellazo.world.module.home.type;

/**
 * 定义首页推荐条目类型
 */

public class RecomType {
    public static final int POST_HOR = 1001;    //横板
    public static final int POST_VER = 1002;    //竖版
    public static final int POST_NULL = -1;    //错误类型
}
