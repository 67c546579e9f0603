/*
 * Callback that AddCirclePop invokes when its confirm view is tapped.
 */
package cn.net.vellazo.world.module.circle.pop;

public interface OnAddCircleClickListener {
    void onAddCircleClick();
}
