/*
 * Callback contract holding one no-argument method, onAttentionRefresh, and nothing else.
 */
package cn.net.vellazo.world.module.mine.adapter.impl;

/**
 * 说明：小悟空关注刷新
 */
public interface IBeanVermicelliAttentionRefresh {
    void onAttentionRefresh();
}
