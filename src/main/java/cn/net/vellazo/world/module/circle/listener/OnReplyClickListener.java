/*
 * Single callback that passes the list position of the reply whose like was clicked.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnReplyClickListener {

  /**
   * 回调方法，回复消息在列表中的位置
   */
  void onReplyLikeListener(int posInList);
}
