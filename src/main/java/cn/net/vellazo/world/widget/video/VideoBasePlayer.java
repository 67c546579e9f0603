/*
 * Base video player that sends all playback through the shared CustomManager. It supplies the
 * manager, the full-screen and small-window ids, back-from-full and release-all from CustomManager
 * instead of the library defaults. To hand a running video between two players: copy state with
 * cloneState, call setNeedReleaseSurface(false) so destroying the old view's texture keeps the
 * shared output, then call setSurfaceToPlay on the new player. needReleaseSurface lives on the
 * CustomManager instance, so every player sees the same flag.
 */
package cn.net.vellazo.world.widget.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * 应用内各播放器的基类：播放交给共用的CustomManager（而不是GSY默认的单例），全屏/小窗按它的id；
 * 列表与详情之间切换时可把正在放的视频接到另一个播放器上继续放（setSurfaceToPlay）
 */
public class VideoBasePlayer extends StandardGSYVideoPlayer {

    public VideoBasePlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoBasePlayer(Context context) {
        super(context);
    }

    public VideoBasePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // initContext is given the application context on every call, so the shared manager holds
        // no activity.
        CustomManager.getCustomManager().initContext(getContext().getApplicationContext());
        return CustomManager.getCustomManager();
    }

    @Override
    protected boolean backFromFull(Context context) {
        return CustomManager.backFromWindowFull(context);
    }

    @Override
    protected void releaseVideos() {
        CustomManager.releaseAllVideos();
    }

    @Override
    protected int getFullId() {
        return CustomManager.FULLSCREEN_ID;
    }

    @Override
    protected int getSmallId() {
        return CustomManager.SMALL_ID;
    }

    public boolean isPlaying() {
        // These checks read this player's UI state, not the manager's.
        return mCurrentState == CURRENT_STATE_PLAYING;
    }

    public boolean isPreparing() {
        return mCurrentState == CURRENT_STATE_PREPAREING;
    }

    public String getPlayUrl() {
        return mOriginUrl;
    }

    /** 换成另一个视频地址（不重新准备，接着setSurfaceToPlay时用） */
    public void setSwitchUrl(String url) {
        // mUrl and mOriginUrl are both set, so getPlayUrl returns the new address.
        mUrl = url;
        mOriginUrl = url;
    }

    /** 把共用播放器的画面和回调接到本播放器，正在放时界面直接进入播放状态 */
    public void setSurfaceToPlay() {
        addTextureView();
        // Routes the shared manager's callbacks to this player.
        getGSYVideoManager().setListener(this);
        // The UI moves to playing only if the manager is already playing. Otherwise the state
        // copied by cloneState stays.
        if (getGSYVideoManager().isPlaying()) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** 接过另一个播放器的播放状态（地址、标题、状态、位置、进度），之后用setSurfaceToPlay接上画面 */
    public void cloneState(VideoBasePlayer from) {
        mUrl = from.mUrl;
        mOriginUrl = from.mOriginUrl;
        mTitle = from.mTitle;
        // Copies state fields only. The shared manager and its playback are not touched.
        mCurrentState = from.mCurrentState;
        mPlayPosition = from.mPlayPosition;
        mPlayTag = from.mPlayTag;
        mLooping = from.mLooping;
        mCurrentPosition = from.mCurrentPosition;
    }

    /** 为false时本播放器的画面销毁不会把共用播放器的画面清掉（画面要交给下一个播放器） */
    public void setNeedReleaseSurface(boolean needReleaseSurface) {
        // The flag affects every player until it is set again.
        CustomManager.getCustomManager().needReleaseSurface = needReleaseSurface;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // With the flag on, normal release applies. With it off, only this view's surface
        // reference is dropped. Returning true lets the TextureView release the SurfaceTexture
        // itself.
        if (CustomManager.getCustomManager().needReleaseSurface) {
            return super.onSurfaceTextureDestroyed(surfaceTexture);
        }
        mSurface = null;
        return true;
    }

    public void requestAudioFocus() {
        // A transient gain on STREAM_MUSIC.
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public void releaseAudioFocus() {
        // Abandons focus with the same listener that was passed to requestAudioFocus.
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }
}
