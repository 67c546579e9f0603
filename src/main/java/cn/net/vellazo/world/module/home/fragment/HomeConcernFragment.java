/*
 * Shows the home screen's "followed" feed as a pull-to-refresh list made of three stacked vlayout
 * adapters: recommended users, posts from followed users, and followed topics. Requests go through
 * HomeConcernPersenter, and its callbacks fill the adapters. The feed loads in two phases:
 * getHomeConcernData pages through followed users' posts until a page comes back empty. That sets
 * concernedUserDataOver, after which each load-more goes to getHomeConcernData2 instead. The
 * isLoading and mHasMore flags are shared by the refresh, load-more and scroll triggers and by
 * every callback.
 */
package cn.net.vellazo.world.module.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.HomeConcernBean;
import cn.net.vellazo.world.bean.HomeConcernBean2;
import cn.net.vellazo.world.bean.HomeConcernHasNewBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.AutoRefreshEB;
import cn.net.vellazo.world.eventbus.CheckHomeConcernHasNewEB;
import cn.net.vellazo.world.eventbus.HomeConcernHasNewEB;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.MainRefreshEB;
import cn.net.vellazo.world.module.home.impl.HomeConcernWatchSeetingImpl;
import cn.net.vellazo.world.module.home.impl.HomeConcernWatchSeetingImpl2;
import cn.net.vellazo.world.module.home.impl.interest.RecommendUserImpl;
import cn.net.vellazo.world.module.home.mvp.HomeConcernContacts;
import cn.net.vellazo.world.module.home.mvp.HomeConcernPersenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter and mContext come from the base class; this fragment is also the presenter's view and
 * receives its callbacks.
 */
public class HomeConcernFragment extends GfanBaseFragment<HomeConcernContacts.IView, HomeConcernPersenter> implements HomeConcernContacts.IView {

    /**
     * Package-private so HomeConcernFragment_ViewBinding can assign these views from the layout.
     */
    RecyclerView rvHomeConcern;
    SmartRefreshLayout srlHomeConcern;
    private VirtualLayoutManager virtualLayoutManager;
    private JacenVLayoutAdapter<HomeConcernBean.ThreadBean> mBottomContentAdapter;
    private JacenVLayoutAdapter<HomeConcernBean.UserBean> mInterestListAdapter;
    private JacenVLayoutAdapter<HomeConcernBean2> mBottomContentAdapter2;
    private HomeConcernBean homeConcernBean;
    private HomeConcernBean.UserBean userBean;
    private HomeConcernBean.ThreadBean threadBean;
    private HomeConcernBean2 homeConcernBean2;
    /**
     * Read from the "id" argument in initViews; 0 when none was given, which stops
     * setUserVisibleHint from changing the ad position.
     */
    private int mTabId;
    /**
     * Returned by the layout manager's canScrollVertically, so while false the list does not
     * scroll vertically.
     */
    private boolean canRecyclerViewScroll = true;
    private boolean isCurrentTabResume = true;
    private boolean isCanRefresh = true;
    /**
     * Set before each feed request and cleared in each feed callback; the load-more listener and
     * both scroll checks do nothing while it is true.
     */
    private boolean isLoading;
    /**
     * Set while a has-new check is in flight so that repeated check events do not stack requests.
     */
    private boolean isRequesting;
    /**
     * Set false only when a followed-topics page comes back empty; while false the scroll listener
     * stops asking for more.
     */
    private boolean mHasMore = true;
    /**
     * Load-more starts when the last visible position is within this many of the end: with 20
     * items, at position 17 or later.
     */
    private int numForPreload = 3;
    /**
     * Section titles already shown; cleared on pull-to-refresh so the titles of the new first page
     * show again.
     */
    private List<String> mTitleList = new ArrayList<>();
    /**
     * True once followed users' posts are exhausted; it sends every later load-more to
     * getHomeConcernData2.
     */
    private boolean concernedUserDataOver;
    /**
     * tid of the first post from the last fresh load; sent with the has-new check, and 0 until
     * such a post is seen.
     */
    private int tempTid;

    /**
     * Stores the tab id under "id"; initViews reads it back.
     */
    public static HomeConcernFragment newInstance(int id) {

        HomeConcernFragment fragment = new HomeConcernFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * On becoming visible, moves the home dialog ad manager to a per-tab position, e.g. tab 5
     * gives "homepage.5".
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser){
            return;
        }
        if (mTabId != 0)
            HomeDialogAdManager.getInstance().changePosition("homepage." + mTabId);
    }

    /**
     * Order matters: the tab id is read first, then listeners, the layout manager and the adapters
     * are set up before any data arrives. Cached data is shown before the network request is sent.
     */
    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTabId = bundle.getInt("id");
        }
        srlHomeConcern.setRefreshHeader(new GfanRefreshHeader(mContext));
        srlHomeConcern.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike load-more, refresh does not check isLoading; it always starts over.
                isLoading = true;
                mTitleList.clear();
                //通知act不显示数字
                EventBus.getDefault().post(new HomeConcernHasNewEB(false));
                // Always restarts with the followed users' posts, even after the topics phase
                // began; the callback resets concernedUserDataOver.
                mPresenter.getHomeConcernData(false);

            }
        });
        srlHomeConcern.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ignored while any feed request is in flight.
                if (!isLoading) {
                    isLoading = true;

                    if (concernedUserDataOver) {
                        mPresenter.getHomeConcernData2(true);
                    } else {
                        mPresenter.getHomeConcernData(true);
                    }

                }

            }
        });


        virtualLayoutManager = new VirtualLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return canRecyclerViewScroll;
            }
        };

        virtualLayoutManager.setRecycleOffset(300);
        rvHomeConcern.setLayoutManager(virtualLayoutManager);

        DelegateAdapter rvAdapter = new DelegateAdapter(virtualLayoutManager, false);
        // DelegateAdapter shows its adapters in list order, so the feed reads top to bottom as
        // users, followed users' posts, then followed topics.
        LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        initTopInterestAdapter(adapters);
        initBottomContentAdapter(adapters);
        initBottomContentAdapter2(adapters);
        rvAdapter.addAdapters(adapters);
        rvHomeConcern.setAdapter(rvAdapter);


        // initCacheView shows the cached feed first; getData then asks for fresh data, which
        // replaces it.
        mPresenter.getCacheData();
        getData();

        setAutoLoadMore();
    }

    /**
     * Two triggers for load-more: onScrolled fires while the list moves, onScrollStateChanged
     * fires once it settles. Both run only while more data is expected and no request is in
     * flight, and only when the layout manager is a LinearLayoutManager.
     */
    private void setAutoLoadMore() {
        rvHomeConcern.addOnScrollListener(new RecyclerView.OnScrollListener() { //上拉加载更多
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!mHasMore || isLoading) {
                    return;
                }
                try {
                    RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                    if (mLayoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mLayoutManager;
                        int itemCount = recyclerView.getAdapter().getItemCount();
                        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        int childCount = recyclerView.getChildCount();
                        // With 10 items and numForPreload 3, a last visible position of 7 or more
                        // triggers; childCount > 0 skips a list with no laid-out children.
                        if (lastVisiblePosition >= (itemCount - numForPreload) && childCount > 0) {
                            isLoading = true;
                            // Same routing as the load-more listener: followed users' posts until
                            // they run out, then followed topics.
                            if (concernedUserDataOver) {
                                mPresenter.getHomeConcernData2(true);
                            } else {
                                mPresenter.getHomeConcernData(true);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!mHasMore || isLoading) {
                    return;
                }
                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                if (mLayoutManager instanceof LinearLayoutManager) {
                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mLayoutManager;
                        int itemCount = recyclerView.getAdapter().getItemCount();
                        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        int childCount = recyclerView.getChildCount();
                        // Same threshold as onScrolled, but only once scrolling has stopped.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= (itemCount - numForPreload) && childCount > 0) {
                            isLoading = true;
                            if (concernedUserDataOver) {
                                mPresenter.getHomeConcernData2(true);
                            } else {
                                mPresenter.getHomeConcernData(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * Used for the first load and after logout; always asks for the first page of followed users'
     * posts, not for more.
     */
    @Override
    public void getData() {
        super.getData();
        isLoading = true;
        mPresenter.getHomeConcernData(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_concern;
    }

    @Override
    protected HomeConcernPersenter initPresenter() {
        return new HomeConcernPersenter(mContext);
    }

    private void initTopInterestAdapter(List<DelegateAdapter.Adapter> adapters) {

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Starts with no data; updateData in the callbacks fills it.
        mInterestListAdapter = new JacenVLayoutAdapter<>(getActivity(), null, linearLayoutHelper,
                new RecommendUserImpl());
        mInterestListAdapter.setStartItemType(100);
        adapters.add(mInterestListAdapter);
    }

    private void initBottomContentAdapter(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mBottomContentAdapter = new JacenVLayoutAdapter<>(getActivity(), null, linearLayoutHelper, new int[]{0},
                new HomeConcernWatchSeetingImpl());
        mBottomContentAdapter.setStartItemType(300);
        adapters.add(mBottomContentAdapter);
    }

    //已关注主题列表
    private void initBottomContentAdapter2(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mBottomContentAdapter2 = new JacenVLayoutAdapter<>(getActivity(), null, linearLayoutHelper, new int[]{0},
                new HomeConcernWatchSeetingImpl2());
        mBottomContentAdapter2.setStartItemType(400);
        adapters.add(mBottomContentAdapter2);
    }


    /**
     * Takes the result of the followed users' posts phase. An empty or missing post list ends this
     * phase and starts the followed-topics request. A non-empty one is appended on load-more, or
     * replaces both post lists on refresh.
     */
    @Override
    public void onOkGetConcernData(HomeConcernBean bean, boolean isLoadMore) {
        isLoading = false;
        this.homeConcernBean = bean;
        // A null bean leaves isLoading false and closes the refresh or load-more indicator.
        if (homeConcernBean == null) {
            if (isLoadMore) {
                srlHomeConcern.finishLoadMore();
            } else {
                srlHomeConcern.finishRefresh();
            }
            return;
        }
        if (isLoadMore) {
            //加载更多
            this.threadBean = this.homeConcernBean.getThread();
            if (threadBean == null || !Utils.checkListNotNull(threadBean.getData())) {
                //3种情况：1、既没有关注用户的贴子列表数据 threadBean为null
                //         2、有贴子列表数据 但data为空
                //        3、有贴子列表数据 但列表长度为0
                //后边还要请求已关注主题数据
                concernedUserDataOver = true;
                // isLoading goes back to true because a follow-up request is now in flight; the
                // load-more indicator stays open until a getHomeConcernData2 callback closes it.
                isLoading = true;
                // Passes false, so onOkGetConcernData2 replaces the topic list at position 0
                // rather than appending to it.
                mPresenter.getHomeConcernData2(false);

            } else {
                //有贴子列表数据 且列表长度大于0  更新列表并展示
                mHasMore = true;
                srlHomeConcern.finishLoadMore();
                concernedUserDataOver = false;
                // Runs before the add so that a title already shown on an earlier page is cleared
                // from this section.
                addLayoutTitle();
                // Appends at the current end of the posts adapter.
                this.mBottomContentAdapter.addData(threadBean, mBottomContentAdapter.getItemCount());

            }

        } else {
            //不是加载更多
            srlHomeConcern.finishRefresh();
            // Fresh load: the recommended users are replaced whenever the response carries them.
            this.userBean = this.homeConcernBean.getUser();
            if (userBean != null) {
                this.mInterestListAdapter.updateData(userBean, 0);
            }

            this.threadBean = this.homeConcernBean.getThread();
            if (threadBean == null || !Utils.checkListNotNull(threadBean.getData())) {
                //没有关注用户的贴子 请求已关注主题数据
                mBottomContentAdapter.updateList(null); //先清除原有列表
                concernedUserDataOver = true;
                isLoading = true;
                mPresenter.getHomeConcernData2(false);

            } else {
                //贴子数据不为空
                List<PostBean> thread = threadBean.getData().get(0).getThread();
                if (Utils.checkListNotNull(thread)) {
                    tempTid = thread.get(0).getTid();
                }
                mHasMore = true;
                concernedUserDataOver = false;
                addLayoutTitle();
                // A refresh drops earlier topic pages too, then places the new posts at position
                // 0.
                mBottomContentAdapter.updateList(null); //先清除原有列表
                mBottomContentAdapter2.updateList(null); //先清除原有列表
                this.mBottomContentAdapter.updateData(threadBean, 0);

            }
        }


    }

    /**
     * Keeps each section title once: the first time a title is seen it is recorded, and later
     * sections with the same title get null. Pages titled "A" then "A" leave the second untitled.
     */
    private void addLayoutTitle() {
        if (mTitleList.contains(threadBean.getTitle())) {
            threadBean.setTitle(null);
        } else {
            mTitleList.add(threadBean.getTitle());
        }
    }

    /**
     * Same check for topic sections; it shares mTitleList, so a topic title that matches an
     * earlier posts title is also cleared.
     */
    private void addLayoutTitle2() {
        if (mTitleList.contains(homeConcernBean2.getTitle())) {
            homeConcernBean2.setTitle(null);
        } else {
            mTitleList.add(homeConcernBean2.getTitle());
        }
    }


    /**
     * When this tab resumes, reports whether a main-screen refresh is allowed, based on the last
     * visible item.
     */
    @Override
    public void setCurrentTab(boolean isCurrentTabResume) {
        this.isCurrentTabResume = isCurrentTabResume;
        if (isCurrentTabResume) {
            if (virtualLayoutManager != null) {
                int lastVisibleItemPosition = virtualLayoutManager.findLastVisibleItemPosition();
                checkRefresh(lastVisibleItemPosition, isCurrentTabResume);
            }
        }

    }

    /**
     * Only on the current tab and when no refresh or load is running; scrolls to the top, then
     * starts the layout's refresh, which runs the refresh listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB autoRefreshEB) {
        if (isCurrentTabResume && !srlHomeConcern.isRefreshing() && !srlHomeConcern.isLoading()) {
            rvHomeConcern.scrollToPosition(0);
            srlHomeConcern.autoRefresh();
        }
    }


    /**
     * Refresh is allowed once the last visible position is 3 or more, e.g. 2 gives false. The flag
     * is posted with TAB_HOME and only counts while the tab is current.
     */
    private void checkRefresh(int lastVisibleItemPosition, boolean isCurrentTabResume) {

        isCanRefresh = lastVisibleItemPosition >= 3;
        EventBus.getDefault().post(new MainRefreshEB(isCanRefresh && isCurrentTabResume, MainActivity.TAB_HOME));
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onError(String msg, boolean isLoadMore) {

    }

    /**
     * mHasMore is set back to true so a later scroll can try again after a failure.
     */
    @Override
    public void onNotOkGetConcernData(String msg, boolean isLoadMore) {
        isLoading = false;
        mHasMore = true;
        if (isLoadMore) {
            //加载更多
            srlHomeConcern.finishLoadMore();
        } else {
            //不是加载更多
            srlHomeConcern.finishRefresh();
        }
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Closes both indicators, because this request can come from a pull-to-refresh or from a
     * load-more handoff. A null bean returns with both closed. An empty page sets mHasMore false,
     * which stops the scroll triggers; the layout's load-more listener does not check that flag.
     */
    @Override
    public void onOkGetConcernData2(HomeConcernBean2 bean, boolean isLoadMore) {
        isLoading = false;
        mHasMore = true;
        srlHomeConcern.finishLoadMore();
        srlHomeConcern.finishRefresh();

        this.homeConcernBean2 = bean;
        if (homeConcernBean2 == null) return;
        if (isLoadMore) {
            //加载更多
            if (Utils.checkListNotNull(homeConcernBean2.getData())) {
                //有贴子列表数据 且列表长度大于0  更新列表并展示
                mHasMore = true;
                addLayoutTitle2();
                this.mBottomContentAdapter2.addData(homeConcernBean2, mBottomContentAdapter2.getItemCount());
            } else {
                //请求到的数据为空  认为没有更多了
                mHasMore = false;
            }

        } else {
            //不是加载更多
            if (Utils.checkListNotNull(homeConcernBean2.getData())) {
                //有贴子列表数据 且列表长度大于0  更新列表并展示
                mHasMore = true;
                addLayoutTitle2();
                this.mBottomContentAdapter2.updateData(homeConcernBean2, 0);
            } else {
                //请求到的数据为空  认为没有更多了
                mHasMore = false;
            }

        }
    }

    /**
     * The non-load-more request may have come from the load-more path in onOkGetConcernData, so
     * both indicators are closed.
     */
    @Override
    public void onNotOkGetConcernData2(String msg, boolean isLoadMore) {
        isLoading = false;
        mHasMore = true;
        if (isLoadMore) {
            //加载更多
            srlHomeConcern.finishLoadMore();
        } else {
            //不是加载更多
            srlHomeConcern.finishLoadMore();
            srlHomeConcern.finishRefresh();
        }
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    /**
     * Fills users and posts from the cache without touching titles or tempTid.
     * concernedUserDataOver is set false only when cached posts exist.
     */
    @Override
    public void initCacheView(HomeConcernBean bean) {

        this.homeConcernBean = bean;
        if (homeConcernBean != null) {
            HomeConcernBean.UserBean user = this.homeConcernBean.getUser();
            if (user != null) {
                this.mInterestListAdapter.updateData(user, 0);
            }

            HomeConcernBean.ThreadBean thread = this.homeConcernBean.getThread();
            if (thread != null) {
                if (Utils.checkListNotNull(thread.getData())) {
                    concernedUserDataOver = false;
                    this.mBottomContentAdapter.updateData(thread, 0);
                }

            }
        }

    }

    /**
     * Registered here and unregistered in onDestroy, so events reach the fragment for its whole
     * life, including while its view is gone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After logout the feed reloads from its first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        if (event != null) {
            if (event.getLoginState() == LoginStateEvent.USER_STATE_LOGOUT) {
                getData();
            }
        }
    }

    /**
     * Posts true only when data exists and its count is above 0; a null result also hides the
     * indicator.
     */
    @Override
    public void onOkGetHomeConcernHasNew(HomeConcernHasNewBean data) {
        isRequesting = false;

        if (data != null && data.getCount() > 0) {
            EventBus.getDefault().post(new HomeConcernHasNewEB(true));
        } else {
            EventBus.getDefault().post(new HomeConcernHasNewEB(false));

        }
    }

    @Override
    public void onNotOkGetHomeConcernHasNew() {
        isRequesting = false;
    }

    /**
     * Starts a check only when the presenter exists and no check is running; the flag is cleared
     * by either has-new callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckHomeConcernHasNewEB checkHomeConcernHasNewEB) {
        if (checkHomeConcernHasNewEB != null) {
            if (mPresenter != null && !isRequesting) {
                isRequesting = true;
                mPresenter.getHomeConcernHasNew(tempTid);
            }
        }

    }
}
