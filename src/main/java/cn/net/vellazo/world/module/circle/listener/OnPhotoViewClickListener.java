/*
 * Single callback that is fired when a photo view is clicked, with no arguments.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnPhotoViewClickListener {
  /**
   * 图片点击监听
   */
  void onPhotoViewClick();
}
