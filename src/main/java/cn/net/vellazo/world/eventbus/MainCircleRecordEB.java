/*
 * Signal type with no fields; nothing is passed along with an instance of it.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 更新记录圈子
 */
public class MainCircleRecordEB {
    public MainCircleRecordEB() {
    }
}
