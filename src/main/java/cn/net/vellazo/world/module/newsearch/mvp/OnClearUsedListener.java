/*
 * Single callback, onUsedClear, taking no arguments and returning nothing.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

public interface OnClearUsedListener {

    void onUsedClear();
}
