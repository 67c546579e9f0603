/*
 * Callback pair for an unlike request: success, or failure with a message.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnUnlikeListener {
  void unlikeSuccess();

  void unlikeFailure(String msg);
}
