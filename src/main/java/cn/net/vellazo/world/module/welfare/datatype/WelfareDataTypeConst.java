/*
 * Defines six distinct int type codes, 1 through 6, one for each welfare data kind named by its
 * constant, so each code maps to exactly one kind.
 */
package cn.net.vellazo.world.module.welfare.datatype;

public class WelfareDataTypeConst {

    //Banner
    public static final int TYPE_BANNER = 1;

    //获取钻石
    public static final int TYPE_GET_JEWEL = 2;

    //任务中心
    public static final int TYPE_TASK_CENTER = 3;

    //金钻商城
    public static final int TYPE_JEWEL_MAll = 4;

    public static final int TYPE_DIAMONS_JEWEL = 5;

    public static final int TYPE_WONDEFUL_GAME = 6;
}
