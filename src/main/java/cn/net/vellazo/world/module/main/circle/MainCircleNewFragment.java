/*
 * Hosts the circle tab: three pages in a ViewPager with a tab strip, plus a header with avatar,
 * publish, search and message buttons. The fragment stays registered on EventBus from onCreate to
 * onDestroy. Events switch the page, redraw the avatar after a login change and toggle a red dot.
 * After initViews builds the pager it asks the presenter for the circle list, and
 * hasAttentionCircle picks the starting page. Selecting a tab tells each child whether it is
 * current and posts refresh and new-count events.
 */
package cn.net.vellazo.world.module.main.circle;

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
import cn.net.vellazo.world.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.world.eventbus.OnJionGetNewCountEvent;
import cn.net.vellazo.world.eventbus.OnRefreshAttentionCircleEvent;
import cn.net.vellazo.world.eventbus.OpenDrawerEvent;
import cn.net.vellazo.world.eventbus.UserRedPointEvent;
import cn.net.vellazo.world.module.home.fragment.HomeCircleFragment;
import cn.net.vellazo.world.module.main.circle.mvp.MainCircleNewContacts;
import cn.net.vellazo.world.module.main.circle.mvp.MainCircleNewFragmentPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.publish.PublishSource;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页圈子 TAB：关注、已加入、广场三页；关注过圈子时先看关注，否则先看广场
 */
public class MainCircleNewFragment extends GfanBaseFragment<MainCircleNewContacts.IView, MainCircleNewFragmentPresenter> implements MainCircleNewContacts.IView {

    /**
     * Page indexes; they match the order in which titles and fragments are added in initViews.
     */
    private static final int TAB_ATTENTION = 0;
    private static final int TAB_JOINED = 1;
    private static final int TAB_SQUARE = 2;

    RelativeLayout rootView;
    ImageView ivHead;
    ImageView ivMainPublish;
    ImageView mVipIv;
    ImageView iv_red_point;
    XTabLayout mHomeTabLayout;
    ViewPager mHomeViewPager;

    /**
     * Titles and fragments correspond by index and belong to the fragment instance, so they
     * outlive a rebuilt view.
     */
    private final List<String> mTitleList = new ArrayList<>();
    private final List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_circle_layout;
    }

    @Override
    protected MainCircleNewFragmentPresenter initPresenter() {
        return new MainCircleNewFragmentPresenter(mContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts longer than the view does; the handlers null-check their view fields
        // because an event can arrive before initViews has assigned them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rootView = parentView.findViewById(R.id.root_view);
        ivHead = parentView.findViewById(R.id.iv_uc_icon);
        ivMainPublish = parentView.findViewById(R.id.iv_main_publish);
        mVipIv = parentView.findViewById(R.id.mVipIv);
        iv_red_point = parentView.findViewById(R.id.iv_red_point);
        mHomeTabLayout = parentView.findViewById(R.id.mHomeTabLayout);
        mHomeViewPager = parentView.findViewById(R.id.mHomeViewPager);
        ivHead.setOnClickListener(v -> clickMenu());
        ivMainPublish.setOnClickListener(v -> clickPublish());
        parentView.findViewById(R.id.iv_main_search).setOnClickListener(v -> RouterUtils.getInstance().launchSearch(1));
        parentView.findViewById(R.id.iv_main_msg).setOnClickListener(v -> clickMsg());
        initTopMenu(rootView);
        showUser();
        // Because the lists survive a view rebuild, this guard stops a second set of tabs and
        // fragments being added when initViews runs again; the pager just gets a fresh adapter
        // over the same fragments.
        if (mFragmentDatas.isEmpty()) {
            mTitleList.add("关注");
            mTitleList.add("已加入");
            mTitleList.add("广场");
            mFragmentDatas.add(new MainCircleAttentionFragment());
            mFragmentDatas.add(new MainCircleJoinFragment());
            mFragmentDatas.add(new HomeCircleFragment());
        }
        mHomeViewPager.setAdapter(new RefreshFragmentPagerAdapter(getChildFragmentManager(), mFragmentDatas, mTitleList));
        // The limit equals the page count, so none of the three pages is destroyed while the user
        // swipes between them.
        mHomeViewPager.setOffscreenPageLimit(mFragmentDatas.size());
        mHomeTabLayout.setupWithViewPager(mHomeViewPager);
        // For example, selecting position 1 moves the pager to page 1 and calls
        // setCurrentTab(true) only on the joined page. It then posts OnJionGetNewCountEvent and
        // OnGetNewCountEvent, with no attention refresh.
        mHomeTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mHomeViewPager.setCurrentItem(tab.getPosition());
                for (int i = 0; i < mFragmentDatas.size(); i++) {
                    mFragmentDatas.get(i).setCurrentTab(i == tab.getPosition());
                }
                // 关注：已数到新内容时自动刷新；已加入：数新内容（有则刷新）；每次切换都为关注数新内容
                if (tab.getPosition() == TAB_ATTENTION) {
                    EventBus.getDefault().post(new OnRefreshAttentionCircleEvent());
                }
                if (tab.getPosition() == TAB_JOINED) {
                    EventBus.getDefault().post(new OnJionGetNewCountEvent());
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
        mPresenter.getCircleList();
    }

    /**
     * 头像与会员标记；未登录显示默认头像
     */
    private void showUser() {
        // The stored portrait loads only when logged in; the VIP mark shows only for the value "1"
        // and is hidden with INVISIBLE, so its space in the layout stays.
        if (UserInfoControl.isLogin()) {
            GlideUtils.loadCircleImageView(mContext, ivHead, UserInfoControl.getPortrait(), 1);
            mVipIv.setVisibility("1".equals(UserInfoControl.getUserVip()) ? View.VISIBLE : View.INVISIBLE);
        } else {
            GlideUtils.loadCircleImage(mContext, R.drawable.uc_default_head, ivHead, false);
            mVipIv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hasAttentionCircle(boolean hasAttentionCircle) {
        // Switches without animation: true opens the attention page (0), false opens the square
        // page (2); the joined page is never chosen here.
        mHomeViewPager.setCurrentItem(hasAttentionCircle ? TAB_ATTENTION : TAB_SQUARE, false);
    }

    void clickMenu() {
        // Logged-in users open the drawer by event; others are sent to account login, a different
        // route from the launchLogin used by the message and publish buttons.
        if (UserInfoControl.isLogin()) {
            EventBus.getDefault().post(new OpenDrawerEvent());
        } else {
            RouterUtils.getInstance().launchAccountLogin();
        }
    }

    void clickMsg() {
        if (UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchMsgLikeCollection();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    void clickPublish() {
        if (UserInfoControl.isLogin()) {
            // Every optional publish argument is null; only the source PublishSource.main is
            // given.
            RouterUtils.getInstance().launchPublishUI(null, null, null, null, null, null, null, PublishSource.main);
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // ivHead is null until initViews has run, and showUser would dereference it.
        if (ivHead != null) {
            showUser();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainTabSelectedEB eb) {
        // Indexes outside 0..size-1 are ignored; with three pages, -1 or 3 leaves the current page
        // as it is.
        if (mHomeViewPager != null && eb.index >= 0 && eb.index < mFragmentDatas.size()) {
            mHomeViewPager.setCurrentItem(eb.index, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnHomeChangeToCircleTabEvent event) {
        // Same bounds rule as MainTabSelectedEB, so either event can reach any of the three pages.
        if (mHomeViewPager != null && event.tabIndex >= 0 && event.tabIndex < mFragmentDatas.size()) {
            mHomeViewPager.setCurrentItem(event.tabIndex, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserRedPointEvent event) {
        if (iv_red_point != null) {
            // Any positive count shows the dot; zero or a negative count hides it with GONE.
            iv_red_point.setVisibility(event.getCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse result) {
    }

    @Override
    public void onRefreshFail(BaseResponse msg) {
    }
}
