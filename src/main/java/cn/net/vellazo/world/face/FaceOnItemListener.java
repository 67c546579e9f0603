/*
 * Callback receiving a clicked item's position and an isImage flag.
 */
package cn.net.vellazo.world.face;

public interface FaceOnItemListener {
    void onItemListener(int position,boolean isImage);
}
