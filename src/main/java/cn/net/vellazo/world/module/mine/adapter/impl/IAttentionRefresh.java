/*
 * Callback that UserAllAttentionAdapter calls after a follow succeeds.
 */
package cn.net.vellazo.world.module.mine.adapter.impl;

public interface IAttentionRefresh {
  void onRefresh();
}
