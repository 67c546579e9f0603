/*
 * Single click callback that is fired when the drop-out action is chosen.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnDropOutListener {

  void onDropOutClick();
}
