// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served), a video player view over the
// framework's MediaPlayer: the callback of a player's events, each with the url and then the title
// and the player; override the ones wanted.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }

    public void onPlayError(String url, Object... objects) {
    }
}
