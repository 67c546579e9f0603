/*
 * Callback pair reporting whether cancelling a follow succeeded or failed, with a failure message.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnCancelFollowListener {

  /**
   * 回调方法，取消关注成功
   */
  void onCancelFollowSuccess();

  /**
   * 回调方法，取消关注失败
   */
  void onCancelFollowFailure(String msg);
}
