/*
 * Reads the post parcel from the intent and, when it has a video url, sets up the player with that
 * url, the post title and the thumbnail, turns on looping, clears the mute flag and starts
 * playback. Otherwise it shows the no-data view and leaves the player unset. Pause, resume and
 * destroy are passed to static CustomManager calls, so playback follows the screen's lifecycle.
 */
package cn.net.vellazo.world.module.detail;

import android.text.TextUtils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.widget.video.CustomManager;
import cn.net.vellazo.world.widget.video.CustomVideoPlayer;

import com.gyf.barlibrary.ImmersionBar;

/**
 * 单个视频帖子的全屏播放（路由参数 postBean）：进入即播放，离开时释放播放器
 */
public class SingleVideoActivity extends GfanBaseActivity {

    private CustomVideoPlayer mVideoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_video;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // Null because this screen sends no requests of its own.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(false).init();
        mVideoPlayer = findViewById(R.id.video_single_player);
        PostBean postBean = getIntent().getParcelableExtra("postBean");
        // A missing extra and a post without video_info both lead to the no-data branch below.
        PostBean.VideoInfoBean videoInfo = postBean == null ? null : postBean.getVideo_info();
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getVideo_url())) {
            showNoData("视频不存在");
            return;
        }
        // The early return above means postBean is non-null here, so getTitle cannot throw.
        mVideoPlayer.setUpLazy(videoInfo.getVideo_url(), true, null, null, postBean.getTitle());
        mVideoPlayer.loadCoverImage(videoInfo.getThumb_url());
        mVideoPlayer.setLooping(true);
        // The mute flag belongs to the shared manager, not to this player, so it is reset before
        // playback starts.
        CustomManager.getCustomManager().setNeedMute(false);
        mVideoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CustomManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CustomManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CustomManager.releaseAllVideos();
    }
}
