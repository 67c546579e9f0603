/*
 * Callback pair for topic tag clicks, each receiving the tag's integer id.
 */
package cn.net.vellazo.world.module.home.fragment.hot.interfaces;

public interface IHomeTopSearchRefreshListener {

    // 话题点击
    void tagIdOnClickListener(int tagId);

    // 话题点击回调
    void tagIdCallBackListener(int tagId);
}
