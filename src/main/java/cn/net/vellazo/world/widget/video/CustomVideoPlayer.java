/*
 * Video player view with its own start button and cover image, built on VideoBasePlayer. init
 * looks up the two extra views and wires the start button to pause, resume or begin playback, and
 * updateStartImage keeps its icon in step with the player state. Once playback begins,
 * startAfterPrepared leaves only the bottom progress bar showing. A seek released while not
 * playing starts playback at the chosen point. Most UI-state overrides call the base class and log
 * with the tag wsc.
 */
package cn.net.vellazo.world.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.glide.GlideUtils;

public class CustomVideoPlayer extends VideoBasePlayer {
    /**
     * Public fields that stay null until init runs; loadCoverImage and updateStartImage depend on
     * them.
     */
    public ImageView thumbImage;
    public ImageView mIvStart;

    public CustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);
        mIvStart = findViewById(R.id.iv_video_start);
        // Switches mCurrentState by hand once the manager call has returned. An unprepared video
        // goes through startPlayLogic instead; a tap while it is being prepared does nothing.
        mIvStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from the manager calls is caught and printed; mCurrentState then
                // keeps the value it had when the call threw, and the icon is not updated.
                try {
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        getGSYVideoManager().pause();
                        mCurrentState = CURRENT_STATE_PAUSE;
                    } else if (mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                        getGSYVideoManager().start();
                        mCurrentState = CURRENT_STATE_PLAYING;
                    } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
                        startPlayLogic();
                    }
                    updateStartImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载视频封面
     */
    public void loadCoverImage(String url) {
        // Loads into thumbImage with no placeholder, so init must have run first.
        GlideUtils.loadImageNoPlaceholder(mContext, url, thumbImage);
    }

    @Override
    protected void changeUiToNormal() {
        // Logs before the base change, while the other UI-state overrides below log after it.
        Log.i("wsc", "changeUiToNormal");
        super.changeUiToNormal();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Log.i("wsc", "changeUiToPreparingShow");
    }

    @Override
    protected void changeTextureViewShowType() {
        super.changeTextureViewShowType();
        Log.i("wsc", "changeTextureViewShowType");
    }

    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        Log.i("wsc", "changeUiToClear");
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        Log.i("wsc", "changeUiToCompleteClear");
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        Log.i("wsc", "changeUiToCompleteShow");
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        Log.i("wsc", "changeUiToError");
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        Log.i("wsc", "changeUiToPauseClear");
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        Log.i("wsc", "changeUiToPauseShow");
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        Log.i("wsc", "changeUiToPlayingBufferingClear");
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        Log.i("wsc", "changeUiToPlayingClear");
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        Log.i("wsc", "changeUiToPrepareingClear");
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Log.i("wsc", "changeUiToPlayingBufferingShow");
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        // After the base start, the bottom controls and start button are hidden and only the
        // bottom progress bar stays visible.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Log.i("wsc", "changeUiToPlayingShow");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // Only when not playing: the seek bar's 0 to 100 progress becomes a start position, so
        // progress 40 with a duration of 90000 gives 36000, and playback starts from there. While
        // playing, the base class handles the seek alone.
        if (!isInPlayingState()) {
            setSeekOnStart((seekBar.getProgress() * getDuration()) / 100);
            startPlayLogic();
        }
    }

    @Override
    public void setDismissControlTime(int dismissControlTime) {
        super.setDismissControlTime(dismissControlTime);
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        // The null check covers calls made before init has assigned mIvStart.
        if (null != mIvStart) {
            // Only the playing state shows ic_live_start; every other state, error included, shows
            // ic_live_stop.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mIvStart.setImageResource(R.drawable.ic_live_start);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                mIvStart.setImageResource(R.drawable.ic_live_stop);
            } else {
                mIvStart.setImageResource(R.drawable.ic_live_stop);
            }
        }
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.ic_live_full_screen;
    }

    @Override
    public int getLayoutId() {
        // Layout this player reports; it must contain thumbImage and iv_video_start for init to
        // find them.
        return R.layout.video_layout_gfan;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.ic_live_close_full_screen;
    }

    @Override
    public void hideAllWidget() {

    }
}
