/*
 * Shows one home-feed tab as five stacked sections in a single RecyclerView: a single banner, a
 * two-column grid, recommended posts, followed posts and "special" posts, each a vlayout
 * sub-adapter inside one DelegateAdapter. The presenter's first-page bundle, from cache and then
 * from the network, goes through setRecommendData, which replaces the sections. Later pages only
 * append to the special section. They are requested when scrolling nears the end or from the
 * load-more footer. When scrolling settles, the scroll listener may start a video, and the detach
 * listener releases players that leave the screen. EventBus events drive auto refresh, handing a
 * video back into a list cell, and reloading on login. Flat adapter positions map to sections by
 * subtracting the item counts of earlier sections, so the order in which sections are added must
 * stay fixed.
 */
package cn.net.vellazo.world.module.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.AutoRefreshEB;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.VideoRePlayEB;
import cn.net.vellazo.world.module.circle.SwitchUtil;
import cn.net.vellazo.world.module.home.impl.head.HomeHeaderBannerImpl;
import cn.net.vellazo.world.module.home.impl.head.HomeHeaderSingleBannerImpl;
import cn.net.vellazo.world.module.home.mvp.HomeRecommendContacts;
import cn.net.vellazo.world.module.home.mvp.HomeRecommendPersenter;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.thread.ThreadStyleListUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选
 */

public class GfanCarefullyChosenFragment extends GfanBaseFragment<HomeRecommendContacts.IView, HomeRecommendPersenter> implements HomeRecommendContacts.IView {

    /**
     * Filled by the ButterKnife binding class and set back to null on unbind.
     */
    @BindView(R.id.home_recommend_content_rv)
    RecyclerView homeRecommendContentRv;
    @BindView(R.id.home_recommend_content_rl)
    RelativeLayout homeRecommendContentRl;
    @BindView(R.id.home_recommend_srl)
    SmartRefreshLayout mSmartRefreshLayout;


    /**
     * Player found while handling a VideoRePlayEB with an index; later events whose position is
     * not -1, or whose position and index are both -1, act on it.
     */
    SampleCoverVideo video;
    /**
     * URL of the video post at the event's flat index; passed to SwitchUtil.optionPlayer when the
     * player is reattached.
     */
    private String videoUrl;

    /**
     * Its vertical scrolling is switched by canRecyclerViewScroll, and the scroll listeners use it
     * to map positions to views.
     */
    private VirtualLayoutManager virtualLayoutManager;

    /**
     * Next page to request for the special section: reset to 1 on pull-to-refresh and advanced
     * only when a page comes back non-empty.
     */
    private int page = 1;
    private int pageSize = 15;

    /**
     * Sections in display order; each one's item count is an offset used to turn a flat position
     * into a section index.
     */
    JacenVLayoutAdapter<GfanCarefullyChosenBean.BannerBean> mBannerListAdapter;
    JacenVLayoutAdapter<GfanCarefullyChosenBean.AdvertisementBean.AdvertisementListBean> mAdvertisementListAdapter;
    JacenVLayoutAdapter<PostBean> mRecommendListAdapter;
    JacenVLayoutAdapter<PostBean> mAttentionListAdapter;
    JacenVLayoutAdapter<PostBean> mSpecialListAdapter;

    /**
     * Set to false when a VideoRePlayEB finds its cell, which locks list scrolling; set back to
     * true on resume and at the start of every VideoRePlayEB.
     */
    private boolean canRecyclerViewScroll = true;
    /**
     * Cleared when the scroll trigger fires and set again by both special-data callbacks, so the
     * scroll trigger has at most one request pending at a time.
     */
    private boolean isCanLoadMore = true;
    /**
     * Checked by the auto-refresh handler together with visibility and the refresh state.
     */
    private boolean isCanRefresh = true;

    /**
     * Mirrors the user-visible hint, so auto refresh only acts on the tab that is on screen.
     */
    private boolean isCurrentTabResume = true;

    /**
     * Read from the "id" argument in initView; while it is still -1, visibility changes do not
     * report an ad position.
     */
    private int mTabId = -1;

    /**
     * The id stored under "id" is read back in initView and becomes mTabId.
     */
    public static GfanCarefullyChosenFragment newInstance(int id) {
        GfanCarefullyChosenFragment mCarefullyChosenFragment = new GfanCarefullyChosenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        mCarefullyChosenFragment.setArguments(bundle);
        return mCarefullyChosenFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered here and unregistered in onDestroy; registration comes before initView, which
        // starts the first loads.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCurrentTabResume = getUserVisibleHint();
        // For tab id 3, for example, the position reported is "homepage.3".
        if (isVisibleToUser && mTabId != -1) {
            HomeDialogAdManager.getInstance().changePosition("homepage." + mTabId);
        }
    }

    @Override
    public void getData() {
        super.getData();
        // Requests the first-page bundle; the result arrives in getHomeRecommendNormalDataSuccess
        // or getHomeRecommendNormalDataFail.
        mPresenter.getRecommondNormalData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTabId = bundle.getInt("id");
        }
        initRefreshAndLoadMore();
        virtualLayoutManager = new VirtualLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // Returning false freezes list scrolling while a handed-back video owns the cell.
                return canRecyclerViewScroll;
            }
        };

        virtualLayoutManager.setRecycleOffset(300);
        homeRecommendContentRv.setLayoutManager(virtualLayoutManager);
        // Sections are added to this list in display order: banner, grid, recommend, attention,
        // special.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        initRecyclerView();
        initBannerAdapter(adapters);
        initBannerTwoAdapter(adapters);
        initRecommendAdapter(adapters);
        initAttentionAdapter(adapters);
        initSpecialAdapter(adapters);
        delegateAdapter.addAdapters(adapters);
        homeRecommendContentRv.setAdapter(delegateAdapter);
        // Cached data is shown first through showNewCache; the network result from getData then
        // replaces it through the same setRecommendData path.
        mPresenter.getNewCache();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused only while scrolling is allowed, so a video locked in place by
        // VideoRePlayEB keeps its state.
        if (canRecyclerViewScroll) CustomManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        canRecyclerViewScroll = Boolean.TRUE;
        // Resuming always unlocks scrolling and forces mute before playback resumes.
        CustomManager.getCustomManager().setNeedMute(true);
        CustomManager.onResume();

    }

    private void initRecyclerView() {
        homeRecommendContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isScrollUp;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                CustomManager.getCustomManager().needReleaseSurface = true;
                // A positive dy means the content moved up, which is recorded for the autoplay
                // thresholds in onScrollStateChanged.
                isScrollUp = dy > 0; //向上滑动，向下滑动
                int totalItemCount = virtualLayoutManager.getItemCount();
                int lastVisibleItem = virtualLayoutManager.findLastVisibleItemPosition();

                // 距底部不足 5 项时预加载下一页
                if (totalItemCount != 0 && totalItemCount - (lastVisibleItem + 1) <= 5 && isCanLoadMore) {
                    // Cleared before the request so the many scroll events that follow do not send
                    // duplicate requests.
                    isCanLoadMore = false;
                    mPresenter.getRecommendSpecialData(page, pageSize);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPosition = virtualLayoutManager.findFirstVisibleItemPosition();
                    int lastPosition = virtualLayoutManager.findLastVisibleItemPosition();
                    View lastView = virtualLayoutManager.findViewByPosition(firstPosition);
                    View lastView2 = virtualLayoutManager.findViewByPosition(lastPosition);
                    if (lastView == null || lastView2 == null) return;
                    // Returns while the last visible item is still in the banner, grid or
                    // recommend sections. With counts 1 + 4 + 6 = 11, a last position of 10
                    // returns, so autoplay only looks at attention and special rows.
                    if (lastPosition < mBannerListAdapter.getItemCount() + mAdvertisementListAdapter.getItemCount() + mRecommendListAdapter.getItemCount())
                        return;
                    int[] inRv = new int[2];
                    lastView2.getLocationOnScreen(inRv);
                    // This is the screen Y of the last visible view's top divided by screen
                    // height; a top at 1500 px on a 2000 px screen gives 0.75.
                    float percentage = (float) inRv[1] / GfanApplication.screenHeight;
                    try {
                        // The candidate video is the item just above the last visible one.
                        View lastView3 = virtualLayoutManager.findViewByPosition(lastPosition - 1);
                        if (lastView3 != null) {
                            SampleCoverVideo video = lastView3.findViewById(R.id.video_item_player);
                            if (video != null) {
                                // Scrolling up needs the ratio strictly between 0.7 and 0.9;
                                // scrolling down needs it above 0.8. In both cases
                                // Util.getNetState must not return 0.
                                if (((percentage > 0.7 && percentage < 0.9 && isScrollUp) || (percentage > 0.8 && !isScrollUp)) && Util.getNetState(mContext) != 0) {
                                    boolean isNotPlaying = !video.isInPlayingState() || !video.getGSYVideoManager().isPlaying();
                                    if (isNotPlaying) {
                                        // The current player is released first so that only the
                                        // newly started one plays, and it starts muted.
                                        CustomManager.getCustomManager().releaseMediaPlayer();
                                        CustomManager.getCustomManager().setNeedMute(true);
                                        video.startPlayLogic();
                                        video.hideAllWidget();
                                        Log.i("wsc", "onScrollStateChanged startPlayLogic");
                                        // The return skips the position log after a start.
                                        return;
                                    }
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("wsc", String.format("firstVisibleItem = %s lastVisibleItem = %s", firstPosition, lastPosition));
                }
            }
        });
        //防止视频应该出现移除时候,仍然播放视频的问题
        homeRecommendContentRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    // Releases a playing player whose cell leaves the window, so it does not keep
                    // playing off screen.
                    SampleCoverVideo video = view.findViewById(R.id.video_item_player);
                    if (video != null && video.isInPlayingState()) {
                        video.release();
                        CustomManager.getCustomManager().releaseMediaPlayer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initBannerAdapter(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mBannerListAdapter = new JacenVLayoutAdapter<GfanCarefullyChosenBean.BannerBean>(getActivity()
                , null
                , linearLayoutHelper
                , new HomeHeaderSingleBannerImpl());
        // Each section gets its own start item type (100, 200, 300, 400, 600).
        mBannerListAdapter.setStartItemType(100);
        adapters.add(mBannerListAdapter);
    }

    private void initBannerTwoAdapter(List<DelegateAdapter.Adapter> adapters) {
        // Two columns with a 6dp gap, 10dp side margins, a 6dp bottom margin and a light
        // background behind the grid.
        GridLayoutHelper advertisementGridLayoutHelper = new GridLayoutHelper(2);
        advertisementGridLayoutHelper.setGap(ScreenTools.dip2px(getActivity(), 6f));
        int dp6 = ScreenTools.dip2px(mContext, 6f);
        int dp10 = ScreenTools.dip2px(mContext, 10f);
        advertisementGridLayoutHelper.setMargin(dp10, 0, dp10, dp6);
        advertisementGridLayoutHelper.setBgColor(getResources().getColor(R.color.gfan_color_f9f9f9));
        mAdvertisementListAdapter = new JacenVLayoutAdapter<GfanCarefullyChosenBean.AdvertisementBean.AdvertisementListBean>(getActivity()
                , null
                , advertisementGridLayoutHelper
                , new HomeHeaderBannerImpl());
        mAdvertisementListAdapter.setStartItemType(200);
        adapters.add(mAdvertisementListAdapter);
    }

    private void initRecommendAdapter(List<DelegateAdapter.Adapter> adapters) {
        mRecommendListAdapter = ThreadStyleListUtils.getPostAdapter(mContext, 300);
        adapters.add(mRecommendListAdapter);
    }

    private void initAttentionAdapter(List<DelegateAdapter.Adapter> adapters) {
        mAttentionListAdapter = ThreadStyleListUtils.getPostAdapter(mContext, 400);
        adapters.add(mAttentionListAdapter);
    }

    private void initSpecialAdapter(List<DelegateAdapter.Adapter> adapters) {
        mSpecialListAdapter = ThreadStyleListUtils.getPostAdapter(mContext, 600);
        adapters.add(mSpecialListAdapter);
    }

    private void initRefreshAndLoadMore() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // getData takes no page, so resetting page after the call still means the next
                // load-more asks for page 1.
                getData();
                page = 1;

            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Unlike the scroll trigger, the footer path does not clear isCanLoadMore before
                // requesting.
                if (isCanLoadMore) {
                    mPresenter.getRecommendSpecialData(page, pageSize);
                }
            }
        });
    }


    @Override
    protected HomeRecommendPersenter initPresenter() {
        return new HomeRecommendPersenter(mContext);
    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponses) {

    }

    @Override
    public void getHomeRecommendNormalDataSuccess(GfanCarefullyChosenBean responseBean) {
        // A successful first-page load clears the footer's no-more-data state so that paging can
        // continue.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setNoMoreData(false);
        setRecommendData(responseBean);
    }

    @Override
    public void getHomeRecommendNormalDataFail(String msg) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void getHomeRecommendSpecialDataSuccess(List<PostBean> mSpecialListDatas) {
        // The gate reopens whatever the result, including an empty page.
        isCanLoadMore = true;
        if (Utils.checkListNotNull(mSpecialListDatas)) {
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.setNoMoreData(false);
            // page advances only on a non-empty page; an empty or null list ends paging with the
            // no-more-data footer.
            page++;
            ThreadStyleListUtils.setPostType(mSpecialListDatas);
            // New posts are appended after the existing special items.
            mSpecialListAdapter.addData(mSpecialListDatas, mSpecialListAdapter.getItemCount());
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getHomeRecommendSpecialDataFail(String msg) {
        isCanLoadMore = true;
        // Keeps page at a minimum of 1 after a failed load.
        if (page < 1) {
            page = 1;
        }
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showNewCache(GfanCarefullyChosenBean bean) {
        setRecommendData(bean);
    }

    private void setRecommendData(GfanCarefullyChosenBean bean) {
        // Returns with every section left as it is when the bean is null or all six parts are
        // null; getInterest only takes part in this check.
        if (bean == null
                || (bean.getBanner() == null
                && bean.getAdvertisement() == null
                && bean.getAttention() == null
                && bean.getRecommend() == null
                && bean.getInterest() == null
                && bean.getLook() == null)) return;

        //轮播
        if (bean.getBanner() != null && Utils.checkListNotNull(bean.getBanner().getBannerList())) {
            List<GfanCarefullyChosenBean.BannerBean.BannerListBean> list = bean.getBanner().getBannerList();

            List<String> title = new ArrayList<>();
            List<String> images = new ArrayList<>();

            int count = list.size();
            GfanCarefullyChosenBean.BannerBean.BannerListBean item;
            for (int i = 0; i < count; i++) {
                item = list.get(i);
                title.add(item.getTitle());
                images.add(item.getImage());
            }
            bean.getBanner().setImageList(images);
            bean.getBanner().setTitleList(title);
            // The whole banner bean is set as the single item at index 0.
            mBannerListAdapter.updateData(bean.getBanner(), 0);
        } else {
            mBannerListAdapter.updateList(null);
        }

        //广告
        if (bean.getAdvertisement() != null) {
            mAdvertisementListAdapter.updateList(bean.getAdvertisement().getAdvertisementList());
        } else {
            mAdvertisementListAdapter.updateList(null);
        }

        //推荐
        if (bean.getRecommend() != null && Utils.checkListNotNull(bean.getRecommend().getRecommendList())) {
            // Marks the first recommended post to show the section heading, and uses the module
            // name as both of its title fields.
            bean.getRecommend().getRecommendList().get(0).setShowTitle(true);
            bean.getRecommend().getRecommendList().get(0).setRecommendTitle(bean.getRecommend().getModuleName());
            bean.getRecommend().getRecommendList().get(0).setAttentionTitle(bean.getRecommend().getModuleName());

            List<PostBean> recommend = bean.getRecommend().getRecommendList();
            ThreadStyleListUtils.setPostType(recommend);
            mRecommendListAdapter.updateList(recommend);
        }

        //关注
        if (bean.getAttention() != null && Utils.checkListNotNull(bean.getAttention().getAttentionList())) {
            List<PostBean> attentionList = bean.getAttention().getAttentionList();
            ThreadStyleListUtils.setPostType(attentionList);
            mAttentionListAdapter.updateList(attentionList);
        } else {
            mAttentionListAdapter.updateList(null);
        }

        //精华
        mSpecialListAdapter.updateList(null);
        if (bean.getLook() != null && Utils.checkListNotNull(bean.getLook().getLookList())) {
            List<PostBean> specialList = new ArrayList<>();
            int len = bean.getLook().getLookList().size();
            for (int i = 0; i < len; i++) {
                // Entries without a thread detail are dropped, so the section can hold fewer items
                // than the look list.
                PostBean model = bean.getLook().getLookList().get(i).getThreadDetailDto();
                if (model != null) specialList.add(model);
            }
            ThreadStyleListUtils.setPostType(specialList);
            mSpecialListAdapter.updateList(specialList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB object) {
        // Acts only on the visible tab and only when no refresh or load is running, and scrolls to
        // the top before starting the refresh.
        if (isCurrentTabResume && isCanRefresh && !mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
            homeRecommendContentRv.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB object) {
        // Scrolling is unlocked on every event and locked again only if the indexed cell is found
        // on screen.
        canRecyclerViewScroll = true;
        if (TextUtils.equals(object.tag, "Recommon")) {

            // index is a flat list position. For attention posts, banner, grid and recommend
            // counts are subtracted, and a negative result means the item lies in the recommend
            // section (subtract only banner and grid). With counts 1, 4 and 6, index 13 maps to
            // attention item 2 and index 8 to recommend item 3. Other posts also subtract the
            // attention count to index the special section.
            if (object.index != -1) {
                View view;
                if (object.isAttention) {
                    view = virtualLayoutManager.findViewByPosition(object.index);
                    if ((object.index - mBannerListAdapter.getItemCount() - mAdvertisementListAdapter.getItemCount() - mRecommendListAdapter.getItemCount()) > -1) {
                        videoUrl = mAttentionListAdapter.getData(object.index - mBannerListAdapter.getItemCount() - mAdvertisementListAdapter.getItemCount() - mRecommendListAdapter.getItemCount()).getVideo_info().getVideo_url();
                    } else {
                        videoUrl = mRecommendListAdapter.getData(object.index - mBannerListAdapter.getItemCount() - mAdvertisementListAdapter.getItemCount()).getVideo_info().getVideo_url();
                    }
                } else {
                    view = virtualLayoutManager.findViewByPosition(object.index);
                    videoUrl = mSpecialListAdapter.getData(object.index - mBannerListAdapter.getItemCount() - mAdvertisementListAdapter.getItemCount() - mRecommendListAdapter.getItemCount() - mAttentionListAdapter.getItemCount()).getVideo_info().getVideo_url();
                }
                // findViewByPosition finds only laid-out cells, so an off-screen index leaves the
                // old video and scrolling unlocked.
                if (view != null) {
                    video = view.findViewById(R.id.video_item_player);
                    canRecyclerViewScroll = false;
                }

            }
            // A position other than -1 reattaches playback to the stored cell player: it sets the
            // URL, copies state from SwitchUtil, keeps the surface, mutes, hides the thumbnail and
            // then releases SwitchUtil's held state.
            if (object.position != -1) {
                if (video != null) {
                    try {
                        SwitchUtil.optionPlayer(video, videoUrl, true, "这是title");
                        SwitchUtil.clonePlayState(video);
                        video.setNeedReleaseSurface(false);
                        CustomManager.getCustomManager().setNeedMute(true);
                        video.setSurfaceToPlay();
                        video.findViewById(R.id.thumbImage).setVisibility(View.GONE);
                        video.hideAllWidget();
                        SwitchUtil.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // When both index and position are -1, the stored player is told its playback has
            // completed.
            if (object.position == -1 && object.index == -1 && video != null) {
                video.onCompletion();
            }

            Log.i("wsc", String.format("onMessageEvent index = %s position = %s video = %s", object.index, object.position, video));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent object) {
        // Any login state change reloads the first-page bundle.
        getData();
    }
}
