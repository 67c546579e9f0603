/*
 * Single callback that carries a reply's message text and its position.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnReplyListener {
  void onReplyClick(String message, int position);
}
