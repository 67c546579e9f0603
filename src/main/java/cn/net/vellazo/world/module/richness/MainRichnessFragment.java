/*
 * Shows two wallet pages in a swipeable pager with a tab strip, under a top bar with the user's
 * avatar, a VIP badge and search and message buttons. initViews fills the title and page lists in
 * step and then calls initViewPager, which builds the adapter from those lists and links tabs and
 * pager in both directions. Selecting a tab tells each child page whether it is current and posts
 * EventBus events for other subscribers. EventBus registration lasts from onCreate to onDestroy,
 * so a login change can swap the avatar; the view-interface callbacks at the end have empty
 * bodies.
 */
package cn.net.vellazo.world.module.richness;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import cn.net.vellazo.world.eventbus.OnJionGetNewCountEvent;
import cn.net.vellazo.world.eventbus.OnRefreshAttentionCircleEvent;
import cn.net.vellazo.world.eventbus.OpenDrawerEvent;
import cn.net.vellazo.world.eventbus.YuanliSelectedEvent;
import cn.net.vellazo.world.module.main.circle.mvp.MainCircleNewContacts;
import cn.net.vellazo.world.module.main.circle.mvp.MainCircleNewFragmentPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.wallet.gc.WalletGCFragment;
import cn.net.vellazo.world.module.wallet.kejin.WalletKeJinFragment;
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

public class MainRichnessFragment extends GfanBaseFragment<MainCircleNewContacts.IView, MainCircleNewFragmentPresenter> implements MainCircleNewContacts.IView {
    @BindView(R.id.mHomeTabLayout)
    XTabLayout mHomeTabLayout;
    @BindView(R.id.mHomeViewPager)
    ViewPager mHomeViewPager;

    /**
     * Tab titles, index-aligned with mFragmentDatas: entry i labels page i, so both lists must be
     * added to in the same order.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();

    /**
     * Built in initViewPager from the two lists, so it stays null until initViews has run.
     */
    RefreshFragmentPagerAdapter mAdapter;


    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @BindView(R.id.iv_uc_icon)
    ImageView ivHead;
    @BindView(R.id.iv_main_publish)
    ImageView ivMainPublish;

    @BindView(R.id.mVipIv)
    ImageView mVipIv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_circle_layout;
    }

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
        // Reapplies the tab styling after a 300 ms delay on every resume; the Handler is created
        // on the main thread here, so the styling runs there too.
        new Handler().postDelayed(() -> Util.modifyTabItem(mHomeTabLayout), 300);
    }

    @Override
    protected void initViews() {
        super.initViews();

        initTopMenu(rootView);
        ivMainPublish.setVisibility(View.GONE);
        // Loads the stored portrait as a circular image; the LoginStateEvent handler below redoes
        // this when the login state changes.
        GlideUtils.loadCircleImageView(mContext, ivHead, UserInfoControl.getPortrait(), 1);

        // The badge shows only for the value "1"; any other non-empty value hides it but keeps its
        // space, and a null or empty value leaves the layout's own visibility as it is.
        if (!TextUtils.isEmpty(UserInfoControl.getUserVip())) {
            if ("1".equals(UserInfoControl.getUserVip())) {
                mVipIv.setVisibility(View.VISIBLE);
            } else {
                mVipIv.setVisibility(View.INVISIBLE);
            }
        }
        // Position 0 is the GC wallet page and position 1 the KeJin wallet page; the position
        // checks in the tab listener depend on this order.
        mTitleList.add("GC钱包");
        mTitleList.add("氪金钱包");

        mFragmentDatas.add(new WalletGCFragment());
        mFragmentDatas.add(new WalletKeJinFragment());
        initViewPager();
    }

    /**
     * 初始化tabLayout
     */
    private void initViewPager() {

        // The child fragment manager nests the wallet pages inside this fragment, so they follow
        // its lifecycle.
        mAdapter = new RefreshFragmentPagerAdapter(getChildFragmentManager(), mFragmentDatas, mTitleList);
        mHomeViewPager.setAdapter(mAdapter);
        mHomeTabLayout.setupWithViewPager(mHomeViewPager);
        // Forwards pager scroll and page changes to the tab strip so swiping moves the tab
        // indicator.
        mHomeViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mHomeTabLayout));
        mHomeViewPager.setCurrentItem(0);
        // Starts on the first page; this selection happens before the listener below is attached.
        mHomeTabLayout.getTabAt(0).select();

        // With only two pages, a limit of 3 keeps both pages alive once created, so switching tabs
        // does not rebuild them.
        mHomeViewPager.setOffscreenPageLimit(3);
        mHomeTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mHomeViewPager.setCurrentItem(tab.getPosition());
                //通知各子页面是否为当前选中页
                for (int i = 0, size = mFragmentDatas.size(); i < size; i++) {
                    // Only the page at the selected position gets setCurrentTab(true); each other
                    // page gets false.
                    GfanBaseFragment fragment = mFragmentDatas.get(i);
                    fragment.setCurrentTab(i == tab.getPosition());
                }
                // Example: selecting position 1 shows page 1, calls setCurrentTab(false) on page 0
                // and true on page 1, and posts OnJionGetNewCountEvent and then
                // OnGetNewCountEvent.
                if (tab.getPosition() == 0) {
                    EventBus.getDefault().post(new OnRefreshAttentionCircleEvent());

                }
                if (tab.getPosition() == 1) {
                    EventBus.getDefault().post(new OnJionGetNewCountEvent());
                }
                // Posted on every selection, whatever the position.
                EventBus.getDefault().post(new OnGetNewCountEvent());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Applies the tab styling once now; onResume applies it again later.
        Util.modifyTabItem(mHomeTabLayout);
    }


    @OnClick(R.id.iv_main_search)
    void clickSearch() {
        RouterUtils.getInstance().launchSearch(1);
    }

    @OnClick(R.id.iv_main_msg)
    void clickMsg() {
        // Guests go to the login route instead of the message screen.
        if (UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchMsgLikeCollection();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    @OnClick(R.id.iv_uc_icon)
    void clickMenu() {
        // Logged-in users get an OpenDrawerEvent for whichever subscriber opens the drawer; guests
        // go to account login, a different route from the one clickMsg uses.
        if (UserInfoControl.isLogin()) {
            EventBus.getDefault().post(new OpenDrawerEvent());
        } else {
            RouterUtils.getInstance().launchAccountLogin();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events reach the fragment for its whole
        // life, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Runs on the main thread because it changes ivHead; logged-out users get the bundled
        // default avatar.
        if (UserInfoControl.isLogin()) {
            GlideUtils.loadCircleImageView(mContext, ivHead, UserInfoControl.getPortrait(), 1);
        } else {
            GlideUtils.loadCircleImage(mContext, R.drawable.uc_default_head, ivHead, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(YuanliSelectedEvent event) {

    }


    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void hasAttentionCircle(boolean flag) {

    }
}
