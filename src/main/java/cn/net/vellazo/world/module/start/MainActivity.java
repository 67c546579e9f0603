/*
 * Hosts the five bottom tabs (home, circle, shop, messages, mine) in a ViewPager inside a drawer
 * layout, and starts the app-wide requests once the main screen is up. initViews registers for
 * EventBus and builds the tabs. It then tells the splash screen to close and asks the presenter
 * for H5 URLs, the next splash ad and version updates, plus the raffle popup for logged-in users,
 * before applying any tab index or URL carried by the intent. Selecting a tab tells each
 * GfanBaseFragment whether it is current and moves the dialog-ad position to the matching slot.
 * Bus events open or close the drawer, switch tabs, relabel tabs as 刷新 and toggle the mine red
 * dot.
 */
package cn.net.vellazo.world.module.start;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.AdConst;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.H5UrlListBean;
import cn.net.vellazo.world.bean.HomeRaffleBean;
import cn.net.vellazo.world.bean.MsgCountBean;
import cn.net.vellazo.world.bean.NewShareImageBean;
import cn.net.vellazo.world.bean.PersonalCenterNewBean;
import cn.net.vellazo.world.bean.PhoneBean;
import cn.net.vellazo.world.bean.RedPointMsgBean;
import cn.net.vellazo.world.bean.SignInfoBean;
import cn.net.vellazo.world.bean.SplashAdBean;
import cn.net.vellazo.world.bean.VerUpdateBean;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.eventbus.AutoRefreshEB;
import cn.net.vellazo.world.eventbus.CloseDrawerEvent;
import cn.net.vellazo.world.eventbus.CloseSplashActivityEB;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.MainRefreshEB;
import cn.net.vellazo.world.eventbus.MainTabSelected;
import cn.net.vellazo.world.eventbus.MineTabRedPointEB;
import cn.net.vellazo.world.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.world.eventbus.OnMessageCountEvent;
import cn.net.vellazo.world.eventbus.OpenDrawerEvent;
import cn.net.vellazo.world.eventbus.RequestSignEvent;
import cn.net.vellazo.world.eventbus.UserRedMarkEvent;
import cn.net.vellazo.world.eventbus.UserRedPointEvent;
import cn.net.vellazo.world.module.home.recommend.HomeRecommendFragment;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.dialog.RafflePopupWindow;
import cn.net.vellazo.world.module.mine.dialog.UpgradeDialog;
import cn.net.vellazo.world.module.mvp.MainContacts;
import cn.net.vellazo.world.module.mvp.MainPresent;
import cn.net.vellazo.world.module.shop.activity.ShopTaobaokeUtils;
import cn.net.vellazo.world.module.shop.fragment.MainShopFragment;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;
import cn.net.vellazo.world.utils.ApplicationUtil;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.timer.UploadGameTimer;
import cn.net.vellazo.world.utils.update.packManager.PackManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部五个 TAB（首页、圈子、商城、消息、我的）与侧边菜单
 */
public class MainActivity extends GfanBaseActivity<MainContacts.IView, MainPresent> implements MainContacts.IView {

    /**
     * 要选中的 TAB 下标
     */
    public static final String EXTRA_TAB_INDEX = "tab_index";

    /**
     * Tab indexes used by handleIntent, the circle-switch event and the red dot. They must match
     * the order in initTabs: home, circle, shop, messages, mine.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CIRCLE = 1;
    public static final int TAB_MINE = 4;

    /**
     * Tab labels, also used to restore a label after it showed 刷新. Its length sets the tab count,
     * the size of the refresh flags array and the offscreen page limit.
     */
    private static final String[] TAB_NAMES = {"首页", "圈子", "商城", "消息", "我的"};
    /**
     * 各 TAB 的弹窗广告位置，与 TAB 一一对应
     */
    private static final String[] AD_POSITIONS = {AdConst.AD_DIALOG_MAIN_HOME_PAGE, AdConst.AD_DIALOG_MAIN_CIRCLE,
            AdConst.AD_DIALOG_MAIN_SHOP, AdConst.AD_DIALOG_MAIN_MESSAGE, AdConst.AD_DIALOG_MAIN_MINE};

    DrawerLayout mDrawerLayout;
    ViewPager mViewPager;
    TabLayout mTabLayout;

    private MainFragAdapter mAdapter;
    /**
     * Fragments in tab order, so index i here is tab i. onTabSelected and handleIntent rely on
     * this.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * 各 TAB 是否显示为“刷新”
     */
    private final boolean[] mRefreshVisible = new boolean[TAB_NAMES.length];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresent initPresenter() {
        return new MainPresent(this);
    }

    @Override
    protected String getCloseWarning() {
        return "再按一次退出程序";
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered here and unregistered in onDestroy, so drawer, tab and red-dot events only
        // reach a live activity.
        EventBus.getDefault().register(this);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mViewPager = findViewById(R.id.vp_main);
        mTabLayout = findViewById(R.id.tl_main);
        initTabs();
        // Tells SplashActivity to finish now that the main screen exists, in case it is still
        // open.
        EventBus.getDefault().post(new CloseSplashActivityEB());
        mPresenter.getH5Url();
        // The ad fetched here is cached for the next launch's splash screen; see onOkGetSplashAd.
        mPresenter.getSplashAd();
        mPresenter.verCodeUpdate();
        UploadGameTimer.getInstance().startTask(getApplicationContext());
        if (UserInfoControl.isLogin()) {
            mPresenter.getRafflePop();
        }
        // Runs after initTabs so a requested tab index can be checked against the filled fragment
        // list.
        handleIntent(getIntent());
    }

    private void initTabs() {
        mFragments.add(new HomeRecommendFragment());
        // Circle, messages and mine fragments are obtained by route through ARouter and cast to
        // Fragment. Home and shop are constructed directly.
        mFragments.add((Fragment) ARouter.getInstance().build(ARouterConstants.GFAN_HOME_CIRCLE).navigation());
        mFragments.add(new MainShopFragment());
        mFragments.add((Fragment) ARouter.getInstance().build(ARouterConstants.GFAN_MSG).navigation());
        mFragments.add((Fragment) ARouter.getInstance().build(ARouterConstants.GFAN_MINE).navigation());
        // Every tab gets the same icon drawable. One entry per tab name keeps this list as long as
        // the titles list.
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < TAB_NAMES.length; i++) {
            icons.add(R.drawable.main_tab_icon);
        }
        mAdapter = new MainFragAdapter(this, getSupportFragmentManager(), mFragments, Arrays.asList(TAB_NAMES), icons);
        mViewPager.setAdapter(mAdapter);
        // 五个 TAB 常驻：MainFragAdapter 离开时只隐藏页面，页面不能被销毁后再取回
        mViewPager.setOffscreenPageLimit(TAB_NAMES.length - 1);
        mTabLayout.setupWithViewPager(mViewPager);
        // Custom views are set after setupWithViewPager has created the tabs. The label and
        // red-dot views looked up later live inside these custom views.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(mAdapter.getTabView(i));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Each GfanBaseFragment learns whether it is the selected tab, and fragments of
                // other types are skipped.
                for (int i = 0; i < mFragments.size(); i++) {
                    if (mFragments.get(i) instanceof GfanBaseFragment) {
                        ((GfanBaseFragment) mFragments.get(i)).setCurrentTab(i == position);
                    }
                }
                // The dialog-ad slot follows the tab, because AD_POSITIONS is indexed by the same
                // tab position.
                HomeDialogAdManager.getInstance().changePosition(AD_POSITIONS[position]);
                EventBus.getDefault().post(new MainTabSelected());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 显示“刷新”的 TAB 再点一次即回顶刷新
                if (mRefreshVisible[tab.getPosition()]) {
                    EventBus.getDefault().post(new AutoRefreshEB());
                }
            }
        });
        // The starting slot is the home tab's, matching the pager's first page before any
        // selection event fires.
        HomeDialogAdManager.getInstance().changePosition(AD_POSITIONS[TAB_HOME]);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see the newest intent, not the one that first started
        // the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * EXTRA_TAB_INDEX 或 INTENT_DATA="home" 选中 TAB；推送带来的 url 直接打开
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The index is -1 when the extra is absent, and INTENT_DATA "home" overrides any index.
        // Out-of-range values such as 7 are ignored below.
        int index = intent.getIntExtra(EXTRA_TAB_INDEX, -1);
        if ("home".equals(intent.getStringExtra("INTENT_DATA"))) {
            index = TAB_HOME;
        }
        if (index >= 0 && index < mFragments.size()) {
            // Switches pages without animation.
            mViewPager.setCurrentItem(index, false);
        }
        // A non-empty url extra is opened through the router after any tab switch.
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            RouterUtils.getInstance().intentPage(url);
        }
    }

    /**
     * Index of the tab currently shown.
     */
    public int getCurrentItme() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Message count and red marks are refreshed on every resume, but only for logged-in users.
        if (UserInfoControl.isLogin()) {
            mPresenter.getMessageCount();
            mPresenter.getUserRedMark();
        }
        // Runs on every resume, so text copied in another app is checked when the user returns.
        checkClipboard();
    }

    /**
     * 剪贴板里有淘口令或京东链接时查询商品；同一段文字只处理一次
     */
    private void checkClipboard() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns early when the clipboard service, the clip, its first item or that item's text
        // is missing.
        if (cm == null || !cm.hasPrimaryClip()) {
            return;
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString();
        // Text equal to the last handled copy is skipped, so returning to the app repeatedly does
        // not query the same goods again.
        if (TextUtils.equals(text, Cfsp.getInstance().getString(CfSpUtils.SP_TKL_CACHE))) {
            return;
        }
        // A jd.com link is flagged for the presenter; otherwise ShopTaobaokeUtils decides whether
        // the text holds a Taobao code. The text is cached before the query, so it is not sent
        // again even if the query fails.
        boolean isJd = text.contains("jd.com");
        if (isJd || ShopTaobaokeUtils.hasTkl(text)) {
            Cfsp.getInstance().putString(CfSpUtils.SP_TKL_CACHE, text);
            mPresenter.getShopInfoByTkl(text, isJd);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenDrawerEvent event) {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseDrawerEvent event) {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnHomeChangeToCircleTabEvent event) {
        // Switches to the circle tab with the default page animation.
        mViewPager.setCurrentItem(TAB_CIRCLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainRefreshEB event) {
        // Indexes outside the tab range are dropped before they can index mRefreshVisible or
        // TAB_NAMES.
        if (event.tabIndex < 0 || event.tabIndex >= mTabLayout.getTabCount()) {
            return;
        }
        // This flag is what onTabReselected reads. The label shows 刷新 while the flag is set and
        // reverts to the tab name when it is cleared.
        mRefreshVisible[event.tabIndex] = event.isRefreshVisible;
        TabLayout.Tab tab = mTabLayout.getTabAt(event.tabIndex);
        if (tab != null && tab.getCustomView() != null) {
            TextView name = tab.getCustomView().findViewById(R.id.tv_tab_main_activity);
            name.setText(event.isRefreshVisible ? "刷新" : TAB_NAMES[event.tabIndex]);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RequestSignEvent event) {
        // Sign info is requested only when logged in; onGetSignInfo opens the signing page if the
        // server asks for it.
        if (UserInfoControl.isLogin()) {
            mPresenter.getSign();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnMessageCountEvent event) {
        // Forwards the count as a UserRedPointEvent, the same event onOkGetMessageCount posts.
        EventBus.getDefault().post(new UserRedPointEvent(event.messageCount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // After a login the counts are fetched again. After a logout the mine red dot is hidden.
        if (UserInfoControl.isLogin()) {
            mPresenter.getMessageCount();
            mPresenter.getUserRedMark();
        } else {
            showMineRedPoint(false);
        }
    }

    /**
     * “我的”页有新粉丝、团队或消息时，我的 TAB 显示红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineTabRedPointEB event) {
        showMineRedPoint(event.isShow);
    }

    /**
     * Does nothing when the mine tab or its custom view is missing.
     */
    private void showMineRedPoint(boolean show) {
        TabLayout.Tab tab = mTabLayout.getTabAt(TAB_MINE);
        if (tab != null && tab.getCustomView() != null) {
            tab.getCustomView().findViewById(R.id.iv_tab_main_red_point).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onOkGetSplashAd(SplashAdBean splashAdBean) {
        // 下次启动时由 SplashActivity 展示
        if (splashAdBean == null) {
            // A null ad clears the cache so the next launch shows no ad. Otherwise the ad is
            // stored as JSON under the key SplashActivity reads.
            Cfsp.getInstance().remove(SplashActivity.SP_SPLASH_AD);
        } else {
            Cfsp.getInstance().putString(SplashActivity.SP_SPLASH_AD, JsonUtils.toJson(splashAdBean));
        }
    }

    @Override
    public void onNotOkGetSplashAd(String errorMsg) {
        // A failed fetch also clears the cache, so an old ad is not shown again.
        Cfsp.getInstance().remove(SplashActivity.SP_SPLASH_AD);
    }

    @Override
    public void showRafflePop(BaseResponse<HomeRaffleBean> bean) {
        // Shown centred over the whole window.
        new RafflePopupWindow(this, bean.getResult()).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onGetH5UrlList(H5UrlListBean bean) {
        if (bean != null && bean.getH5_url() != null) {
            H5UrlControl.saveH5URL(bean.getH5_url());
        }
    }

    @Override
    public void onGetFailH5UrlList(String errorMsg) {
    }

    /**
     * 需要签约时打开电子签约页
     */
    @Override
    public void onGetSignInfo(SignInfoBean bean) {
        // Only request_sign 1 opens the contract page. Its URL comes from the H5 URL table saved
        // by onGetH5UrlList.
        if (bean != null && bean.getRequest_sign() == 1) {
            RouterUtils.getInstance().launchWebView("电子签约", H5UrlControl.getH5UrlBeanInfo().getContract_url());
        }
    }

    @Override
    public void onGetFailSignInfo(String errorMsg) {
    }

    @Override
    public void onSuccessVerCodeUpdate(BaseResponse<VerUpdateBean> bean) {
        VerUpdateBean update = bean.getResult();
        // An update_flag of 0 means no update, and any other value shows the dialog.
        if (update != null && update.getUpdate_flag() != 0) {
            showUpdateDialog(update);
        }
    }

    /**
     * 强制更新（is_coerce 为 1）时取消即退出
     */
    private void showUpdateDialog(VerUpdateBean update) {
        UpgradeDialog dialog = new UpgradeDialog(this);
        dialog.setTitle("V  " + update.getVersion_name() + "\r\n\r\n")
                .setMessage(update.getUpdate_desc())
                .setPositiveText("立即更新")
                .setNegativeText(update.getIs_coerce() == 1 ? "退出" : "稍后再说")
                .setOnClickListener(new UpgradeDialog.CustomClickListener() {
                    @Override
                    public void positiveClick() {
                        // Starts downloading this app's package from download_url, passing the
                        // dialog along to the download call.
                        PackManager.getInstance().getPackInfo(getPackageName()).startDown(MainActivity.this,
                                ApplicationUtil.getName(MainActivity.this), "", "", update.getDownload_url(), dialog);
                    }

                    @Override
                    public void negativeClick() {
                        // For a forced update (is_coerce 1), declining dismisses the dialog and
                        // then kills the app's own process.
                        dialog.getDialog().dismiss();
                        if (update.getIs_coerce() == 1) {
                            Process.killProcess(Process.myPid());
                        }
                    }
                });
    }

    @Override
    public void onGetUserRedMark(RedPointMsgBean result) {
        // Red-mark and message-count results are forwarded over the bus to whichever views listen
        // for them.
        EventBus.getDefault().post(new UserRedMarkEvent(result.getJewelMark()));
    }

    @Override
    public void onOkGetMessageCount(MsgCountBean result) {
        EventBus.getDefault().post(new UserRedPointEvent(result.getMessageCount()));
    }

    @Override
    public void onOkGetPhoneInfo(BaseResponse<PhoneBean> bindPhoneBeenResponse) {
    }

    @Override
    public void onNotOkGetPhoneInfo(String errorMsg) {
    }

    @Override
    public void onSuccessGetPersonalCenter(BaseResponse<PersonalCenterNewBean> bean) {
    }

    @Override
    public void onFaliGetPersonalCenter(String msg) {
    }

    @Override
    public void onGetPersonalCenterCache(PersonalCenterNewBean bean) {
    }

    @Override
    public void onGetNewShareImage(NewShareImageBean bean) {
    }

    @Override
    public void onFailIsBindPhone(BaseResponse bindPhoneBeanBaseResponse) {
    }

    @Override
    public void onSucceedIsBindPhone(BaseResponse bindPhoneBeanBaseResponse) {
    }

    @Override
    public void onRefreshSuccess(BaseResponse<SplashAdBean> data) {
    }

    @Override
    public void onError(String errMsg, boolean showView) {
        // 主页的后台请求失败不打断页面
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy and clears the dialog-ad manager's list, pairing with
        // the register and position calls made in initViews.
        EventBus.getDefault().unregister(this);
        HomeDialogAdManager.getInstance().clearList();
        super.onDestroy();
    }
}
