/*
 * Reports a like-status check: success passes a double, failure passes a message.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnCheckLikeStatusListener {
  void checkLikeStatusSuccess(double fire);

  void checkLikeStatusFailure(String msg);

}
