/*
 * Plays a live stream and shows its host, description, viewer count and a set of tabs. The live id
 * arrives through ARouter injection. It is used to request the detail and viewer count through
 * VideoLivePresenter and to send online and offline reports through LikeManager. When the detail
 * arrives, setLiveContent configures the GSY player and the click handlers, and setOtherContent
 * fills in the text fields and the ViewPager tabs. A 10-second RxJava interval refreshes the
 * viewer count and re-sends the online report. Follow and unfollow run through LikeManager, and
 * their results come back as EventBus events that update the attention button and mLiveBean.
 */
package cn.net.vellazo.world.module.live;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.VideoLiveBean;
import cn.net.vellazo.world.eventbus.OnCancelFollowFailureEventBus;
import cn.net.vellazo.world.eventbus.OnCancelFollowSuccessEventBus;
import cn.net.vellazo.world.eventbus.OnFollowFailureEventBus;
import cn.net.vellazo.world.eventbus.OnFollowSuccessEventBus;
import cn.net.vellazo.world.module.live.fragment.LiveCommentFragment;
import cn.net.vellazo.world.module.live.fragment.LiveThreadFragment;
import cn.net.vellazo.world.module.live.mvp.VideoLiveContacts;
import cn.net.vellazo.world.module.live.mvp.VideoLivePresenter;
import cn.net.vellazo.world.module.live.widget.LiveVideoView;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLiveActivity extends GfanBaseActivity<VideoLiveContacts.IView, VideoLivePresenter> implements VideoLiveContacts.IView {

    LiveVideoView mVideoPlayer;
    View mRootView;
    ImageView mIvUserIcon;
    TextView mTvAttention;
    TextView mTvName;
    TextView mTvDesc;
    TextView mTvSort;
    XTabLayout mTabLive;
    ViewPager mVpLive;
    TextView mTvNumber;
    ImageView mIvThumb;
    ImageView mIvShare;
    /**
     * Filled by the ARouter injector from the "liveId" extra. It stays 0 if the extra is absent
     * and nothing else set it.
     */
    int liveId;
    /**
     * Stays null until the detail response arrives. Lifecycle and back handlers therefore
     * null-check it.
     */
    private OrientationUtils orientationUtils;
    /**
     * Tracks whether the stream is currently playing. It is set true in onPrepared and toggled by
     * the start button. onConfigurationChanged only forwards to the player while it is true.
     */
    private boolean isPlay = false;
    private GSYVideoOptionBuilder gsyVideoOption;
    private Disposable mDisposable;
    private VideoLiveBean mLiveBean;
    /**
     * Counts interval ticks so the online report is re-sent on every sixth tick.
     */
    private int mNumberReport;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_live;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before anything reads liveId. The online report, getData and getNumber below
        // would otherwise all use the default 0.
        ARouter.getInstance().inject(this);
        initTopMenu(mRootView);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).keyboardEnable(true).init();
        mIvShare.setVisibility(View.GONE);
        LikeManager.getInstance().videoLiveOnlineReport(liveId);
        getData();
        // The interval's first tick comes only after 10 seconds, so getNumber is also called once
        // right away.
        startTask();
        getNumber();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("id", liveId);
        mPresenter.getVideoLiveInfoDetail(map);
    }

    @Override
    protected VideoLivePresenter initPresenter() {
        return new VideoLivePresenter(this);
    }

    /**
     * Flips isPlay, pauses or resumes the current player, and swaps the button icon to match the
     * new state.
     */
    private void setToggle() {
        ImageView startButton = (ImageView) mVideoPlayer.getStartButton();
        startButton.setOnClickListener(v -> {
            if (isPlay) {
                isPlay = false;
                mVideoPlayer.getCurrentPlayer().onVideoPause();
                startButton.setImageResource(R.drawable.ic_live_stop);
            } else {
                isPlay = true;
                mVideoPlayer.getCurrentPlayer().onVideoResume(false);
                startButton.setImageResource(R.drawable.ic_live_start);
            }
        });
    }

    @Override
    protected
    void onPause() {
        mVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mVideoPlayer.getCurrentPlayer().onVideoResume(false);
        // orientationUtils is non-null only after the detail has loaded and the player has been
        // built. Before that, resuming does not mark the stream as playing.
        if (!isPlay && orientationUtils != null) {
            isPlay = true;
            ((ImageView) mVideoPlayer.getStartButton()).setImageResource(R.drawable.ic_live_start);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown pairs with setup. It releases the player, sends the offline report matching the
        // one in initViews, and unregisters from the EventBus registered in onCreate. It also
        // disposes the interval so getNumber stops firing after the activity is gone.
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.getCurrentPlayer().release();
        }
        LikeManager.getInstance().videoLiveOfflineReport(liveId);
        EventBus.getDefault().unregister(this);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The share icon is shown only in portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIvShare.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mIvShare.setVisibility(View.VISIBLE);
        }
        if (isPlay) {
            mVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onGetVideoInfoSuccess(VideoLiveBean data) {
        // setLiveContent must run first, because it stores mLiveBean. setOtherContent reads
        // mLiveBean for the live_status check at its end.
        showCompleted();
        setLiveContent(data);
        setOtherContent(data);
    }

    @Override
    public void onGetVideoInfoFailure(String msg) {
        showError();
    }

    @Override
    public void onGetPersonNumberSuccess(Integer data) {
        mTvNumber.setText(data + "人正在观看直播");
    }

    /**
     * 每10s拉取一次观看人数
     */
    private void startTask() {
        // interval emits on RxJava's computation scheduler by default, and there is no observeOn
        // here. The subscription is captured in onSubscribe so onDestroy can dispose it.
        Observable.interval(10, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                getNumber();
                mNumberReport++;
                // Ticks arrive every 10 seconds. With the modulo of 6, ticks 6, 12, 18 and so on
                // trigger the report, which works out to about once every 60 seconds.
                if (mNumberReport % 6 == 0) {
                    LikeManager.getInstance().videoLiveOnlineReport(liveId);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getNumber() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", liveId);
        mPresenter.getVideoLivePersonNumber(map);
    }

    /**
     * Stores the bean that the click listeners and event handlers read later, then builds the
     * player from its play_url and live_name.
     */
    private void setLiveContent(VideoLiveBean data) {
        this.mLiveBean = data;
        Glide.with(this).load(data.getLive_cover()).into(mIvThumb);
        mIvUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(mContext, data.getUid());
            }
        });
        mTvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mLiveBean rather than the captured data. The follow event handlers update
                // is_follow on mLiveBean, so the next click performs the opposite action.
                if (mLiveBean.getIs_follow() == 1) {
                    LikeManager.getInstance().cancelFollowWithEvent(mLiveBean.getUid());
                } else {
                    LikeManager.getInstance().followWithEvent(mLiveBean.getUid());
                }
            }
        });
        mIvThumb.setOnClickListener(v -> mVideoPlayer.showDialog());
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
        // Rotation is disabled until onPrepared enables it, so the screen cannot rotate before the
        // stream is ready.
        orientationUtils.setEnable(false);
        gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(data.getPlay_url())
                .setCacheWithPlay(false)
                .setNeedShowWifiTip(true)
                .setIsTouchWigetFull(true)
                .setVideoTitle(data.getLive_name())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Once playback is prepared, rotation is allowed, isPlay is set, and the
                        // cover image plus the player's own thumbnail views are hidden.
                        orientationUtils.setEnable(true);
                        if (mIvShare != null) {
                            mIvThumb.setVisibility(View.GONE);
                        }
                        isPlay = true;
                        if (mIvThumb != null) {
                            mIvThumb.setVisibility(View.GONE);
                        }
                        if (mVideoPlayer != null) {
                            View thumbImageViewLayout = mVideoPlayer.getThumbImageViewLayout();
                            if (thumbImageViewLayout != null) {
                                thumbImageViewLayout.setVisibility(View.GONE);
                            }
                            View thumbImageView = mVideoPlayer.getThumbImageView();
                            if (thumbImageView != null) {
                                thumbImageView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                    }
                })
                .setLockClickListener((view, lock) -> {
                    if (orientationUtils != null) {
                        orientationUtils.setEnable(!lock);
                    }
                })
                .build(mVideoPlayer);
        mVideoPlayer.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            orientationUtils.resolveByClick();
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            mVideoPlayer.startWindowFullscreen(this, true, true);
        });
        setToggle();
        mVideoPlayer.showDialog();
        // First returns to portrait. If backFromWindowFull reports that it left fullscreen, that
        // is the whole action. Otherwise the activity finishes.
        mVideoPlayer.getBackButton().setOnClickListener(v -> {
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
            if (GSYVideoManager.backFromWindowFull(VideoLiveActivity.this)) {
                return;
            }
            finish();
        });
        mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
    }

    private void showShare() {
        GfanShareUtils.showShareDialog(mLiveBean);
    }

    private void setOtherContent(VideoLiveBean data) {
        // Returns early when the bean is null, so no fields or tabs are set.
        if (data == null) {
            return;
        }
        GlideUtils.loadCircleImage(this, data.getAvatar(), mIvUserIcon, false);
        mTvName.setText(data.getUsername());
        AttentionTextViewUtils.setAttentionStyle(this, mTvAttention, data.getIs_follow() == 1);
        mTvSort.setText(data.getLive_tag());
        mTvDesc.setText(data.getLive_desc());
        mTvNumber.setText(data.getOnline_count() + "人正在观看直播");

        List<String> tabName = new ArrayList<>();
        List<GfanBaseFragment> mList = new ArrayList<>();
        RefreshFragmentPagerAdapter adapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), mList, tabName);
        // Only tabs whose view_mode is "TP16" or "TP14" get a fragment; other modes are skipped.
        // "TP16" uses the bean's tid and "TP14" uses the tab's data_id. tabName and mList are
        // filled in the same order, so titles line up with their pages.
        List<VideoLiveBean.TabListBean> tab_list = data.getTab_list();
        if (tab_list != null && tab_list.size() > 0) {
            for (VideoLiveBean.TabListBean listBean : tab_list) {
                if (TextUtils.equals(listBean.getView_mode(), "TP16")) {
                    mList.add(LiveCommentFragment.newInstance(data.getTid()));
                    tabName.add(listBean.getTitle());
                } else if (TextUtils.equals(listBean.getView_mode(), "TP14")) {
                    mList.add(LiveThreadFragment.newInstance(listBean.getData_id()));
                    tabName.add(listBean.getTitle());
                }
            }
        }
        // With a null or empty tab_list, the adapter is still attached, just with no pages.
        mVpLive.setAdapter(adapter);
        mTabLive.setupWithViewPager(mVpLive);

        TextView titleTextView = mVideoPlayer.getTitleTextView();
        // When live_status is 2, an icon is placed to the left of the player title, with bounds
        // set to the drawable's minimum size.
        if (titleTextView != null && mLiveBean != null && mLiveBean.getLive_status() == 2) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_live_live_again);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleTextView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // Same order as the player's back button: leave fullscreen if possible, and only otherwise
        // fall through to the default back behaviour.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here and unregistration in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowSuccessEventBus event) {
        // Follow results are broadcast, so each handler acts only when the event's uid matches
        // this live's host. A successful follow sets is_follow to 1, so the next attention click
        // unfollows.
        if (mLiveBean != null && mLiveBean.getUid() == event.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.follow_success));
            AttentionTextViewUtils.setAttentionStyle(this, mTvAttention, true);
            mLiveBean.setIs_follow(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowFailureEventBus event) {
        if (mLiveBean != null && mLiveBean.getUid() == event.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.follow_failure));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowSuccessEventBus event) {
        // A successful unfollow sets is_follow to 0, so the next attention click follows again.
        if (mLiveBean != null && mLiveBean.getUid() == event.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_follow_success));
            AttentionTextViewUtils.setAttentionStyle(this, mTvAttention, false);
            mLiveBean.setIs_follow(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowFailureEventBus event) {
        if (mLiveBean != null && mLiveBean.getUid() == event.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_follow_failure));
        }
    }
}
