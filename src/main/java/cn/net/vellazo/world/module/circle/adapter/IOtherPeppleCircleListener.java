/*
 * Callback for opening a circle from a list, given view, circle id and position.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.view.View;

public interface IOtherPeppleCircleListener {
    void goCircleMainClickListener(View view, int circleid, int position);
}
