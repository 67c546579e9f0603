// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served), a video player view over the
// framework's MediaPlayer: the cache-while-playing proxy. This stand-in streams without a cache, so
// no manager holds one.
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
    void release();
}
