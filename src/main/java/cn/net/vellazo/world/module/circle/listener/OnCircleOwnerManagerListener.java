/*
 * Two click callbacks for owner actions: disbanding and transferring the circle.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnCircleOwnerManagerListener {
  void onDisbandClick();

  void onTransferClick();
}
