/*
 * Shows a two-page tab screen whose pages are web views, under a header with the user's avatar, a
 * VIP badge and a red dot. initViews fills the index-aligned title and fragment lists, then
 * initViewPager wires them to the pager and tab strip, and each tab selection tells every page
 * whether it is current. Event-bus handlers, registered in onCreate and dropped in onDestroy,
 * refresh the header on login changes, switch pages on request and toggle the red dot. Header
 * clicks arrive through the view binding and send logged-out users to a login screen.
 */
package cn.net.vellazo.world.module.Ouendan.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.MainTabSelectedEB;
import cn.net.vellazo.world.eventbus.OnGetNewCountEvent;
import cn.net.vellazo.world.eventbus.OpenDrawerEvent;
import cn.net.vellazo.world.eventbus.UserRedPointEvent;
import cn.net.vellazo.world.eventbus.YuanliSelectedEvent;
import cn.net.vellazo.world.module.main.circle.mvp.MainCircleNewContacts;
import cn.net.vellazo.world.module.main.circle.mvp.MainCircleNewFragmentPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.webview.PublicWebViewFragment;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OuendanFragment extends GfanBaseFragment<MainCircleNewContacts.IView, MainCircleNewFragmentPresenter> implements MainCircleNewContacts.IView {

    /**
     * These views are assigned by OuendanFragment_ViewBinding and set back to null by its unbind,
     * so an event can arrive while they are null.
     */
    ImageView ivHead;
    ImageView ivMainPublish;

    XTabLayout mHomeTabLayout;
    ViewPager mHomeViewPager;

    RefreshFragmentPagerAdapter mAdapter;
    /**
     * Title i labels page i of mFragmentDatas, so both lists must be filled in the same order.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();
    RelativeLayout rootView;
    ImageView mVipIv;
    ImageView iv_red_point;

    @Override
    protected MainCircleNewFragmentPresenter initPresenter() {
        return new MainCircleNewFragmentPresenter(mContext.getApplicationContext());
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

        initTopMenu(rootView);

        ivMainPublish.setVisibility(View.GONE);

        GlideUtils.loadCircleImageView(mContext, ivHead, UserInfoControl.getPortrait(), 1);
        // An empty VIP value leaves the badge as it was; "1" shows it, and any other value such as
        // "0" hides it while keeping its space.
        if (!TextUtils.isEmpty(UserInfoControl.getUserVip())) {
            if ("1".equals(UserInfoControl.getUserVip())) {
                mVipIv.setVisibility(View.VISIBLE);
            } else {
                mVipIv.setVisibility(View.INVISIBLE);
            }
        }

        mTitleList.add("应援团");
        mTitleList.add("推广员");
        String group_url = H5UrlControl.getH5UrlBeanInfo().getGroup_url();
        // Each page uses the configured H5 address when it is non-empty and otherwise falls back
        // to a built-in default address.
        mFragmentDatas.add(PublicWebViewFragment.newInstance(TextUtils.isEmpty(group_url) ? "https://h5.example/h5/#/pages/who_regiment/who_regiment" : group_url, false));
        String promoter_url = H5UrlControl.getH5UrlBeanInfo().getPromoter_url();
        mFragmentDatas.add(PublicWebViewFragment.newInstance(TextUtils.isEmpty(promoter_url) ? "https://h5.example/h5/#/pages/extension_agent/extension_agent" : promoter_url, false));
        initViewPager();
    }

    private void initViewPager() {
        // The child fragment manager makes this fragment, not the activity, own the page
        // fragments.
        mAdapter = new RefreshFragmentPagerAdapter(getChildFragmentManager(), mFragmentDatas, mTitleList);

        mHomeViewPager.setAdapter(mAdapter);

        mHomeTabLayout.setupWithViewPager(mHomeViewPager);

        mHomeViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mHomeTabLayout));

        mHomeViewPager.setCurrentItem(0);
        // Tab 0 is selected before the listener below is installed, so this first selection
        // neither flags pages nor posts OnGetNewCountEvent.
        mHomeTabLayout.getTabAt(0).select();
        // With two pages, a limit of 2 keeps the off-screen page alive instead of destroying it on
        // each switch.
        mHomeViewPager.setOffscreenPageLimit(2);

        mHomeTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mHomeViewPager.setCurrentItem(tab.getPosition());
                // Only the selected page is flagged current: selecting tab 1 gives page 0 false
                // and page 1 true.
                for (int i = 0; i < mFragmentDatas.size(); i++) {
                    mFragmentDatas.get(i).setCurrentTab(i == tab.getPosition());
                }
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

    void clickSearch() {
        RouterUtils.getInstance().launchSearch(1);
    }

    void clickMsg() {
        // Logged-in users open the message page; others are sent to login.
        if (UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchMsgLikeCollection();
        } else {
            RouterUtils.getInstance().launchLogin();
        }

    }

    /**
     * Opens the drawer through the event bus, but logged-out users take the account login route,
     * not the one clickMsg uses.
     */
    void clickMenu() {
        if (UserInfoControl.isLogin()) {
            EventBus.getDefault().post(new OpenDrawerEvent());
        } else {
            RouterUtils.getInstance().launchAccountLogin();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from creation to destruction, longer than the bound views, hence
        // the null checks in the handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        if (ivHead == null || mVipIv == null) {
            return;
        }
        if (UserInfoControl.isLogin()) {
            GlideUtils.loadCircleImageView(mContext, ivHead, UserInfoControl.getPortrait(), 1);
            if (!TextUtils.isEmpty(UserInfoControl.getUserVip())) {
                if ("1".equals(UserInfoControl.getUserVip())) {
                    mVipIv.setVisibility(View.VISIBLE);
                } else {
                    mVipIv.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // When logged out, the default avatar is shown and the badge is hidden whatever VIP
            // value is stored.
            GlideUtils.loadCircleImage(mContext, R.drawable.uc_default_head, ivHead, false);
            mVipIv.setVisibility(View.INVISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainTabSelectedEB eb) {
        if (mHomeViewPager != null) {
            // Passing false jumps to the page without a scroll animation; the index is used as
            // given.
            mHomeViewPager.setCurrentItem(eb.index, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_circle_layout;
    }

    @Override
    public void onRefreshSuccess(BaseResponse result) {
    }

    @Override
    public void onRefreshFail(BaseResponse msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(YuanliSelectedEvent event) {
    }

    @Override
    public void hasAttentionCircle(boolean hasAttentionCircle) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserRedPointEvent event) {
        if (iv_red_point == null) {
            return;
        }
        // Any count above zero shows the dot; zero or a negative count removes it from the layout.
        if (event.getCount() > 0) {
            iv_red_point.setVisibility(View.VISIBLE);
        } else {
            iv_red_point.setVisibility(View.GONE);
        }
    }
}
