/*
 * Holds one shared player reference in a static field so that a second player can copy its state.
 * savePlayState and release set and clear the reference, and clonePlayState copies from it only
 * when it is set. optionPlayer prepares the receiving player before the copy.
 */
package cn.net.vellazo.world.module.circle;

import android.view.View;

import cn.net.vellazo.world.widget.video.VideoBasePlayer;

/**
 * 列表播放器与详情播放器之间接续播放：列表点进详情前用 savePlayState 记下正在放的播放器，详情页的
 * 播放器用 optionPlayer 设好地址后 clonePlayState 接过它的状态；返回时详情页再把状态交回
 * sSwitchVideo，列表页用完后 release
 */
public class SwitchUtil {

    /**
     * 最近一次 savePlayState 记下的（列表中的）播放器，没有时为 null
     */
    public static VideoBasePlayer sSwitchVideo;

    /**
     * 设置将要接续播放的播放器：地址、标题，隐藏标题栏和返回键，关掉手势
     */
    public static void optionPlayer(VideoBasePlayer player, String url, boolean cache, String title) {
        if (player.getTitleTextView() != null) {
            player.getTitleTextView().setVisibility(View.GONE);
        }
        if (player.getBackButton() != null) {
            player.getBackButton().setVisibility(View.GONE);
        }
        player.setIsTouchWiget(false);
        player.setUpLazy(url, cache, null, null, title);
    }

    public static void savePlayState(VideoBasePlayer player) {
        // Overwrites any earlier reference, so only the most recently saved player can be cloned.
        sSwitchVideo = player;
    }

    /**
     * 把 sSwitchVideo 的播放状态复制到 player；没有记下的播放器时不做什么
     */
    public static void clonePlayState(VideoBasePlayer player) {
        if (sSwitchVideo != null) {
            player.cloneState(sSwitchVideo);
        }
    }

    public static void release() {
        sSwitchVideo = null;
    }
}
