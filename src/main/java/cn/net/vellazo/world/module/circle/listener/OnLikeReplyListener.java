/*
 * Callback pair for liking a reply: success, or failure with a message.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnLikeReplyListener {

  /**
   * 回调方法，点赞成功
   */
  void onLikeReplySuccess();

  /**
   * 回调方法，点赞失败
   */
  void onLikeReplyFailure(String msg);
}
