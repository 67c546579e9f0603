/*
 * Shows the GC wallet screen. It has a header of balances, an embedded chart page in a WebView,
 * and three paged income lists. initViews asks the presenter for wallet data, sets up the web view
 * and pager, and wires pull-to-refresh; the presenter answers through onSuccessGetWallets or
 * onFaliGetWallets, which both fill the header via showGcInfo. Wallet data is fetched again on a
 * login event and when the fragment is shown again after being hidden. The WebViewClient callbacks
 * share isFirstPageLoaded and isLoadingError to decide whether links stay in the view and whether
 * the error state is shown. The lifecycle methods pause and resume the web view, and onDestroy
 * tears it down and ends the EventBus registration made in onCreate.
 */
package cn.net.vellazo.world.module.wallet.gc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;
import cn.net.vellazo.world.bean.MainListRewardBean;
import cn.net.vellazo.world.bean.ReceiveBean;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.eventbus.GCRefreshEvent;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.wallet.gc.fragment.GcIncomeAllFragment;
import cn.net.vellazo.world.module.wallet.gc.fragment.GcIncomeTransferOutFragment;
import cn.net.vellazo.world.module.wallet.gc.fragment.GcIncomeTransferintoFragment;
import cn.net.vellazo.world.module.wallet.gc.statics.Constant;
import cn.net.vellazo.world.module.wallet.kejin.bean.WalletKeJinPayBean;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinContacts;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinPresent;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.NetUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.MyWebView;
import cn.net.vellazo.world.widget.tablayout1.SlidingTabLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the whole presenter view interface, but only the wallet and deposit-address callbacks
 * do anything; the list, ranking and balance callbacks are left empty.
 */
public class WalletGCFragment extends GfanBaseFragment<WalletKeJinContacts.IView,
        WalletKeJinPresent> implements WalletKeJinContacts.IView {

    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.mWebView)
    MyWebView mWebView;
    /**
     * Last wallet result that came back non-null, handed to some shop web pages; it stays null
     * until the first successful fetch, and a failed fetch does not overwrite it.
     */
    private WalletsBean walletsBeanWeb;
    /**
     * Set true in onPageFinished; while it is false, http links load inside the view, and errors
     * reset it so the next successful page load starts from the in-place state again.
     */
    private boolean isFirstPageLoaded = false;
    /**
     * Raised by onReceivedError and cleared in onPageFinished, which runs after the error for the
     * same load and uses it to choose the error state.
     */
    private boolean isLoadingError = false;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mTotalIncomeTv)
    TextView mTotalIncomeTv;
    @BindView(R.id.mMoneyTv)
    TextView mMoneyTv;
    @BindView(R.id.mGCRechargeTv)
    TextView mGCRechargeTv;
    @BindView(R.id.mGCIncomeDetailTv)
    TextView mGCIncomeDetailTv;
    @BindView(R.id.mGcAddTv)
    TextView mGcAddTv;
    @BindView(R.id.mTodayIncomeTv)
    TextView mTodayIncomeTv;
    @BindView(R.id.mTodayIncomeCountTv)
    TextView mTodayIncomeCountTv;
    @BindView(R.id.mGc2BalanceTv)
    TextView mGc2BalanceTv;
    @BindView(R.id.mTvRollOut)
    TextView mTvRollOut;
    @BindView(R.id.mTvRollIn)
    TextView mTvRollIn;
    @BindView(R.id.mTodayUsableGCTv)
    TextView mTodayUsableGCTv;
    @BindView(R.id.mGCColdTv)
    TextView mGCColdTv;
    @BindView(R.id.mGCFinancialTv)
    TextView mGCFinancialTv;
    @BindView(R.id.mGCTransferTv)
    TextView mGCTransferTv;

    /**
     * Parallel to mFragmentDatas: the title at each index labels the page at the same index.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentDatas = new ArrayList<>();

    @Override
    protected WalletKeJinPresent initPresenter() {
        return new WalletKeJinPresent(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_fragment_gc;
    }

    /**
     * Set in onCreate and never cleared, so onHiddenChanged only refetches once the fragment has
     * been created.
     */
    protected boolean isCreate = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
        // EventBus rejects a second registration of the same subscriber, so this must stay paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        // Runs before the web view and pager are built; the result arrives later through
        // onSuccessGetWallets or onFaliGetWallets, which end any running refresh.
        mPresenter.getWallets();
        initWebView();
        initViewPager();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the chart and wallet data here and posts GCRefreshEvent for any
                // subscriber that also needs to refresh.
                getData();
                EventBus.getDefault().post(new GCRefreshEvent());
            }
        });
        // Only pull-down refresh is used; the lists live in the pager pages.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void initViewPager() {
        GcIncomeAllFragment mAllFragment = GcIncomeAllFragment.newInstance(Constant.PAGE_GC_WALLET);
        GcIncomeTransferintoFragment intoFragment = GcIncomeTransferintoFragment.newInstance(Constant.PAGE_GC_WALLET);
        GcIncomeTransferOutFragment outFragment = GcIncomeTransferOutFragment.newInstance(Constant.PAGE_GC_WALLET);
        mFragmentDatas.add(mAllFragment);
        mFragmentDatas.add(intoFragment);
        mFragmentDatas.add(outFragment);
        mTitleList.add("全部");
        mTitleList.add("转入");
        mTitleList.add("转出");

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(this.getChildFragmentManager(), mFragmentDatas, mTitleList);
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 3, all three pages stay alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }

    private void initWebView() {
        initWebSettings();
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl("https://app.example/h5/html/echarts.html");
        // The network check only sets the first visible state while the page loads; onPageFinished
        // or onReceivedError later replace it.
        if (!NetUtils.isNetworkConnected(mContext)) {
            showError();
        } else {
            showCompleted();
        }
    }


    private void showGcInfo(WalletsBean walletsBean) {
        mTotalIncomeTv.setText(walletsBean.getGc_cold_num());
        mMoneyTv.setText(walletsBean.getGc_sum());
        // An empty or null plus amount hides this view, so the "+" text set next is then never
        // seen.
        mGcAddTv.setVisibility(TextUtils.isEmpty(walletsBean.getGc_plus_num()) ? View.GONE : View.VISIBLE);
        mGcAddTv.setText(String.format("+%s", walletsBean.getGc_plus_num()));
        mTodayIncomeCountTv.setText(String.valueOf(walletsBean.getGc_estimate()));
        mGc2BalanceTv.setText(String.format("≈%s氪金", walletsBean.getGc_to_balance()));
        mTodayUsableGCTv.setText(String.valueOf(walletsBean.getGfcoin()));
        // A positive stone_id shows the plain label and makes the tap below do nothing; zero or
        // less shows the HTML string resource, and tapping opens the launchMineRough screen.
        if (walletsBean.getStone_id() > 0) {
            mTodayIncomeTv.setText("今日预计收益");
        } else {
            mTodayIncomeTv.setText(Html.fromHtml(getResources().getString(R.string.wallet_gc_today_income)));
        }

        // The listener captures this call's walletsBean, so each new result replaces it with one
        // that checks the latest stone_id.
        mTodayIncomeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (walletsBean.getStone_id() > 0) {
                    return;
                }
                RouterUtils.getInstance().launchMineRough();
            }
        });
    }


    @Override
    public void onSuccessGetWallets(BaseResponse<WalletsBean> response) {
        mSmartRefreshLayout.finishRefresh();
        // A null result leaves the header and walletsBeanWeb exactly as they were.
        if (response.getResult() != null) {
            walletsBeanWeb = response.getResult();
            showGcInfo(response.getResult());
        }
    }

    @Override
    public void onFaliGetWallets(String message) {
        mSmartRefreshLayout.finishRefresh();
        // Failure shows zero for every amount and uses stone_id 0, so the label takes the HTML
        // form and stays clickable.
        WalletsBean walletsBean = new WalletsBean();
        walletsBean.setGc_sum("0.0");
        walletsBean.setGc_cold_num("0.0");
        walletsBean.setGc_plus_num("0.0");
        walletsBean.setGc_estimate("0.0");
        walletsBean.setGc_to_balance("0.0");
        walletsBean.setGfcoin("0.0");
        walletsBean.setStone_id(0);
        showGcInfo(walletsBean);
    }

    @Override
    public void onSuccessGetReceive(List<MainListRewardBean> result) {

    }

    @Override
    public void onFailGetReceive(String message) {

    }

    @Override
    public void onSuccessGetReceiveList(List<ReceiveBean> result) {

    }

    @Override
    public void onFaliGetReceiveList(String message) {

    }

    @Override
    public void onSuccessGetRanklist(WalletYuanLiRankingBean result) {

    }

    @Override
    public void onFaliGetRanklist(String message) {

    }

    @Override
    public void onSuccessGetBalanceList(WalletKeJinPayBean bean) {
    }

    @Override
    public void onFaliGetBalanceList(String message) {

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onSuccessGetMoreBalanceList(WalletKeJinPayBean bean) {

    }

    @Override
    public void onFaliGetMoreBalanceList(String message) {

    }

    @Override
    public void onSuccessGetDepositAddress(GcReceiveMoneyShareImageBean bean) {
        // The share image screen only opens for a non-null result; either way any refresh in
        // progress is ended.
        mSmartRefreshLayout.finishRefresh();
        if (null != bean) {
            RouterUtils.getInstance().launchGcReceiveMoneyShareImg(bean);
        }
    }

    @Override
    public void onFaliGetDepositAddress(String message) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // State 1 refetches wallet data; any other state sends the user to the login screen.
        if (event.getLoginState() == 1) {
            mPresenter.getWallets();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches each time the fragment becomes visible again, so the header reflects changes
        // made on other screens.
        if (!hidden && isCreate) {
            mPresenter.getWallets();
        }
    }

    private void initWebSettings() {

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置JavaScript可用
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        settings.setPluginState(WebSettings.PluginState.ON);  // 支持插件，如flash
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许js打开新窗口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 设置布局

        settings.setUseWideViewPort(true); // 支持viewport
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕大小

        // No cache, so each reload from getData fetches the chart page afresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        settings.setDomStorageEnabled(true);// 开启 DOM storage 特性
        settings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath()); // 设置 Application Caches 缓存目录
        // 5 * 1024 * 1024 = 5,242,880 bytes for the application cache.
        settings.setAppCacheMaxSize(5 * 1024 * 1024);
        settings.setDatabaseEnabled(true);  //启用数据库
        settings.setDisplayZoomControls(false);  // 隐藏缩放按钮
        settings.setBlockNetworkImage(false); // 禁止或允许WebView从网络上加载图片 设置图片可见
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);    //5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);  // 播放Html 5视频
        }
        settings.setDatabasePath(getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());  //设置数据库缓存路径


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Skips updates while the bound progress bar is null.
                if (progressBar1 == null) {
                    return;
                }
                // The bar is hidden only at exactly 100; any lower value shows it and sets that
                // progress.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * Routes links and tracks load and error state for the chart page, working with onPageFinished
     * and the two onReceivedError overloads through the two flags.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // An empty url falls to the non-http branch; a null url throws inside the try below,
            // which is caught, so the method returns true and nothing loads.
            if (!TextUtils.isEmpty(url)) {

                if (url.startsWith("http")) {
                    // after the first page, links open in the app's own page router
                    if (isFirstPageLoaded) {
                        // After the first page has finished, http links are handed to the app's
                        // router, and true stops the WebView from loading them itself.
                        RouterUtils.getInstance().intentPage(url);
                        return true;
                    } else {
                        // Before the first page finishes, false lets the WebView load the url
                        // itself, so redirects of the chart page stay in place.
                        return false;
                    }
                }
            }
            try {
                // Non-http schemes go to an ACTION_VIEW intent; if no activity handles it, the
                // exception is caught, and true is returned either way so the WebView never tries
                // to load them.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the pull-to-refresh started by getData, since getData reloads this page.
            mSmartRefreshLayout.finishRefresh();
            // Set before the error check; the error branch turns it back to false.
            isFirstPageLoaded = true;
            try {
                if (!isLoadingError) {
                    mWebView.setVisibility(View.VISIBLE);
                    showCompleted();
                } else {
                    // Clears the error so the next load starts clean, then hides the view and
                    // shows the error state.
                    isLoadingError = false;
                    mWebView.setVisibility(View.GONE);
                    showError();
                    isFirstPageLoaded = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // On API 23 and above only main-frame failures count; errors in images, scripts and
            // other sub-resources are ignored.
            if (Build.VERSION.SDK_INT >= 23) {
                if (request.isForMainFrame()) {
                    showError();
                    if (mWebView != null) {
                        mWebView.setVisibility(View.GONE);
                    }
                    isFirstPageLoaded = false;
                    isLoadingError = true;
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On API 23 and above, the newer overload's super call can pass main-frame errors on
            // to this one, so returning early keeps each error handled once.
            if (Build.VERSION.SDK_INT >= 23) {
                return;
            }
            showError();
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
            }
            isLoadingError = true;
            isFirstPageLoaded = false;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling aborts the load on any certificate error, so that page fails instead of
            // showing.
            sslErrorHandler.cancel();
        }
    }

    @Override
    public void getData() {
        // showCompleted shows the content state right away; if the reload fails, the error
        // callbacks switch back to the error state.
        mWebView.reload();
        showCompleted();
        mPresenter.getWallets();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The web view's onResume and onPause are tied to start and stop, while its timers follow
        // resume and pause; pauseTimers and resumeTimers act on every WebView in the process.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.pauseTimers();
    }


    @Override
    public void onResume() {
        super.onResume();
        mWebView.resumeTimers();
    }

    @Override
    public void onStop() {
        super.onStop();
        mWebView.onPause();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Loads empty content and detaches the listeners before teardown; the view is removed
            // from its parent before destroy and then nulled, so the null check makes a repeated
            // call harmless.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.clearCache(true);
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
        // Unregisters after super, ending the subscription made in onCreate so login events stop
        // arriving.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both the detail and the recharge labels open the same income detail screen.
     */
    @OnClick({R.id.mGCIncomeDetailTv, R.id.mGCRechargeTv})
    void clickGCIncomeDetail() {
        RouterUtils.getInstance().launchGcIncomeDetail();
    }

    void clickGCReceiveMoney() {
        RouterUtils.getInstance().launchGcReceiveMoney();
    }

    @OnClick(R.id.mGCTransferTv)
    void clickGCTransfer() {
        RouterUtils.getInstance().launchWebView("转账", H5UrlControl.getH5UrlBeanInfo().getGc_transfer_url());
    }

    @OnClick(R.id.mGCFinancialTv)
    void clickGCFinancial() {
        RouterUtils.getInstance().launchWebView("GC理财", H5UrlControl.getH5UrlBeanInfo().getContract_url());
    }

    @OnClick(R.id.mGcAdTv)
    void clickGcAd() {
        // Passes walletsBeanWeb, which is still null if no wallet fetch has succeeded yet.
        RouterUtils.getInstance().launchWebView("道具商城", H5UrlControl.getH5UrlBeanInfo().getGoods_list_url(), walletsBeanWeb);
    }

    @OnClick(R.id.mGCColdTv)
    void clickAboutGc() {

        RouterUtils.getInstance().launchWebView("关于GC", "https://app.example/index/project.html");
    }

    @OnClick(R.id.yuanShiShopTv)
    void clickYuanShiShopTv() {
        RouterUtils.getInstance().launchWebView("GC商城", H5UrlControl.getH5UrlBeanInfo().getMall_url(), 1, walletsBeanWeb);
    }

    @OnClick(R.id.yuanShiBagTv)
    void clickYuanShiBagTv() {
        RouterUtils.getInstance().launchMyReward(4);
    }

    @OnClick(R.id.earnGcTvTv)
    void clickEarnGcTvTv() {
        // Brings this activity forward first, then selects main page 0; the part-time handler
        // below does the same with page 1.
        RouterUtils.getInstance().intentSelf(parentContext);
        RouterUtils.getInstance().intentMainPage(0);
    }

    @OnClick(R.id.gfanPartTimeTvTv)
    void clickGfanPartTimeTvTv() {
        RouterUtils.getInstance().intentSelf(parentContext);
        RouterUtils.getInstance().intentMainPage(1);
    }

    /**
     * Auth status 0 and 2 open identity verification; every other status opens the transfer page.
     */
    @OnClick(R.id.mTvRollOut)
    void clickRollOutTv() {
        // transferring out requires a verified identity
        if (UserInfoControl.getUserAuthStatus() != 0 && UserInfoControl.getUserAuthStatus() != 2) {
            RouterUtils.getInstance().launchWebView("转出", H5UrlControl.getH5UrlBeanInfo().getGc_transfer_url());
        } else {
            RouterUtils.getInstance().launchMineIdVerified();
        }
    }

    @OnClick(R.id.mTvRollIn)
    void clickRollInTv() {
        // Receiving GC uses the same screen as clickGCReceiveMoney.
        RouterUtils.getInstance().launchGcReceiveMoney();
    }
}
