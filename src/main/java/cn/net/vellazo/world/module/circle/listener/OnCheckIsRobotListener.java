/*
 * Two callbacks telling the caller whether a click is allowed or refused.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnCheckIsRobotListener {

  /**
   * 允许点击
   */
  void OnCheckIsRobotTrue();

  /**
   * 不允许点击
   */
  void OnCheckIsRobotFalse();
}
