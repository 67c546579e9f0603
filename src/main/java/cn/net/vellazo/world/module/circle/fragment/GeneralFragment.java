/*
 * Shows a paged, sortable list of posts for one circle and category, with a marquee of pinned and
 * notice entries above it. initViews reads the circle, category, style ID and pinned list from the
 * arguments; the style ID picks both the item type each post is wrapped in and the RecyclerView
 * layout manager. Every page request goes through getPageData to the presenter, whose callbacks
 * either replace the list (first page) or append to it (later pages) and advance mPage, while
 * mIsLoading and mHasMore, shared by the scroll listener, the load-more listener and those
 * callbacks, decide whether another request may start. EventBus handlers, registered from onCreate
 * to onDestroy, patch counts and flags on posts already loaded so the list reflects actions taken
 * on other screens.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.eventbus.OnCircleTopThreadEvent;
import cn.net.vellazo.world.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.world.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.world.eventbus.OnFollowEvent;
import cn.net.vellazo.world.eventbus.OnRecommendCircleMainEvent;
import cn.net.vellazo.world.eventbus.OnThreadCollectEvent;
import cn.net.vellazo.world.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.world.eventbus.OnThreadUnlikeEvent;
import cn.net.vellazo.world.eventbus.PostEditUploadInfo;
import cn.net.vellazo.world.module.circle.adapter.CircleStyleAdapter;
import cn.net.vellazo.world.module.circle.adapter.CircleStyleItem;
import cn.net.vellazo.world.module.circle.mvp.GeneralContacts;
import cn.net.vellazo.world.module.circle.mvp.GeneralPresenter;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.publish.PublishSource;
import cn.net.vellazo.world.utils.PostManagerUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.UPMarqueeView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主版块Page
 */
public class GeneralFragment extends GfanBaseFragment<GeneralContacts.IView, GeneralPresenter> implements GeneralContacts.IView {

    private static final String TAG = "GeneralFragment";

    /**
     * Bound by ButterKnife; initData replaces its layout manager according to the style ID.
     */
    @BindView(R.id.rv_general)
    RecyclerView mRecyclerView;
    @BindView(R.id.rfl_general)
    SmartRefreshLayout mRflGeneral;//下拉刷新上拉加载用的控件

    /**
     * Created only in initContent when the first page arrives and null until then, which is why
     * initData and every event handler test it before use.
     */
    private CircleStyleAdapter mCircleAdapter;
    //请求分页数据时的每页size
    private static final int PAGE_SIZE = 15;
    //自动加载更多的判断阈值
    private static final int AUTO_LOAD_MORE_NUMBER = 8;
    //请求分页数据时的页码
    private int mPage = 1;
    //当前是否处于请求中的状态
    private boolean mIsLoading;
    //判断是否还有更多的数据
    public boolean mHasMore = true;
    //主板块子板块进入帖子详情需要参数
    private int mCircle;
    /**
     * Sent as category_id in every page request, matched against published posts, and pre-filled
     * as the only category when opening the publish screen.
     */
    private int mCategory;
    /**
     * Only handed to the adapter constructor.
     */
    private String mCircleName;
    /**
     * Used with mGameIcon only by clickPublish, as the circle name and logo.
     */
    private String mGameName;
    private String mGameIcon;
    /**
     * Defaults to "other" when the argument is absent, so the equals check in initViews never sees
     * null; only "game" shows the publish button.
     */
    private String flag;

    @BindView(R.id.iv_main_publish)
    ImageView iv_main_publish;

    @BindView(R.id.tv_sort_desc)
    TextView tvSortDesc;
    /**
     * Scrolls the pinned and notice entries built by initTop; hidden when there are none.
     */
    @BindView(R.id.upmv_game_detail)
    UPMarqueeView mUPMarqueeView;
    @BindView(R.id.tv_sort_new)
    TextView tvSortNew;
    @BindView(R.id.tv_sort_hot)
    TextView tvSortHot;
    @BindView(R.id.tv_sort_reply)
    TextView tvSortReply;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    /**
     * Made visible while the first page loads and whenever that page is empty or null, and hidden
     * once a non-empty first page arrives.
     */
    @BindView(R.id.nsv_content)
    NestedScrollView mNestedScrollView;
    //条目类型，由样式ID映射而来
    private int mType;
    //样式ID
    private String mStyleType;
    //排序类型
    private int mSortType;
    //置顶推荐
    private ArrayList<GameDetailBean.ContentListBean.TopContentBean> topData;

    /**
     * Supplies the presenter that getPageData calls through mPresenter.
     */
    @Override
    protected GeneralPresenter initPresenter() {
        return new GeneralPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Without arguments no style is applied and no request is made; only the sort label is set
        // and initTop runs with topData still null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            //主板块需要的参数id才能进入
            mGameName = bundle.getString("gameName");
            mGameIcon = bundle.getString("circleIcon");
            mCategory = bundle.getInt("category");
            mCircle = bundle.getInt("circle");
            flag = bundle.getString("flag", "other");
            mCircleName = bundle.getString("circleName");
            // The default value matches none of the style cases in getItemTypeByStyleId or
            // initData, so a missing type gives the general item type and a linear list.
            String styleType = bundle.getString("type", "TCO1");
            topData = bundle.getParcelableArrayList("data");
            mStyleType = styleType;
            // flag cannot be null here because of the "other" default above.
            if (flag.equals("game")) {
                iv_main_publish.setVisibility(View.VISIBLE);
            } else {
                iv_main_publish.setVisibility(View.GONE);
            }
            //设置布局展示不同类型的数据
            initData(styleType, true);
        }
        //默认排序说明
        tvSortDesc.setText("按发布时间");
        // Runs after initData, so the pinned marquee is set up whether or not a request was
        // started.
        initTop();
    }

    /**
     * 设置顶置推荐
     */
    private void initTop() {
        // Type 1 gets the red "置顶" layout with the raw title; any other type gets the blue "公告"
        // notice layout with the title passed through Utils.isEmptyStr.
        if (Utils.checkListNotNull(topData)) {
            List<View> marqueeViews = new ArrayList<>();
            for (GameDetailBean.ContentListBean.TopContentBean top : topData) {
                View marqueeView;
                if (top.type == 1) {
                    marqueeView = LayoutInflater.from(mContext).inflate(R.layout.layout_new_circle_up, null);
                    TextView mark = marqueeView.findViewById(R.id.tv_new_circle_up);
                    TextView info = marqueeView.findViewById(R.id.tv_new_circle_up_title);
                    info.setTextColor(getResources().getColor(R.color.gfan_color_333333));
                    mark.setTextColor(getResources().getColor(R.color.color_F84B62));
                    mark.setBackgroundResource(R.color.white);
                    mark.setText("置顶");
                    info.setText(top.title);
                    marqueeViews.add(marqueeView);
                } else {
                    marqueeView = LayoutInflater.from(mContext).inflate(R.layout.layout_new_circle_up_notice, null);
                    TextView mark = marqueeView.findViewById(R.id.tv_new_circle_up);
                    TextView info = marqueeView.findViewById(R.id.tv_new_circle_up_title);
                    info.setTextColor(getResources().getColor(R.color.gfan_color_333333));
                    mark.setTextColor(getResources().getColor(R.color.color_3E5EB6));
                    mark.setBackgroundResource(R.color.white);
                    mark.setText("公告");
                    info.setText(Utils.isEmptyStr(top.title));
                    marqueeViews.add(marqueeView);
                }
            }
            mUPMarqueeView.setVisibility(View.VISIBLE);
            mUPMarqueeView.setViews(marqueeViews);
            // The click mapping tests for type 0 instead of type 1: type 0 opens the circle notice
            // page, every other type routes to its url, so a type other than 0 or 1 shows as a
            // notice but opens its url.
            mUPMarqueeView.setOnItemClickListener((position, view) -> {
                // position indexes topData directly, which holds because exactly one view was
                // added per element in the same order.
                GameDetailBean.ContentListBean.TopContentBean top = topData.get(position);
                if (top.type == 0) {
                    RouterUtils.getInstance().circleNotice(mCircle, "-1");
                } else {
                    String URL = top.url;
                    RouterUtils.getInstance().intentPage(URL);
                }
            });
        } else {
            mUPMarqueeView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the style ID to an item type, optionally requests page 1, then picks a layout manager:
     * "TC08" gives a 2-column grid, "TC09" a 3-column grid, "TC07" a 2-column vertical staggered
     * grid, anything else a linear list. For example "TC08" sets mType to CIRCLE_STYLE_PHOTO_WALL
     * and a GridLayoutManager with span 2.
     */
    private void initData(String styleType, boolean requestData) {
        //初始化数据类型
        mType = getItemTypeByStyleId(styleType);
        //请求数据
        if (requestData) {
            // The request starts before the layout manager is chosen; its result comes back
            // through onSuccessGetCategory, which builds items with the mType set just above.
            getData();
        }
        //根据不同的类型来设置布局管理器
        if (TextUtils.equals("TC08", styleType)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        } else if (TextUtils.equals("TC09", styleType)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        } else if (TextUtils.equals("TC07", styleType)) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        } else if (TextUtils.equals("TC09", styleType)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }

        // Called from initViews, no page has normally arrived yet, so this attaches a null
        // adapter; initContent attaches the real one when the first page comes back.
        mRecyclerView.setAdapter(mCircleAdapter);

        //不重新请求时，按新的条目类型重新绑定已有数据
        if (!requestData && mCircleAdapter != null) {
            for (CircleStyleItem item : mCircleAdapter.getData()) {
                item.setItemType(mType);
            }
            mCircleAdapter.notifyDataSetChanged();
        }
        // Each call adds one more scroll listener; earlier ones are not removed.
        setAutoLoadMore();//自动加载数据
        // Pull-down refresh is turned off and the header given zero height, so SmartRefreshLayout
        // only drives loading more at the bottom.
        mRflGeneral.setEnableRefresh(false);//去除顶部下拉刷新
        mRflGeneral.setHeaderHeight(0);
        mRflGeneral.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The guard stops a second request for the same page when the scroll listener has
                // already started one; mHasMore is not checked on this path.
                if (!mIsLoading) {
                    getMoreData();
                }
            }
        });
    }

    /**
     * Prefetches the next page once the list nears its end, instead of waiting for the bottom
     * load-more gesture. With 30 items and a threshold of 8, a last visible position of 22 or more
     * starts getMoreData. GridLayoutManager extends LinearLayoutManager, so both grid styles take
     * the linear branch; the staggered branch looks at the first visible position of the first
     * span instead.
     */
    private void setAutoLoadMore() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mHasMore turns false after an empty page, which stops all automatic loading
                // until a refresh resets it to true.
                if (mHasMore && !mIsLoading) {
                    // getAdapter() returns null until initContent attaches the adapter, and the
                    // resulting exception during scrolling is caught and printed here.
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            int nAdapterItemCount = recyclerView.getAdapter().getItemCount();
                            int nLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                            int childCount = recyclerView.getChildCount();
                            // childCount > 0 keeps an empty list from triggering: with no items
                            // the last visible position is -1, which is still at least 0 - 8 = -8.
                            if (nLastVisibleItemPosition >= nAdapterItemCount - AUTO_LOAD_MORE_NUMBER && childCount > 0) {
                                getMoreData();
                            }
                        }
                        if (layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                            int[] itemps = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                            if (itemps != null) {
                                int nVisibleItemPosition = itemps[0];
                                int childCount = recyclerView.getChildCount();
                                if (nVisibleItemPosition >= recyclerView.getAdapter().getItemCount() - AUTO_LOAD_MORE_NUMBER && childCount > 0) {
                                    getMoreData();
                                }
                            }
                        }
                    } catch (Exception e) {
                        //防止出现奇怪的崩溃信息
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mHasMore && !mIsLoading) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        try {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            int nAdapterItemCount = recyclerView.getAdapter().getItemCount();
                            int nLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                            int childCount = recyclerView.getChildCount();
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (nLastVisibleItemPosition >= nAdapterItemCount - AUTO_LOAD_MORE_NUMBER && childCount > 0) {
                                    getMoreData();
                                }
                            }
                        } catch (Exception e) {
                            //防止出现奇怪的崩溃信息
                            e.printStackTrace();
                        }
                    }
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] itemps = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                        if (itemps != null) {
                            int nVisibleItemPosition = itemps[0];
                            int childCount = recyclerView.getChildCount();
                            int adapterItemCount = recyclerView.getAdapter().getItemCount();
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (nVisibleItemPosition >= adapterItemCount - AUTO_LOAD_MORE_NUMBER && childCount > 0) {
                                    getMoreData();
                                }
                            }
                        }

                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_main_fragment_layout;
    }

    /**
     * Part of GeneralContacts.IView but left empty; this fragment receives its results through the
     * category callbacks below.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<List<PostBean>> listBaseResponse) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onLoadSuccess(BaseResponse<List<PostBean>> listBaseResponse) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    /**
     * Handles page 1 from both the initial load and a sort change: clears the loading state,
     * replaces the list, then moves mPage to 2 so the next getMoreData asks for the second page.
     */
    @Override
    public void onSuccessGetCategory(BaseResponse<List<PostBean>> listBaseResponse) {
        mIsLoading = false;
        dismissDialog();
        showCompleted();
        mRflGeneral.finishLoadMore();
        List<PostBean> list = listBaseResponse.getResult();
        initContent(list);
        mPage++;
    }

    /**
     * An empty page sets mHasMore to false and shows the no-data state; a non-empty one hides it
     * and sets mHasMore to true. A null list shows the no-data state but leaves both mHasMore and
     * the adapter data as they were. Non-null results always replace the whole list through
     * setNewData.
     */
    private void initContent(List<PostBean> dataList) {
        if (dataList != null) {
            if (dataList.size() == 0) {
                mHasMore = false;
                mNestedScrollView.setVisibility(View.VISIBLE);
                showNoData(null);
            } else {
                mNestedScrollView.setVisibility(View.GONE);
                mHasMore = true;
            }
            List<CircleStyleItem> infoList = new ArrayList<>();
            for (PostBean bean : dataList) {
                infoList.add(new CircleStyleItem(mType, bean));
            }
            if (mCircleAdapter == null) {
                mCircleAdapter = new CircleStyleAdapter(infoList, mCategory, mCircle, mCircleName);
                mRecyclerView.setAdapter(mCircleAdapter);
            } else {
                mCircleAdapter.setNewData(infoList);
            }
        } else {
            mNestedScrollView.setVisibility(View.VISIBLE);
            showNoData(null);
        }
    }

    /**
     * mPage is not advanced and the refresh layout is not finished here; only the dialog, a toast
     * and the loading flag are handled.
     */
    @Override
    public void onFailureGetCategory(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
        mIsLoading = false;
    }


    /**
     * Appends a later page. With 15 posts on page 2 the items are added and mPage becomes 3; an
     * empty page sets mHasMore to false but still advances mPage. If the adapter does not exist
     * yet the items are dropped while mPage still advances; a null result changes neither mHasMore
     * nor mPage.
     */
    @Override
    public void onSuccessGetMoreCategory(BaseResponse<List<PostBean>> listBaseResponse) {
        dismissDialog();
        mRflGeneral.finishLoadMore();
        mIsLoading = false;
        List<PostBean> dataList = listBaseResponse.getResult();
        if (dataList != null) {
            mHasMore = dataList.size() != 0;
            List<CircleStyleItem> infoList = new ArrayList<>();
            for (PostBean bean : dataList) {
                infoList.add(new CircleStyleItem(mType, bean));
            }
            if (mCircleAdapter != null) {
                mCircleAdapter.addData(infoList);
            }
            mPage++;
        }

    }

    /**
     * Ignored when the fragment is detached or the sort is unchanged. 0 sorts by publish time, 1
     * by like count, 2 by reply time; the new value goes out as order_by when page 1 is requested
     * again. getPageData is called directly, so the loading view from getData is not shown, only
     * the dialog.
     */
    public void changeSortType(int nSortType) {
        if (getContext() == null) {
            return;
        }
        if (mSortType == nSortType) {
            return;
        }
        this.mSortType = nSortType;
        if (mSortType == 0) {
            tvSortDesc.setText("按发布时间");
        } else if (mSortType == 1) {
            tvSortDesc.setText("按点赞数量");
        } else if (mSortType == 2) {
            tvSortDesc.setText("按回复时间");
        }
        getPageData(true);
        changeSort();
        showDialog();
    }

    /**
     * mPage stays the same, so the next scroll or load-more gesture retries the page that failed.
     */
    @Override
    public void onFailureGetMoreCategory(BaseResponse<List<PostBean>> listBaseResponse) {
        dismissDialog();
        mRflGeneral.finishLoadMore();
        mIsLoading = false;
    }

    /**
     * Shows the loading state and requests page 1 with the current sort.
     */
    @Override
    public void getData() {
        super.getData();
        mNestedScrollView.setVisibility(View.VISIBLE);
        showLoading();
        getPageData(true);
    }

    /**
     * 获取更多数据
     */
    public void getMoreData() {
        // Has no guard of its own; the scroll listener checks mHasMore and mIsLoading, the
        // load-more listener only mIsLoading.
        getPageData(false);
    }

    /**
     * 具体请求数据
     *
     * @param isRefresh 是否为第一次或者下拉刷新的时候
     */
    private void getPageData(boolean isRefresh) {
        //如果是第一次获取数据，则将mPage置1
        if (isRefresh) {
            mPage = 1;
        }
        mIsLoading = true;
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", mCategory);
        map.put("circle_id", mCircle);
        map.put("order_by", mSortType);
        map.put("page_no", mPage);
        map.put("page_size", PAGE_SIZE);
        if (mPresenter != null) {
            if (isRefresh) {
                // The two presenter calls lead to different callbacks: page 1 replaces the list,
                // later pages append to it.
                mPresenter.getCategoryInfo(map);
            } else {
                mPresenter.getMoreCategoryInfo(map);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime rather than the view's, so changes made on
        // other screens reach the handlers below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听发帖后传递的info，然后判断是否同个分区的数据，然后自动刷新实现
     *
     * @param postEditUploadInfo PostEditUploadInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo postEditUploadInfo) {
        // Only a status code of "0" triggers a reload, and only when the circle id equals mCircle
        // as a string and the category id string contains mCategory's digits; the list is scrolled
        // to the top and page 1 refetched.
        if (TextUtils.equals(postEditUploadInfo.statusCode, "0")) {
            String circle_id = postEditUploadInfo.postEditInfo.circle_id;
            String category_ids = postEditUploadInfo.postEditInfo.category_ids;
            if (TextUtils.equals(circle_id, String.valueOf(mCircle)) && category_ids.contains(String.valueOf(mCategory))) {
                mRecyclerView.scrollToPosition(0);
                getPageData(true);
            }
        }
    }

    /**
     * @param deleteThreadEvent EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent deleteThreadEvent) {
        // Removes the first post with this thread id; the break is needed because removal shifts
        // later indices while the loop still uses the size read before it.
        int threadId = deleteThreadEvent.tid;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> list = mCircleAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem bean = list.get(i);
                PostBean postBean = bean.getCategoryBean();
                if (postBean.getTid() == threadId) {
                    mCircleAdapter.remove(i);
                    mCircleAdapter.closeManagerDialog();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleTopThreadEvent onCircleTopThreadEvent) {
        // isTop is the state before the change: a pinned post is switched to unpinned and the
        // other way round. Posts with an empty op string are left alone and the search continues
        // past them.
        int threadId = onCircleTopThreadEvent.threadId;
        boolean isTop = onCircleTopThreadEvent.isTop;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> list = mCircleAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem bean = list.get(i);
                PostBean postBean = bean.getCategoryBean();
                if (postBean.getTid() == threadId) {
                    String op = postBean.getOp();
                    if (!TextUtils.isEmpty(op)) {
                        String newOp;
                        if (isTop) {
                            //取消置顶
                            newOp = PostManagerUtils.changeTop2CancelTop(op, false);
                        } else {
                            //置顶
                            newOp = PostManagerUtils.changeTop2CancelTop(op, true);
                        }
                        postBean.setOp(newOp);
                        if (mCircleAdapter != null) {
                            mCircleAdapter.notifyItemChanged(i);
                            mCircleAdapter.closeManagerDialog();
                        }
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnRecommendCircleMainEvent onRecommendCircleMainEvent) {
        // Same pattern as the pin handler: isRecommend is the current state and is flipped through
        // PostManagerUtils; posts with an empty op are skipped.
        int threadId = onRecommendCircleMainEvent.tid;
        boolean isRecommend = onRecommendCircleMainEvent.isRecommend;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> list = mCircleAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem bean = list.get(i);
                PostBean postBean = bean.getCategoryBean();
                if (postBean.getTid() == threadId) {
                    String op = postBean.getOp();
                    if (!TextUtils.isEmpty(op)) {
                        String newOp;
                        if (isRecommend) {
                            //取消推荐
                            newOp = PostManagerUtils.changeCircleMainStatus(op, false);
                        } else {
                            //推荐到分区
                            newOp = PostManagerUtils.changeCircleMainStatus(op, true);
                        }
                        postBean.setOp(newOp);
                        if (mCircleAdapter != null) {
                            mCircleAdapter.notifyItemChanged(i);
                            mCircleAdapter.closeManagerDialog();
                        }
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadLikeEvent onThreadLikeEvent) {
        // Liking a post that was disliked removes the dislike too, so the count moves by two: 10
        // becomes 12, otherwise 11. Removing a like lowers the count by one and clears the liked
        // flag.
        int threadId = onThreadLikeEvent.threadId;
        boolean isLike = onThreadLikeEvent.isLike;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> list = mCircleAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem bean = list.get(i);
                PostBean postBean = bean.getCategoryBean();
                if (postBean.getTid() == threadId) {
                    int likeCount = postBean.getAdmire_count();
                    if (isLike) {
                        if (postBean.getTrampled() == 1) {
                            likeCount += 2;
                            postBean.setAdmire_count(likeCount);
                        } else {
                            postBean.setAdmire_count(likeCount + 1);
                        }
                        //改为已点赞
                        postBean.setAdmired(1);
                        //改为未踩踏
                        postBean.setTrampled(0);
                    } else {
                        postBean.setAdmire_count(likeCount - 1);
                        //改为未点赞
                        postBean.setAdmired(0);
                    }
                    mCircleAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadUnlikeEvent onThreadUnlikeEvent) {
        // Mirror of the like handler: disliking a liked post also removes the like, so 10 becomes
        // 8, otherwise 9. Undoing a dislike adds one back and clears the disliked flag.
        int threadId = onThreadUnlikeEvent.threadId;
        boolean isLike = onThreadUnlikeEvent.isLike;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> list = mCircleAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem bean = list.get(i);
                PostBean postBean = bean.getCategoryBean();
                if (postBean.getTid() == threadId) {
                    int likeCount = postBean.getAdmire_count();
                    if (isLike) {
                        if (postBean.getAdmired() == 1) {
                            likeCount -= 2;
                            postBean.setAdmire_count(likeCount);
                        } else {
                            postBean.setAdmire_count(likeCount - 1);
                        }
                        //改为踩踏
                        postBean.setTrampled(1);
                        //改为未点赞
                        postBean.setAdmired(0);
                    } else {
                        postBean.setAdmire_count(likeCount + 1);
                        //改为未踩踏
                        postBean.setTrampled(0);
                    }
                    mCircleAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadCollectEvent onThreadCollectEvent) {
        // Sets the collected flag and moves the collect count by one in the matching direction.
        int threadId = onThreadCollectEvent.threadId;
        boolean isCollect = onThreadCollectEvent.isCollect;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> list = mCircleAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem bean = list.get(i);
                PostBean postBean = bean.getCategoryBean();
                if (postBean.getTid() == threadId) {
                    int collectCount = postBean.getCollect_count();
                    if (isCollect) {
                        postBean.setCollected(1);
                        postBean.setCollect_count(collectCount + 1);
                    } else {
                        postBean.setCollected(0);
                        postBean.setCollect_count(collectCount - 1);
                    }
                    mCircleAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent commentSuccessEvent) {
        // Only the first post with this thread id is updated; any type other than 1 lowers the
        // reply count by one.
        int threadId = commentSuccessEvent.tid;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> list = mCircleAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem bean = list.get(i);
                PostBean postBean = bean.getCategoryBean();
                if (postBean.getTid() == threadId) {
                    int replyCount = postBean.getReply_count();
                    //type为1时表示新增回复
                    if (commentSuccessEvent.type == 1) {
                        postBean.setReply_count(replyCount + 1);
                    } else {
                        postBean.setReply_count(replyCount - 1);
                    }
                    mCircleAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowEvent onFollowEvent) {
        // Unlike the other handlers there is no break, and every matching row gets its own
        // notifyItemChanged.
        int uId = onFollowEvent.uId;
        boolean isAttention = onFollowEvent.isAttention;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> list = mCircleAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem bean = list.get(i);
                PostBean postBean = bean.getCategoryBean();
                // Every post by this user is updated with the new follow state.
                if (postBean.getUid() == uId) {
                    if (isAttention) {
                        //改为已关注
                        postBean.setFollowed(1);
                    } else {
                        postBean.setFollowed(0);
                    }
                    mCircleAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    //样式ID映射为条目类型，未知样式按类型1处理
    private int getItemTypeByStyleId(String styleType) {
        // String switch is exact and case-sensitive, so an empty or null ID and any unlisted value
        // such as "TC01", "TC11" or "tc02" map to CIRCLE_STYLE_GENERAL.
        if (TextUtils.isEmpty(styleType)) {
            return CircleStyleItem.CIRCLE_STYLE_GENERAL;
        }
        switch (styleType) {
            case "TC02":
                return CircleStyleItem.CIRCLE_STYLE_QUICK_INFO;
            case "TC03":
                return CircleStyleItem.CIRCLE_STYLE_REPLY;
            case "TC04":
                return CircleStyleItem.CIRCLE_STYLE_ACTIVITY;
            case "TC05":
                return CircleStyleItem.CIRCLE_STYLE_PRODUCT;
            case "TC06":
                return CircleStyleItem.CIRCLE_STYLE_NINE_IMAGE;
            case "TC07":
                return CircleStyleItem.CIRCLE_STYLE_STRAG;
            case "TC08":
                return CircleStyleItem.CIRCLE_STYLE_PHOTO_WALL;
            case "TC09":
                return CircleStyleItem.CIRCLE_STYLE_WALLPAPER;
            case "TC10":
                return CircleStyleItem.CIRCLE_STYLE_TIME_LINE;
            case "TC12":
                return CircleStyleItem.CIRCLE_STYLE_NEWS;
            default:
                return CircleStyleItem.CIRCLE_STYLE_GENERAL;
        }
    }

    /**
     * tv_sort_desc is bound here but falls to default and does nothing; the other three call
     * changeSortType with 1 for hot, 0 for new and 2 for reply.
     */
    @OnClick({R.id.tv_sort_desc, R.id.tv_sort_new, R.id.tv_sort_hot, R.id.tv_sort_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort_hot:
                changeSortType(1);
                break;
            case R.id.tv_sort_new:
                changeSortType(0);
                break;
            case R.id.tv_sort_reply:
                changeSortType(2);
                break;
            default:
        }
    }

    /**
     * Highlights the tab matching mSortType in dark text with the bg_sort_select background; the
     * others get light text, and background resource 0 clears any background.
     */
    private void changeSort() {
        tvSortNew.setTextColor(mSortType == 0 ? mContext.getResources().getColor(R.color.gfan_color_333333) : mContext.getResources().getColor(R.color.gfan_color_999999));
        tvSortHot.setTextColor(mSortType == 1 ? mContext.getResources().getColor(R.color.gfan_color_333333) : mContext.getResources().getColor(R.color.gfan_color_999999));
        tvSortReply.setTextColor(mSortType == 2 ? mContext.getResources().getColor(R.color.gfan_color_333333) : mContext.getResources().getColor(R.color.gfan_color_999999));
        tvSortNew.setBackgroundResource(mSortType == 0 ? R.drawable.bg_sort_select : 0);
        tvSortHot.setBackgroundResource(mSortType == 1 ? R.drawable.bg_sort_select : 0);
        tvSortReply.setBackgroundResource(mSortType == 2 ? R.drawable.bg_sort_select : 0);
    }

    @OnClick(R.id.iv_main_publish)//发布
    void clickPublish() {
        // Not logged in leads to login; auth status 0 or 2 leads to identity verification; only
        // other statuses reach the publish screen.
        if (UserInfoControl.isLogin()) {
            if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
                //未通过认证，跳转身份认证
                RouterUtils.getInstance().launchMineIdVerified();
            } else {
                // Pre-fills the publish screen with this circle and a single category whose name
                // is left empty. A later PostEditUploadInfo event matching this circle and
                // category makes this list refetch page 1.
                PostEditBean postEditBean = new PostEditBean();
                CircleBean circleInfoBean = new CircleBean();
                ArrayList<Integer> categoryIdList = new ArrayList<>();
                circleInfoBean.setIsCircle(1);
                CircleBean.CategoryListBean p = new CircleBean.CategoryListBean();
                p.setCategory_id(mCategory);
                p.setCategory_name("");
                categoryIdList.add(mCategory);
                List<CircleBean.CategoryListBean> list = new ArrayList<>();
                list.add(p);
                circleInfoBean.setCategory_list(list);
                circleInfoBean.setCircle_id(mCircle);
                circleInfoBean.setCircle_logo(mGameIcon);
                circleInfoBean.setCircle_name(mGameName);
                postEditBean.setCircle_info(circleInfoBean);
                RouterUtils.getInstance().launchPublishUI(String.valueOf(mCircle), categoryIdList, postEditBean, null, null, null, null, PublishSource.circle);
            }
        } else {//未登录，跳转登录
            RouterUtils.getInstance().launchAccountLogin();
        }
    }
}
