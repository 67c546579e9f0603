/*
 * Callback pair for a like request: plain success, or failure with a message.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnLikeListener {
  /**
   * 点赞成功
   */
  void likeSuccess();

  void likeFailure(String msg);

}
