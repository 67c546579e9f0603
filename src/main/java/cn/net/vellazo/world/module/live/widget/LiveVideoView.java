/*
 * Customises the GSY standard video player for live streams with its own layout, full-screen icons
 * and play/stop images. It also hands the layout's own full-screen and start buttons to the base
 * class. init runs the base setup first and then looks up the two buttons, so the overriding
 * getters return views from layout_live_video.
 */
package cn.net.vellazo.world.module.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.Util;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LiveVideoView extends StandardGSYVideoPlayer {

    private ImageView mIvFullScreen;
    private ImageView mIvToggle;

    public LiveVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LiveVideoView(Context context) {
        super(context);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Must follow super.init, which inflates the layout returned by getLayoutId; before that,
        // these lookups would find nothing.
        mIvFullScreen = findViewById(R.id.iv_live_full_screen);
        mIvToggle = findViewById(R.id.start);
    }


    @Override
    public int getEnlargeImageRes() {
        return R.drawable.ic_live_full_screen;
    }

    @Override
    public View getStartButton() {
        return mIvToggle;
    }

    @Override
    public ImageView getFullscreenButton() {
        return mIvFullScreen;
    }

    @Override
    protected void updateStartImage() {
        // Playing shows the start icon, and every other state, error included, shows the stop
        // icon.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_live_start);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_live_stop);
            } else {
                imageView.setImageResource(R.drawable.ic_live_stop);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_video;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.ic_live_close_full_screen;
    }

    public ImageView getToggleButton() {
        return mIvToggle;
    }

    public void showDialog() {
        // Any network state other than 0 starts playback at once, while a state of 0 shows the
        // base player's Wi-Fi prompt instead.
        if (Util.getNetState(mContext) != 0) {
            startPlayLogic();
        } else {
            showWifiDialog();
        }
    }
}
