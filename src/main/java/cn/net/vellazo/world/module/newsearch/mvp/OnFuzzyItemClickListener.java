/*
 * Single callback, onFuzzyItemClick, that hands the listener one item as a string.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

public interface OnFuzzyItemClickListener {

    void onFuzzyItemClick(String item);
}
