// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served), a video player view over the
// framework's MediaPlayer: the manager of the one player that plays at a time. The view that plays
// is its listener and gets the player's events; the last listener is the view to return to from full
// screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each prepare releases the previous engine, resets the buffer point and video size, and arms a
 * prepare timeout that sends onError with -192 for both arguments to the listener unless
 * onPrepared or onError comes first; unlike the library manager, whose timeout can be set, this
 * stub fixes it at 30 seconds and has no setter for it.
 */
public abstract class GSYVideoBaseManager implements GSYVideoViewBridge, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {
    /** Error "what" given when a video is not prepared within PREPARE_TIME_OUT ms. */
    private static final int BUFFER_TIME_OUT_ERROR = -192;
    private static final int PREPARE_TIME_OUT = 30000;

    protected Context context;
    protected IPlayerManager playerManager;
    protected ICacheManager cacheManager;
    protected int bufferPoint;
    protected Handler mainHandler;

    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private Surface surface;
    private boolean needMute;
    private String playTag = "";
    private int playPosition = -1;
    private int videoWidth;
    private int videoHeight;

    private final Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener() != null) {
                listener().onError(BUFFER_TIME_OUT_ERROR, BUFFER_TIME_OUT_ERROR);
            }
        }
    };

    protected void init() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    protected abstract IPlayerManager getPlayManager();

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void prepare(String url, Map<String, String> headers, boolean looping) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        if (playerManager != null) {
            playerManager.release();
        }
        bufferPoint = 0;
        videoWidth = 0;
        videoHeight = 0;
        IPlayerManager player = getPlayManager();
        playerManager = player;
        player.setNeedMute(needMute);
        player.initVideoPlayer(context, url, headers, looping, optionModelList, this);
        // An url that cannot be opened has been reported and released by now.
        if (playerManager == player) {
            player.showDisplay(surface);
            cancelTimeOutBuffer();
            mainHandler.postDelayed(timeOutRunnable, PREPARE_TIME_OUT);
        }
    }

    @Override
    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        bufferPoint = 0;
        cancelTimeOutBuffer();
    }

    protected void cancelTimeOutBuffer() {
        mainHandler.removeCallbacks(timeOutRunnable);
    }

    public void onPrepared(MediaPlayer mp) {
        cancelTimeOutBuffer();
        if (listener() != null) {
            listener().onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener() != null) {
            listener().onAutoCompletion();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPoint = percent;
        if (listener() != null) {
            listener().onBufferingUpdate(percent);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        cancelTimeOutBuffer();
        if (listener() != null) {
            listener().onError(what, extra);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (listener() != null) {
            listener().onInfo(what, extra);
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        if (listener() != null) {
            listener().onVideoSizeChanged();
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (playerManager != null) {
            playerManager.showDisplay(surface);
        }
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }

    @Override
    public void start() {
        if (playerManager != null) {
            playerManager.start();
        }
    }

    @Override
    public void pause() {
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    public void seekTo(long position) {
        if (playerManager != null) {
            playerManager.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return playerManager != null ? playerManager.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return playerManager != null ? playerManager.getDuration() : 0;
    }

    @Override
    public int getCurrentVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return videoHeight;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }
}
