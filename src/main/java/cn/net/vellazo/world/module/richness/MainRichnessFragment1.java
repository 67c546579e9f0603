/*
 * Shows two wallet pages in a pager with a tab strip, opening on a page the caller picks, plus a
 * back button that closes the hosting activity. newInstance puts the start index in the arguments,
 * onCreate reads it into flag, and initViewPager clamps it and selects that page on both pager and
 * tabs. Selecting a tab tells each child page whether it is current and posts EventBus events.
 * While registered between onCreate and onDestroy, the fragment reloads the avatar whenever the
 * login state changes.
 */
package cn.net.vellazo.world.module.richness;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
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
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainRichnessFragment1 extends GfanBaseFragment<MainCircleNewContacts.IView, MainCircleNewFragmentPresenter> implements MainCircleNewContacts.IView {
    @BindView(R.id.mHomeTabLayout)
    XTabLayout mHomeTabLayout;
    @BindView(R.id.mHomeViewPager)
    ViewPager mHomeViewPager;

    /**
     * Start page index from the arguments; 0 when none are set, and reduced to 1 in initViewPager
     * when it is 2 or more.
     */
    private int flag;
    private List<String> mTitleList = new ArrayList<>();
    private List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();

    RefreshFragmentPagerAdapter mAdapter;


    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @BindView(R.id.iv_uc_icon)
    ImageView ivHead;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_main_publish)
    ImageView ivMainPublish;

    @BindView(R.id.mVipIv)
    ImageView mVipIv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_wallet_layout;
    }

    /**
     * Stores the start index in the arguments Bundle, which Android keeps when it recreates the
     * fragment, so the chosen page is not lost.
     */
    public static MainRichnessFragment1 newInstance(int flag) {
        MainRichnessFragment1 fragment = new MainRichnessFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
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
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Titles and pages are added in matching order so index i in one list belongs to index i
        // in the other; the tab listener's position checks rely on GC being 0 and KeJin being 1.
        ivMainPublish.setVisibility(View.GONE);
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

        // The child fragment manager nests the wallet pages inside this fragment's lifecycle.
        mAdapter = new RefreshFragmentPagerAdapter(getChildFragmentManager(), mFragmentDatas, mTitleList);
        mHomeViewPager.setAdapter(mAdapter);
        mHomeTabLayout.setupWithViewPager(mHomeViewPager);
        mHomeViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mHomeTabLayout));
        //只有两个标签页，超出时选中最后一页
        if (flag >= 2) {
            flag = 1;
        }
        // Example: newInstance(5) gives flag 5, clamped to 1, so pager and tab strip both open on
        // page 1; newInstance(0) opens on page 0.
        mHomeViewPager.setCurrentItem(flag);
        mHomeTabLayout.getTabAt(flag).select();

        // With two pages, a limit of 2 keeps both alive once created.
        mHomeViewPager.setOffscreenPageLimit(2);
        mHomeTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mHomeViewPager.setCurrentItem(tab.getPosition());
                //通知各子页面是否为当前选中页
                for (int i = 0, size = mFragmentDatas.size(); i < size; i++) {
                    GfanBaseFragment fragment = mFragmentDatas.get(i);
                    // Only the page at the selected position gets setCurrentTab(true); each other
                    // page gets false.
                    fragment.setCurrentTab(i == tab.getPosition());
                }
                // Example: selecting position 0 shows page 0, marks it current and page 1 not, and
                // posts OnRefreshAttentionCircleEvent and then OnGetNewCountEvent.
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

    @OnClick(R.id.iv_back)
    void clickBack() {
        // getActivity() returns null once the fragment is detached, and the click then does
        // nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.iv_uc_icon)
    void clickMenu() {
        // Logged-in users get an OpenDrawerEvent; guests go to account login, a different route
        // from clickMsg's.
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
        // life.
        EventBus.getDefault().register(this);
        // Reads the index saved by newInstance; with no bundle flag stays 0, and Bundle.getInt
        // also returns 0 when the key is absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }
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
