/*
 * Extends VideoBasePlayer into a player view that shows a cover image until the video surface
 * draws. It keeps the bottom bar and start button hidden while playback prepares and starts,
 * unless the user has tapped the view or dragged the seek bar. The flag byStartedClick records
 * that interaction: onClickUiToggle and onStartTrackingTouch set it, changeUiToNormal clears it,
 * and the playing and buffering UI methods read it. Fullscreen copies get the cover reloaded,
 * small-window copies lose their start button, and taps on the shade button go to an optional
 * CallBack.
 */
package cn.net.vellazo.world.module.video;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.LogUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.video.VideoBasePlayer;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 带封面的播放
 */
public class SampleCoverVideo extends VideoBasePlayer {
    private static final String TAG = SampleCoverVideo.class.getSimpleName();

    /**
     * The thumbImage view that receives the cover through GlideUtils; onCompletion makes it
     * visible again.
     */
    ImageView mCoverImage;

    /**
     * Kept so startWindowFullscreen can reload the cover on the new player and onCompletion can
     * pass it to mVideoAllCallBack.
     */
    String mCoverOriginUrl;

    /**
     * Stored by loadCoverImage and handed on unchanged to the fullscreen copy.
     */
    int mDefaultRes;

    ImageView start;

    /**
     * Shade button made visible in init; its clicks are forwarded to callBack.
     */
    Button mSurfaceShadeRL;

    /**
     * True once the user has tapped the view or started dragging the seek bar; while true, the
     * playing and buffering UI methods leave the bottom bar and start button as they are.
     */
    protected boolean byStartedClick;
    /**
     * May be null; the shade click handler checks it before calling.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives playing() each time the shade button is clicked.
     */
    public interface CallBack {
        void playing();
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // Runs first so the views from the layout returned by getLayoutId exist before
        // findViewById looks them up.
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
        start = findViewById(R.id.start);
        mSurfaceShadeRL = findViewById(R.id.mSurfaceShadeRL);
        mSurfaceShadeRL.setVisibility(View.VISIBLE);
        mSurfaceShadeRL.setOnClickListener(v -> {
            if (callBack!=null){
                callBack.playing();
            }
        });
        // The cover layout is shown only when the state is -1, normal or error, so a player
        // initialised mid-playback keeps the cover hidden.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    /**
     * 设置顶部背景
     *
     * @param drawableResource 背景资源
     */
    public void setTopContainerBackground(int drawableResource) {
        mTopContainer.setBackgroundResource(drawableResource);
    }

    /**
     * 加载封面图
     *
     * @param coverOriginUrl 封面URL
     */
    public void loadCoverImage(String coverOriginUrl, int res) {
        LogUtil.i(TAG, "loadCoverImage");
        // Both values are stored before loading so a later startWindowFullscreen can reapply them.
        this.mCoverOriginUrl = coverOriginUrl;
        this.mDefaultRes = res;
        GlideUtils.loadCornerImageView(mContext, mCoverImage, mCoverOriginUrl, 4);
    }

    /**
     * 全屏时将对应处理参数逻辑赋给全屏播放器
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        LogUtil.i(TAG, "startWindowFullscreen");
        // The cast assumes super returns an instance of this class; that instance does not share
        // this one's cover fields, so the next line reloads the cover on it.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        sampleCoverVideo.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        return sampleCoverVideo;
    }

    /**
     * 进入小窗口时隐藏开始按键
     */
    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        LogUtil.i(TAG, "showSmallVideo");
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // Hides the start button on the small-window player and then clears that player's
        // reference to it.
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    /**
     * 画面更新后隐藏封面
     */
    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The first surface update means frames are drawing, so the cover is hidden; INVISIBLE
        // keeps its layout space.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Any request to hide the cover layout is dropped, so the base class's UI state changes
        // cannot hide it. For example, an INVISIBLE request from changeUiToPlayingShow does
        // nothing, and only onSurfaceUpdated hides it, by calling setVisibility directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void onClickUiToggle() {
        LogUtil.i(TAG, "onClickUiToggle");
        // When the view is fullscreen, the screen is locked and a lock is needed, a tap only shows
        // the lock icon again; it neither toggles the UI nor sets byStartedClick.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Set before super so the playing or buffering UI methods reached during the toggle keep
        // the controls the user asked to see.
        byStartedClick = true;
        super.onClickUiToggle();
        LogUtil.i(TAG, "isInPlayingState = " + isInPlayingState());
    }

    @Override
    protected void changeUiToNormal() {
        LogUtil.i(TAG, "changeUiToNormal");
        super.changeUiToNormal();
        // Cleared after super so the next playback start hides the controls again.
        byStartedClick = false;
    }

    /**
     * 加载逻辑
     */
    @Override
    protected void changeUiToPreparingShow() {
        LogUtil.i(TAG, "changeUiToPreparingShow");

        super.changeUiToPreparingShow();
        //加载中，隐藏掉其他按键

        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Unlike the playing states, preparing hides the bottom bar and start button whatever
        // byStartedClick says.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);

    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // After pausing, the UI is cleared through changeUiToClear.
        changeUiToClear();
    }


    /**
     * 处理播放逻辑
     */
    @Override
    public void changeUiToPlayingBufferingShow() {

        LogUtil.i(TAG, "changeUiToPlayingBufferingShow");
        super.changeUiToPlayingBufferingShow();
        //加载中，隐藏掉其他按键

        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Controls are hidden only if the user has not interacted; after a tap, the buffering
        // state keeps what super shows.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }

    }

    /**
     * 处理播放逻辑
     */
    @Override
    protected void changeUiToPlayingShow() {
        LogUtil.i(TAG, "changeUiToPlayingShow");
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        // Same rule as buffering: the controls stay visible only after a tap or seek drag.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }

    }

    @Override
    public void startPrepare() {
        LogUtil.i(TAG, "startPrepare");
        super.startPrepare();
    }

    @Override
    public void onCompletion() {
        LogUtil.i(TAG, "onCompletion");
        // The cover is shown before super runs. The listener is then told through onAutoComplete,
        // with the cover URL as the first argument.
        mCoverImage.setVisibility(View.VISIBLE);
        super.onCompletion();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mCoverOriginUrl, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        LogUtil.i(TAG, "onAutoCompletion");
        super.onAutoCompletion();
    }

    @Override
    public boolean isInPlayingState() {
        return super.isInPlayingState();
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        LogUtil.i(TAG, "startAfterPrepared");
        Debuger.printfLog("Sample startAfterPrepared");
        // After preparation, the bottom bar and start button are hidden and the thin bottom
        // progress bar is shown, whatever byStartedClick says.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtil.i(TAG, "onStartTrackingTouch");
        // Dragging the seek bar counts as user interaction, so later playing updates keep the
        // controls visible.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        Log.i("wsc", "hideAllWidget");

    }


}
