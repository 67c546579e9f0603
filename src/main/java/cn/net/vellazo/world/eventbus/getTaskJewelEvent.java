/*
 * Empty class with only an explicit no-argument constructor that does nothing.
 */
package cn.net.vellazo.world.eventbus;

/**
 * [获取任务奖励宝石]
 */
public class getTaskJewelEvent {

    public getTaskJewelEvent() {
    }
}
