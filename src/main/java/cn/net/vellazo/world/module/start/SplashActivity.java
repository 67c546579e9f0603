/*
 * Shows the launch screen and starts the H5 URL fetch. If an ad was cached on a previous run, it
 * shows the ad with a countdown before moving to MainActivity; without a cached ad that has an
 * image, it waits SPLASH_DELAY ms and moves on. All timed work runs on one main-thread Handler.
 * openMainPage is the single exit: it sets mOpened, drops every pending callback, starts
 * MainActivity and finishes, so the timer, a skip and an ad tap cannot open the main page twice.
 */
package cn.net.vellazo.world.module.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.H5UrlListBean;
import cn.net.vellazo.world.bean.SplashAdBean;
import cn.net.vellazo.world.eventbus.CloseSplashActivityEB;
import cn.net.vellazo.world.module.mvp.SplashContacts;
import cn.net.vellazo.world.module.mvp.SplashPresent;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * 启动页：拉取 H5 地址表，展示上次缓存的开屏广告并倒计时，随后进入主页
 */
public class SplashActivity extends GfanBaseActivity<SplashContacts.IView, SplashPresent> implements SplashContacts.IView {

    /**
     * 开屏广告缓存键，主页拉到广告后写入，下次启动展示
     */
    public static final String SP_SPLASH_AD = "SP_SPLASH_AD";
    /**
     * 无广告时停留的毫秒数
     */
    private static final long SPLASH_DELAY = 1000;
    /**
     * 有广告时倒计时的秒数
     */
    private static final int AD_SECONDS = 3;

    ImageView rivAdImage;
    GifImageView givAdImage;
    TextView tvTime;
    ImageView ivSplash;
    ImageView ivAdBottom;

    /**
     * Main-looper handler that holds both the countdown and the no-ad delay. It is cleared in
     * openMainPage and in onDestroy.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SplashAdBean mAdBean;
    /**
     * Seconds left in the countdown, starting at AD_SECONDS.
     */
    private int mSecond = AD_SECONDS;
    /**
     * Set by the first openMainPage call so later calls return at once.
     */
    private boolean mOpened;

    private final Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            // Ticks once a second: it shows mSecond, decrements it and reposts itself. With
            // AD_SECONDS 3 the label shows 3, 2, 1, and the next tick finds 0 and opens the main
            // page about three seconds after the first post.
            if (mSecond <= 0) {
                openMainPage();
                return;
            }
            tvTime.setText(getString(R.string.splash_skip, mSecond));
            mSecond--;
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashPresent initPresenter() {
        return new SplashPresent(this);
    }

    @Override
    protected void initImerBar() {
        fullScreen();
    }

    @Override
    protected void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        // 每次启动上报一次启动数据
        DataStatisticsManager.firstStartTime(this);
        mPresenter.getH5Url();
        String adJson = Cfsp.getInstance().getString(SP_SPLASH_AD);
        // An empty cache means no ad. Otherwise the JSON written by MainActivity is parsed back.
        mAdBean = TextUtils.isEmpty(adJson) ? null : JsonUtils.fromJson(adJson, SplashAdBean.class);
        if (mAdBean != null && !TextUtils.isEmpty(mAdBean.getImage())) {
            // Image URLs ending in .gif go to the GIF view, and all others go to the plain
            // ImageView.
            ImageView adView = mAdBean.getImage().endsWith(".gif") ? givAdImage : rivAdImage;
            adView.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(this, mAdBean.getImage(), adView);
            ivAdBottom.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            // Posting without delay shows the first count at once.
            mHandler.post(mCountDown);
        } else {
            mHandler.postDelayed(this::openMainPage, SPLASH_DELAY);
        }
    }

    /**
     * 点击广告：先进入主页，再打开广告地址
     */
    void openAd() {
        // Does nothing when there is no ad or it has no URL. The main page is started before the
        // ad URL is routed.
        if (mAdBean == null || TextUtils.isEmpty(mAdBean.getUrl())) {
            return;
        }
        openMainPage();
        RouterUtils.getInstance().intentPage(mAdBean.getUrl());
    }

    /**
     * 跳过或倒计时结束进入主页，只进入一次
     */
    void openMainPage() {
        if (mOpened) {
            return;
        }
        mOpened = true;
        // Cancels the pending countdown or delay so it cannot fire after leaving.
        mHandler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseSplashActivityEB event) {
        // Posted by MainActivity.initViews once the main page is set up.
        finish();
    }

    @Override
    public void onGetH5UrlList(H5UrlListBean bean) {
        if (bean != null && bean.getH5_url() != null) {
            H5UrlControl.saveH5URL(bean.getH5_url());
        }
    }

    @Override
    public void onGetFailH5UrlList(String errorMsg) {
        // 拉取失败时沿用上次保存或内置的地址
    }

    @Override
    public void onRefreshSuccess(BaseResponse<SplashAdBean> data) {
    }

    @Override
    public void onRefreshFail(BaseResponse data) {
    }

    @Override
    public void onError(String errMsg, boolean showView) {
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed so none of them runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
