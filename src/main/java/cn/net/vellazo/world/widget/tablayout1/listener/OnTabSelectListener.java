/*
 * Click callbacks from SegmentTabLayout, passing the segment's index.
 */
package cn.net.vellazo.world.widget.tablayout1.listener;

/**
 * 标签选中回调
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    /** 点了已选中的标签 */
    void onTabReselect(int position);
}
