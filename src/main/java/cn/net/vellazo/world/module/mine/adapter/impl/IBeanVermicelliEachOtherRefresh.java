/*
 * Callback contract holding one no-argument method, onEachRefresh, and nothing else.
 */
package cn.net.vellazo.world.module.mine.adapter.impl;

/**
 * 说明：刷新小悟空列表（互相关注）
 */
public interface IBeanVermicelliEachOtherRefresh {
    void onEachRefresh();
}
