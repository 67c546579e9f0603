/*
 * Callback with no arguments that PictureAdapter fires when a shown image is tapped.
 */
package cn.net.vellazo.world.module.detail.listener;

public interface OnPictureClickListener {
    void onPictureClick();
}
