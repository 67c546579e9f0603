/*
 * Builds a two-tab screen: "挖矿" shows a WalletYuanLiFragment, and "任务" shows a web page from the
 * H5 task-list URL, in a ViewPager linked to an XTabLayout. The header shows the user's portrait
 * and VIP badge, and its icons route to search, messages, the drawer or login depending on login
 * state. The fragment registers with EventBus in onCreate and unregisters in onDestroy; a
 * LoginStateEvent reloads the portrait. The presenter is created, but the IView callbacks do
 * nothing.
 */
package cn.net.vellazo.world.module.wakuang.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.OnGetNewCountEvent;
import cn.net.vellazo.world.eventbus.OpenDrawerEvent;
import cn.net.vellazo.world.eventbus.YuanliSelectedEvent;
import cn.net.vellazo.world.module.main.circle.mvp.MainCircleNewContacts;
import cn.net.vellazo.world.module.main.circle.mvp.MainCircleNewFragmentPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.wallet.yuanli.WalletYuanLiFragment;
import cn.net.vellazo.world.module.webview.PublicWebViewFragment;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaKuangFragment extends GfanBaseFragment<MainCircleNewContacts.IView, MainCircleNewFragmentPresenter> implements MainCircleNewContacts.IView {

    /**
     * Index-aligned with mFragmentDatas: title i labels page i, so the two lists must grow
     * together.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();

    /**
     * Built in initViewPager from the two lists using the child fragment manager.
     */
    RefreshFragmentPagerAdapter mAdapter;
    @BindView(R.id.mHomeTabLayout)
    XTabLayout mHomeTabLayout;
    @BindView(R.id.mHomeViewPager)
    ViewPager mHomeViewPager;

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.iv_uc_icon)
    ImageView ivHead;
    @BindView(R.id.iv_main_publish)
    ImageView ivMainPublish;
    @BindView(R.id.mVipIv)
    ImageView mVipIv;

    @Override
    protected MainCircleNewFragmentPresenter initPresenter() {
        return new MainCircleNewFragmentPresenter(getApplicationContext());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // new Handler() binds to the main looper here, so Util.modifyTabItem runs on the UI thread
        // 300 ms after each resume.
        new Handler().postDelayed(() -> Util.modifyTabItem(mHomeTabLayout), 300);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTopMenu(rootView);

        ivMainPublish.setVisibility(View.GONE);

        GlideUtils.loadCircleImageView(mContext, ivHead, UserInfoControl.getPortrait(), 1);

        // A null or empty VIP value leaves the badge as the layout set it; "1" shows it, and any
        // other value hides it.
        if (!TextUtils.isEmpty(UserInfoControl.getUserVip())) {
            if ("1".equals(UserInfoControl.getUserVip())) {
                mVipIv.setVisibility(View.VISIBLE);
            } else {
                mVipIv.setVisibility(View.INVISIBLE);
            }
        }

        // Added in the same order as the fragments below: position 0 is 挖矿 and position 1 is 任务.
        mTitleList.add("挖矿");
        mTitleList.add("任务");

        mFragmentDatas.add(new WalletYuanLiFragment());
        // The second page loads the task-list URL from H5UrlControl.
        mFragmentDatas.add(PublicWebViewFragment.newInstance(H5UrlControl.getH5UrlBeanInfo().getTask_list_url(), true));

        initViewPager();
    }

    private void initViewPager() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new RefreshFragmentPagerAdapter(getChildFragmentManager(), mFragmentDatas, mTitleList);
        mHomeViewPager.setAdapter(mAdapter);
        mHomeTabLayout.setupWithViewPager(mHomeViewPager);
        // Keeps the tab indicator in step while the user swipes pages.
        mHomeViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mHomeTabLayout));
        mHomeViewPager.setCurrentItem(0);
        // getTabAt(0) is not null here because setupWithViewPager created one tab per page.
        mHomeTabLayout.getTabAt(0).select();
        // With two pages, a limit of 2 keeps both pages created when switching.
        mHomeViewPager.setOffscreenPageLimit(2);
        mHomeTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab pTab) {
                // After moving the pager, each page learns whether it is current. For example,
                // selecting position 1 calls setCurrentTab(false) on page 0 and
                // setCurrentTab(true) on page 1; then an OnGetNewCountEvent is posted.
                mHomeViewPager.setCurrentItem(pTab.getPosition());
                //通知各Fragment当前是否为选中页
                for (int i = 0; i < mFragmentDatas.size(); i++) {
                    mFragmentDatas.get(i).setCurrentTab(i == pTab.getPosition());
                }
                EventBus.getDefault().post(new OnGetNewCountEvent());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab pTab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab pTab) {

            }
        });
        // Styles the tabs right after setup; onResume repeats this after a delay.
        Util.modifyTabItem(mHomeTabLayout);
    }

    @OnClick(R.id.iv_main_search)
    void clickSearch() {
        RouterUtils.getInstance().launchSearch(1);
    }

    @OnClick(R.id.iv_main_msg)
    void clickMsg() {
        // Messages need a login; logged-out users go to the login route instead.
        if (UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchMsgLikeCollection();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    @OnClick(R.id.iv_uc_icon)
    void clickMenu() {
        // Logged-in users get the drawer through OpenDrawerEvent; others go to the account login
        // route, a different route from clickMsg's.
        if (UserInfoControl.isLogin()) {
            EventBus.getDefault().post(new OpenDrawerEvent());
        } else {
            RouterUtils.getInstance().launchAccountLogin();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_circle_layout;
    }

    @Override
    public void hasAttentionCircle(boolean isAttention) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so events arrive over the whole fragment
        // lifetime, not just while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribed but empty; a YuanliSelectedEvent changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(YuanliSelectedEvent yuanliSelectedEvent) {

    }

    /**
     * Runs on the main thread, so ivHead can be updated directly; logged-out users get the default
     * head drawable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent loginStateEvent) {
        if (UserInfoControl.isLogin()) {
            GlideUtils.loadCircleImageView(mContext, ivHead, UserInfoControl.getPortrait(), 1);
        } else {
            GlideUtils.loadCircleImage(mContext, R.drawable.uc_default_head, ivHead, false);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    public void onRefreshFail(BaseResponse bean) {

    }
}
