/*
 * Single-method callback that passes the integer id of a circle.
 */
package cn.net.vellazo.world.module.post.listener;

public interface OnAddCircleListener {
    void onAddCircle(int id);
}
