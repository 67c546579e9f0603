/*
 * Provides one shared GSY video manager that plays through ijkplayer with a fixed list of options.
 * getCustomManager creates it lazily under the class lock, the constructor initialises it, and the
 * options from config are installed before it is returned. The static helpers all work on that
 * instance: they pass pause, resume and completion to its current listener, release its player,
 * and handle a back press from a fullscreen player. releaseMediaPlayer frees the player and cache
 * managers but keeps the manager object for reuse.
 */
package cn.net.vellazo.world.widget.video;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomManager extends GSYVideoBaseManager {
    private static CustomManager customManager;

    /**
     * Reuses GSYVideoManager's view ids; backFromWindowFull looks up the fullscreen player by
     * FULLSCREEN_ID.
     */
    public static final int SMALL_ID = GSYVideoManager.SMALL_ID;
    public static final int FULLSCREEN_ID = GSYVideoManager.FULLSCREEN_ID;

    public boolean needReleaseSurface;
    /**
     * Copy of the mute flag that is also passed to the base class; it starts as muted.
     */
    protected boolean needMute = true;


    /**
     * Public, so callers can create separate managers, but only the instance from getCustomManager
     * gets the config options.
     */
    public CustomManager() {
        init();
    }

    @Override
    public void setNeedMute(boolean b) {
        needMute = b;
        super.setNeedMute(b);
        Log.i("wsc", "setNeedMute = " + b);
    }

    @Override
    public void initContext(Context context) {
        super.initContext(context);
    }

    @Override
    protected IPlayerManager getPlayManager() {
        // Returns a new IjkPlayerManager on every call, so the options from config are ijkplayer
        // options.
        return new IjkPlayerManager();
    }

    public static void releaseAllVideos() {
        // The current listener is told of completion before the player is released.
        if (getCustomManager().listener() != null) {
            getCustomManager().listener().onCompletion();
        }
        getCustomManager().releaseMediaPlayer();
    }

    public static synchronized CustomManager getCustomManager() {
        if (customManager == null) {
            customManager = new CustomManager();
            customManager.setOptionModelList(config());
        }
        return customManager;
    }

    /**
     * Category 1 holds ijkplayer format options and 4 holds player options: RTSP is forced over
     * TCP, only video streams are allowed, packet buffering is off and accurate seeking is on. A
     * new list is built on each call.
     */
    public static List<VideoOptionModel> config() {
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(new VideoOptionModel(1, "rtsp_transport", "tcp"));
        list.add(new VideoOptionModel(1, "rtsp_flags", "prefer_tcp"));
        list.add(new VideoOptionModel(1, "allowed_media_types", "video"));
        list.add(new VideoOptionModel(1, "buffer_size", 1316));
        list.add(new VideoOptionModel(1, "infbuf", 1));
        list.add(new VideoOptionModel(1, "analyzemaxduration", 100));
        list.add(new VideoOptionModel(1, "probesize", 10240));
        list.add(new VideoOptionModel(1, "flush_packets", 1));
        list.add(new VideoOptionModel(4, "packet-buffering", 0));
        list.add(new VideoOptionModel(4, "enable-accurate-seek", 1));
        return list;
    }

    @Override
    public void releaseMediaPlayer() {
        // Does not call the base release: it frees the two managers when present, resets the
        // buffer position to 0 and stops the buffering timeout.
        if (playerManager != null) {
            playerManager.release();
        }
        if (cacheManager != null) {
            cacheManager.release();
        }
        bufferPoint = 0;
        cancelTimeOutBuffer();
        Log.i("wsc", "releaseMediaPlayer");
    }

    public static boolean backFromWindowFull(Context context) {
        boolean backFrom = false;
        // Searches the activity's content view, so context must lead to an activity through
        // scanForActivity.
        ViewGroup vp = CommonUtil.scanForActivity(context).findViewById(Window.ID_ANDROID_CONTENT);
        View old = vp.findViewById(FULLSCREEN_ID);
        if (old != null) {
            backFrom = true;
            CommonUtil.hideNavKey(context);
            // The fullscreen exit goes to lastListener, not listener.
            if (getCustomManager().lastListener() != null) {
                getCustomManager().lastListener().onBackFullscreen();
            }
        }
        return backFrom;
    }

    public static void onPause() {
        // Passes the activity lifecycle on to the current listener; does nothing when none is set.
        if (getCustomManager().listener() != null) {
            getCustomManager().listener().onVideoPause();
        }
    }

    public static void onResume() {
        if (getCustomManager().listener() != null) {
            getCustomManager().listener().onVideoResume();
        }
    }
}
