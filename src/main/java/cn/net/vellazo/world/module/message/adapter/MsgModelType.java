/*
 * Int row-type constants that LikeAndCollectionAdapter reads from each bean and maps to item
 * layouts.
 */
package cn.net.vellazo.world.module.message.adapter;

/**
 * @Desc: 对应消息模块，点赞/收藏列表item的类型
 */
public class MsgModelType {
    public static final int TEXT_TYPE = 0;
    public static final int PICTRUE_TYPE = 1;
    public static final int VIDIO_TYPE = 2;
    public static final int NO_NULL = 100;
}
