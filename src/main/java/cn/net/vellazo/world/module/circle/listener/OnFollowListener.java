/*
 * Callback pair reporting whether a follow succeeded or failed, with a failure message.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnFollowListener {

  /**
   * 回调方法，关注成功
   */
  void onFollowSuccess();

  /**
   * 回调方法，关注失败
   */
  void onFollowFailure(String msg);
}
