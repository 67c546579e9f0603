/*
 * Single-method callback that hands one info string to its implementer.
 */
package cn.net.vellazo.world.module.newcircle.listener;

public interface OnAddGroupListener {
    void onAddGroup(String info);
}
