/*
 * Plays the video at the injected path in a GSY player and returns the user's choice to the
 * caller. mediaReplayTv reports true and mediaCompleteTv reports false under
 * "INTENT_SHOOT_IS_RECORD", and the path is echoed back. The player is paused, resumed and
 * released through GSYVideoManager with the activity lifecycle.
 */
package cn.net.vellazo.world.module.post.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.FileUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

public class MediaPlayActivity extends GfanBaseActivity {
    @BindView(R.id.player)
    StandardGSYVideoPlayer mIjkVideoView;
    @BindView(R.id.mediaReplayTv)
    TextView mediaReplayTv;
    @Autowired
    String path;
    /**
     * When true, initViews shows mediaReplayTv; otherwise it keeps the layout's visibility.
     */
    @Autowired
    boolean isShowRecord;


    @Override
    protected int getLayoutId() {
        return R.layout.post_media_viedeo_play_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This must precede setUpLazy, which reads path, and the isShowRecord check.
        ARouter.getInstance().inject(this);
        // The player is set up lazily with caching into FileUtil's cache directory; startPlayLogic
        // at the end begins playback.
        mIjkVideoView.setUpLazy(path, true, new File(FileUtil.getCacheDir()), null, null);
        mIjkVideoView.getTitleTextView().setVisibility(View.GONE);
        mIjkVideoView.getBackButton().setVisibility(View.GONE);
        // Fullscreen opens a window-level player over this activity.
        mIjkVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIjkVideoView.startWindowFullscreen(MediaPlayActivity.this, false, true);
            }
        });
        mIjkVideoView.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        mIjkVideoView.setReleaseWhenLossAudio(false);
        //全屏动画
        mIjkVideoView.setShowFullAnimation(true);
        mIjkVideoView.setIsTouchWiget(false);
        if (isShowRecord) {
            mediaReplayTv.setVisibility(View.VISIBLE);
        }
        mIjkVideoView.startPlayLogic();
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.mediaReplayTv)
    void record() {
        setresult(true);
    }

    @OnClick(R.id.mediaCompleteTv)
    void sure() {
        setresult(false);
    }

    /**
     * The result carries the record flag and the same path, and then the activity closes.
     */
    private void setresult(boolean isRecord) {
        Intent intent = new Intent(this, MediaShootActivity.class);
        intent.putExtra("INTENT_SHOOT_IS_RECORD", isRecord);
        intent.putExtra("INTENT_SHOOT_VIDEO_PATH", path);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mIjkVideoView != null) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIjkVideoView != null) {
            GSYVideoManager.onResume();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIjkVideoView != null) {
            GSYVideoManager.releaseAllVideos();
        }
    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


}
