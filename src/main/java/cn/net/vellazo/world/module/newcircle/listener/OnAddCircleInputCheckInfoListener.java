/*
 * Single-method callback that hands one info string to its implementer.
 */
package cn.net.vellazo.world.module.newcircle.listener;

public interface OnAddCircleInputCheckInfoListener {
    void onAddCircleInputCheckInfo(String info);
}
