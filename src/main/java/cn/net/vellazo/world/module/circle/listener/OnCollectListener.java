/*
 * Reports whether a collect request succeeded, passing a message on failure.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnCollectListener {
  void collectSuccess();

  void collectFailure(String msg);
}
