/*
 * Plays one network video whose URL arrives as an intent extra. initViews injects that extra,
 * configures the GSY player and starts playback. The lifecycle methods pause, resume and finally
 * release the shared GSYVideoManager. A back press first leaves window fullscreen and only then
 * closes the page.
 */
package cn.net.vellazo.world.module.play;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.FileUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

import butterknife.BindView;

/**
 * 播放一个网络视频（话题轮播图等处的视频），返回键先退出全屏
 */
public class PlayVideoActivity extends GfanBaseActivity {
    @BindView(R.id.player)
    StandardGSYVideoPlayer mVideoPlayer;
    @Autowired
    String urlVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before setUpLazy below, because that call reads urlVideo.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(false).init();
        // Sets up lazily with caching on, using the app cache directory for downloaded video data.
        mVideoPlayer.setUpLazy(urlVideo, true, new File(FileUtil.getCacheDir()), null, null);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        mVideoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        // The fullscreen button opens a window-level fullscreen player, and onBackPressed later
        // closes it.
        mVideoPlayer.getFullscreenButton().setOnClickListener(v -> mVideoPlayer.startWindowFullscreen(PlayVideoActivity.this, false, true));
        mVideoPlayer.setAutoFullWithSize(true);
        mVideoPlayer.setReleaseWhenLossAudio(false);
        mVideoPlayer.setShowFullAnimation(true);
        mVideoPlayer.setIsTouchWiget(false);
        mVideoPlayer.startPlayLogic();
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // This page has no presenter.
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // GSYVideoManager holds static shared state, so playback pauses and resumes with the
        // activity.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player the manager holds, so playback stops once the page is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it closed a fullscreen window. The page then stays
        // open, and the next back press finishes it.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}
