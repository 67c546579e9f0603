/*
 * Home page that shows one tab per channel in a ViewPager and builds a child page for each
 * channel. initViews asks the presenter for cached channels (setCache) and then the server list
 * (getChannel). showCache builds pages from a non-empty cache, compareChannel rebuilds them only
 * when the server list differs in count or names, and a failed fetch falls back to the cache.
 * initContent owns mTabStrings and mFragments, which the adapter and the tab listener read by
 * index. EventBus events select tabs by index or name, rebuild pages after a reorder, and show or
 * hide a badge on the first tab.
 */
package cn.net.vellazo.world.module.home.recommend;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.IndexChannelIcon;
import cn.net.vellazo.world.bean.UpdateChannelEvent;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.eventbus.CheckHomeConcernHasNewEB;
import cn.net.vellazo.world.eventbus.GetChannelIdEvent;
import cn.net.vellazo.world.eventbus.HomeConcernHasNewEB;
import cn.net.vellazo.world.eventbus.SelectHomeRecommentEB;
import cn.net.vellazo.world.eventbus.UserRedMarkEvent;
import cn.net.vellazo.world.module.home.fragment.GfanCarefullyChosenFragment;
import cn.net.vellazo.world.module.home.fragment.HomeConcernFragment;
import cn.net.vellazo.world.module.home.recommend.child.HomeChildChannelFragment;
import cn.net.vellazo.world.module.home.recommend.child.HomeChildLinkFragment;
import cn.net.vellazo.world.module.home.recommend.child.HomeRecommendChildVideoPostFragment;
import cn.net.vellazo.world.module.home.recommend.child.HomeRecommendChildWallPaperFragment;
import cn.net.vellazo.world.module.home.recommend.mvp.HomeNewRecommendChannelContacts;
import cn.net.vellazo.world.module.home.recommend.mvp.HomeNewRecommendChannelPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.publish.PublishSource;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtil;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.tablayout.BadgeView;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;
import cn.net.vellazo.world.widget.video.CustomManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the MVP view for HomeNewRecommendChannelPresenter and, through setCurrentTab, as a
 * child page that passes visibility down to its own pages.
 */
public class HomeRecommendFragment extends GfanBaseFragment<HomeNewRecommendChannelContacts.IView, HomeNewRecommendChannelPresenter>
        implements HomeNewRecommendChannelContacts.IView {

    /**
     * These view fields are filled by HomeRecommendFragment_ViewBinding and set back to null by
     * its unbind, which is why they are package-private.
     */
    XTabLayout mTabResult;
    ViewPager mViewPager;
    ImageView mColumnsSortPoint;
    View      mViewRoot;
    ImageView mIvPublish;


    private RefreshFragmentPagerAdapter mPagerAdapter;
    /**
     * Parallel lists: entry i of mTabStrings is the title of page i in mFragments, and initContent
     * clears and refills both together.
     */
    private List<String>                mTabStrings = new ArrayList<>();
    private List<GfanBaseFragment>      mFragments  = new ArrayList<>();
    private CacheManager                mCacheInfoManager;
    /**
     * Last non-empty list from showCache. It is the baseline for compareChannel and the fallback
     * when fetching fails, and a successful fetch does not update it.
     */
    private List<HomeChannelBean>       mCacheList;
    /**
     * Created on the first showRedPoint and reused after that.
     */
    private BadgeView                   mRedPointView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_most_recommend;
    }


    @Override
    protected void initViews() {
        super.initViews();
        initTopMenu(mViewRoot);
        // Until this runs, the UpdateChannelEvent handler does nothing, because it checks this
        // manager for null.
        mCacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
        // Cached channels are requested before the network fetch in getData, and showCache builds
        // the tabs from them if any exist.
        mPresenter.setCache();
        getData();
        // onResume also calls this, so the first display may request the icon state twice.
        mPresenter.getIndexChannelIcon();

        // Because the publish button stays GONE, its bound clickPublish handler cannot be
        // triggered from here.
        mIvPublish.setVisibility(View.GONE);
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getChannel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, wider than the views' lifetime. Handlers that
        // touch mViewPager or mTabResult therefore need the views to be bound.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectHomeRecommentEB event) {
        // Index 1 is the same default page that initContent selects.
        mViewPager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeConcernHasNewEB event) {
        if (event != null) {
            if (event.isHasNew()) {
                showRedPoint();
            } else {
                hideRedPoint();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserRedMarkEvent event) {//消息更新
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getIndexChannelIcon();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected HomeNewRecommendChannelPresenter initPresenter() {
        return new HomeNewRecommendChannelPresenter(mContext);
    }

    /**
     * Type is checked before style: 1 gives the concern page, 2 the chosen page, 3 a link page
     * from the URL. Otherwise style 4 gives video, style 3 gives wallpaper, and anything else
     * gives the default channel page. For example, type 5 with style 3 gets a wallpaper page,
     * while type 3 with style 4 gets a link page.
     */
    private void initContent(List<HomeChannelBean> channelBeans) {
        mTabStrings.clear();
        mFragments.clear();
        for (HomeChannelBean channelBean : channelBeans) {
            mTabStrings.add(channelBean.getName());
            int type = channelBean.getType();
            if (type == 1) {
                mFragments.add(HomeConcernFragment.newInstance(channelBean.getId()));
            } else if (type == 2) {
                int id = channelBean.getId();
                mFragments.add(GfanCarefullyChosenFragment.newInstance(id));
                // The ad position key is "homepage." plus the channel id, so id 42 gives
                // "homepage.42".
                HomeDialogAdManager.getInstance().changePosition("homepage." + id);
            } else if (type == 3) {
                mFragments.add(HomeChildLinkFragment.newInstance(channelBean.getUrl()));
            } else if (channelBean.getStyle() == 4) {
                mFragments.add(HomeRecommendChildVideoPostFragment.newInstance(channelBean));
            } else if (channelBean.getStyle() == 3) {
                mFragments.add(HomeRecommendChildWallPaperFragment.newInstance(channelBean));
            } else {
                mFragments.add(HomeChildChannelFragment.newInstance(channelBean));
            }
        }
        // After the first build only the adapter data is replaced. The listener below is added
        // once, and because it reads mFragments at selection time it sees every rebuild.
        if (mPagerAdapter != null) {
            mPagerAdapter.setNewData(mFragments, mTabStrings);
        } else {
            mPagerAdapter = new RefreshFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTabStrings);
            mViewPager.setAdapter(mPagerAdapter);
            mTabResult.setupWithViewPager(mViewPager);
            // Page 1 is the second channel. With a single channel the ViewPager clamps the index
            // to 0, and the null check below handles a missing tab.
            mViewPager.setCurrentItem(1);
            XTabLayout.Tab tabAt = mTabResult.getTabAt(1);
            if (tabAt != null) {
                tabAt.select();
            }
            mTabResult.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    mViewPager.setCurrentItem(tab.getPosition());
                    // The video page and the chosen page call CustomManager.onResume, and any
                    // other page calls CustomManager.onPause.
                    if (mFragments.get(tab.getPosition()) instanceof HomeRecommendChildVideoPostFragment) {//视频Fragment
                        CustomManager.onResume();
                    } else if (mFragments.get(tab.getPosition()) instanceof GfanCarefullyChosenFragment) {
                        CustomManager.onResume();
                    } else {
                        CustomManager.onPause();
                    }
                    // Only the selected page gets true; every other page gets false.
                    for (int i = 0; i < mFragments.size(); i++) {
                        mFragments.get(i).setCurrentTab(i == tab.getPosition());
                    }
                    EventBus.getDefault().post(new CheckHomeConcernHasNewEB());
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {
                }
            });
        }
        // This runs after both the first build and every rebuild, and page 1 is selected again
        // each time, so a rebuild moves the user back to the second tab.
        Util.modifyTabItem(mTabResult);
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void setCurrentTab(boolean isCurrentTab) {
        if (isCurrentTab && mFragments != null && mViewPager != null) {
            for (int i = 0; i < mFragments.size(); i++) {
                mFragments.get(i).setCurrentTab(i == mViewPager.getCurrentItem());
            }
        }
    }

    @Override
    public void onGetChannelSuccess(List<HomeChannelBean> result) {
        // Pages are rebuilt only if compareChannel finds a difference from the cache.
        showCompleted();
        compareChannel(result);
    }

    @Override
    public void onGetChannelFailure(String msg) {
        showCompleted();
        // A non-empty cache rebuilds the pages from it instead of showing the error view.
        if (mCacheList != null && mCacheList.size() > 0) {
            initContent(mCacheList);
        } else {
            showError();
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse result) {
    }

    @Override
    public void onRefreshFail(BaseResponse msg) {
    }

    @Override
    public void onSuccessgetIndexChannelIcon(IndexChannelIcon result) {
        if (result != null) {
            // A positive count shows the dot on the column-sort button, and zero or a negative
            // count hides it. A null result leaves the dot as it was.
            if (result.getIcon() > 0) {
                mColumnsSortPoint.setVisibility(View.VISIBLE);
            } else {
                mColumnsSortPoint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailgetIndexChannelIcon(String msg) {
    }

    @Override
    public void showCache(List<HomeChannelBean> list) {
        showCompleted();
        // A null or empty list leaves the current pages and mCacheList unchanged.
        if (list != null && list.size() > 0) {
            mCacheList = list;
            initContent(mCacheList);
        }
    }

    /**
     * Only the count and the names are compared. With cache [A, B, C] and result [A, C, D], the
     * counts match but D is missing, so the pages are rebuilt. A result [C, B, A], or one that
     * only changes ids, types or URLs, counts as unchanged and keeps the cached pages.
     */
    private void compareChannel(List<HomeChannelBean> result) {
        // With no cache there is nothing to compare, so the fetched list is shown directly.
        if (mCacheList == null || mCacheList.size() == 0) {
            initContent(result);
            return;
        }
        if (result.size() != mCacheList.size()) {
            initContent(result);
        } else {

            // Names are checked with contains, so repeats count once. Cache [A, A] against result
            // [A, B] counts as changed, but cache [A, B] against result [A, A] does not.
            List mList = new ArrayList();
            for (HomeChannelBean service : mCacheList) {
                mList.add(service.getName());
            }
            boolean isChange = false;
            for (HomeChannelBean service : result) {
                if (!mList.contains(service.getName())) {
                    isChange = true;
                }
            }
            if (isChange) {
                initContent(result);
            }
        }
    }

    void clickSearch() {
        RouterUtils.getInstance().gotoNewSearchMain("home", 0);//首页Fragment
    }

    void clickPublish() {
        // Users who are not logged in are sent to login instead of the publish screen.
        if (UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchPublishUI(null, null, null, null, null, null, null, PublishSource.main);
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    void clickDiamond() {
        RouterUtils.getInstance().launchTaskCenter(0);//钻石日常任务
    }

    void launchSort() {
        RouterUtils.getInstance().launchChangeChannelOrder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetChannelIdEvent event) {
        LogUtil.i("lscxd", "name===" + event.getChannelName());
        String channelName = event.getChannelName();
        // A null or empty name is ignored.
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        changeTab(channelName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateChannelEvent event) {
        // Only a non-empty reordered list is applied, and only after initViews has set
        // mCacheInfoManager. mCacheList is left as it was.
        if (Utils.checkListNotNull(event.getList())) {
            //调整首页频道排序的时候更新UI
            if (mCacheInfoManager != null) {
                // The cache is cleared before the rebuild, so if initContent throws,
                // sp_channel_cache stays empty rather than keeping the old order.
                mCacheInfoManager.saveOrUpdate("sp_channel_cache", null);
                initContent(event.getList());
                mCacheInfoManager.saveOrUpdate("sp_channel_cache", JsonUtils.toJson(event.getList()));
            }
        }
    }

    /**
     * 切换到当前tabName对应的页面
     *
     * @param tabName
     */
    private void changeTab(String tabName) {
        if (mTabStrings.size() > 0) {
            int size = mTabStrings.size();
            // The first tab whose title matches exactly is selected. If none matches, the current
            // page stays.
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(tabName, mTabStrings.get(i))) {
                    mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    private void showRedPoint() {
        // The badge always sits on tab 0, which is the concern page when the first channel has
        // type 1.
        XTabLayout.Tab tabAt = mTabResult.getTabAt(0);
        if (tabAt != null) {
            if (mRedPointView == null) {
                mRedPointView = new BadgeView(mContext, tabAt.getView());
                mRedPointView.setBadgeMargin(2);
                mRedPointView.setBadgeMargin(0, 0);
                mRedPointView.setOvalShape(3);
            }
            mRedPointView.show();
        }
    }

    private void hideRedPoint() {
        // Does nothing if showRedPoint has never created the badge.
        if (mRedPointView != null) {
            mRedPointView.hide();
        }
    }
}
