/*
 * Shows a paged list of posts for the circle id passed in the fragment arguments, lets the user
 * switch the sort order, and keeps visible rows in sync with events published elsewhere. initViews
 * reads the arguments and calls initData, which picks the item view type and layout manager and
 * requests page 1 through getData and getPageData(true). The response reaches
 * onSuccessGetCategory, which replaces the list through initContent. Scrolling near the end, or
 * the refresh layout's load-more footer, calls getMoreData, and onSuccessGetMoreCategory appends
 * the next page. mPage, mIsLoading and mHasMore are shared by all of these paths and decide when a
 * request may start and which page it asks for, while the EventBus handlers patch matching
 * PostBean rows in place.
 */
package cn.net.vellazo.world.module.union.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.PostBean;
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
import cn.net.vellazo.world.module.union.mvp.UnionDynamicContacts;
import cn.net.vellazo.world.module.union.mvp.UnionDynamicPresent;
import cn.net.vellazo.world.utils.PostManagerUtils;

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
 * Acts as the view half of the UnionDynamicContacts pair: it builds request maps for
 * UnionDynamicPresent and receives results through the IView callbacks.
 */
public class UnionDynamicFragment extends GfanBaseFragment<UnionDynamicContacts.IView, UnionDynamicPresent> implements UnionDynamicContacts.IView {
    @BindView(R.id.rv_all_plate)
    RecyclerView mRecyclerView;
    @BindView(R.id.rfl_general)
    SmartRefreshLayout mRflGeneral;
    @BindView(R.id.tv_sort_desc)
    TextView tvSortDesc;
    @BindView(R.id.tv_sort_new)
    TextView tvSortNew;
    @BindView(R.id.tv_sort_hot)
    TextView tvSortHot;
    @BindView(R.id.tv_sort_reply)
    TextView tvSortReply;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    /**
     * Stays null until the first successful page reaches initContent, so initData and every event
     * handler check for null before using it.
     */
    private CircleStyleAdapter mCircleAdapter;
    /**
     * Filled from the "circle_id" argument and sent as both category_id and circle_id; upload
     * events are also matched against it.
     */
    private int mCategory;
    private static final String TAG = "GeneralFragment";
    /**
     * Set true by getPageData and cleared by the success and failure callbacks, so scroll and
     * footer triggers do not start a second request while one is pending.
     */
    private boolean mIsLoading;
    /**
     * Cleared when a page comes back empty, which stops the scroll-based auto-load; the footer's
     * load-more listener checks only mIsLoading.
     */
    public boolean mHasMore = true;
    /**
     * The next page to request: a refresh resets it to 1 and each successful response adds one, so
     * after page 1 arrives the next load-more asks for page 2.
     */
    private int mPage = 1;

    private static final int PAGE_SIZE = 15;
    /**
     * Distance from the end of the list that starts a prefetch; with 30 items, a load begins once
     * the checked position reaches 22.
     */
    private static final int AUTO_LOAD_MORE_NUMBER = 8;

    private String mCircleName;
    private String mStyleType;
    /**
     * Item view type derived from the style id; every CircleStyleItem built from a response gets
     * this type.
     */
    private int mType;

    @Override
    public int getLayoutId() {
        return R.layout.circle_main_fragment_layout;
    }

    @Override
    protected UnionDynamicPresent initPresenter() {
        return new UnionDynamicPresent(mContext);
    }

    /**
     * List data is handled in the category callbacks below; this callback does nothing here.
     */
    @Override
    public void onLoadSuccess(BaseResponse<List<PostBean>> listBaseResponse) {
    }

    /**
     * Sent as order_by and defaults to 0; changeSortType compares against it, so tapping the
     * current sort does nothing.
     */
    private int mSortType;

    @Override
    public void initViews() {
        super.initViews();
        // Without arguments nothing is requested, no layout manager is set and the load-more
        // listener is never attached.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCategory = bundle.getInt("circle_id");
            // Falls back to this style id when the argument is absent; getItemTypeByStyleId then
            // maps it to type 1 and initData uses the plain list layout.
            mStyleType = bundle.getString("type", "TCO1");
            mCircleName = bundle.getString("circleName");
            initData(mStyleType, true);
        }

        // The initial label matches the default mSortType of 0.
        tvSortDesc.setText("按发布时间");
    }


    /**
     * With isGetData true it requests page 1; with false it keeps the existing rows and only
     * retypes them for the new layout. The style id chooses both the item type and the layout
     * manager.
     */
    private void initData(String styleId, boolean isGetData) {
        mType = getItemTypeByStyleId(styleId);
        if (isGetData) {
            // getData resets mPage to 1 and sets mIsLoading before the scroll listener below is
            // attached.
            getData();
        }
        // TC08 gives a two-column grid, TC09 a three-column grid, TC07 a two-column staggered
        // grid, and any other id a vertical list. GridLayoutManager extends LinearLayoutManager,
        // so the scroll listener's LinearLayoutManager branch also covers both grids.
        if (TextUtils.equals("TC08", styleId)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        } else if (TextUtils.equals("TC09", styleId)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        } else if (TextUtils.equals("TC07", styleId)) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        } else if (TextUtils.equals("TC09", styleId)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            mRecyclerView.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
        // On the first call the adapter is usually still null, so the list stays empty until
        // initContent creates and sets one.
        mRecyclerView.setAdapter(mCircleAdapter);
        // Existing rows must take on the new type and be redrawn, otherwise they would keep the
        // views of the old layout.
        if (!isGetData && mCircleAdapter != null) {
            List<CircleStyleItem> list = mCircleAdapter.getData();
            for (CircleStyleItem item : list) {
                item.setItemType(mType);
            }
            mCircleAdapter.notifyDataSetChanged();
        }
        // Each call adds one more scroll listener; listeners added earlier are not removed.
        setAutoLoadMore();

        // Pull-to-refresh is turned off and its header collapsed, so the layout is used only for
        // its load-more footer.
        mRflGeneral.setEnableRefresh(false);
        mRflGeneral.setHeaderHeight(0);
        mRflGeneral.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer checks only mIsLoading, so it can still request another page after
                // mHasMore has become false.
                if (!mIsLoading) {
                    getMoreData();
                }
            }
        });

    }


    /**
     * Starts loading the next page before the user reaches the end of the list. Both callbacks
     * apply the same threshold test, one while scrolling and one when scrolling settles.
     */
    private void setAutoLoadMore() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both guards must pass, so nothing is requested after an empty page or while a
                // request is pending.
                if (mHasMore && !mIsLoading) {
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            // getAdapter() is null until the first page arrives; the catch below
                            // absorbs the resulting exception in this callback.
                            int itemCount = recyclerView.getAdapter().getItemCount();
                            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                            int visibleItemCount = recyclerView.getChildCount();
                            // With 15 items the threshold is 15 - 8 = 7, so a load starts once
                            // position 7 is the last visible one; the child-count test skips
                            // passes where nothing is laid out yet.
                            if (lastItem >= itemCount - AUTO_LOAD_MORE_NUMBER && visibleItemCount > 0) {
                                getMoreData();
                            }
                        }

                        // The staggered layout tests the first visible position of the first span
                        // instead of the last visible one; with 30 items it fires once that
                        // position reaches 22.
                        if (layoutManager instanceof StaggeredGridLayoutManager) {
                            int firstVisible;
                            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                            // Passing null lets the layout manager allocate an array with one slot
                            // per span.
                            int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                            if (firstVisibleItemPositions != null) {
                                firstVisible = firstVisibleItemPositions[0];
                                int visibleItemCount = recyclerView.getChildCount();
                                int totalCount = recyclerView.getAdapter().getItemCount();
                                if (firstVisible >= totalCount - AUTO_LOAD_MORE_NUMBER && visibleItemCount > 0) {
                                    getMoreData();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            // Repeats the threshold test when scrolling comes to rest, so a fling that ends near
            // the bottom still triggers a load.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mHasMore && !mIsLoading) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        try {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            int itemCount = recyclerView.getAdapter().getItemCount();
                            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                            // Only the idle state counts here; drag and settle states are handled
                            // by onScrolled.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                int visibleItemCount = recyclerView.getChildCount();
                                if (lastItem >= itemCount - AUTO_LOAD_MORE_NUMBER && visibleItemCount > 0) {
                                    getMoreData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                        if (firstVisibleItemPositions != null) {
                            int firstVisible = firstVisibleItemPositions[0];
                            int visibleItemCount = recyclerView.getChildCount();
                            int totalCount = recyclerView.getAdapter().getItemCount();
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (firstVisible >= totalCount - AUTO_LOAD_MORE_NUMBER && visibleItemCount > 0) {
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
    public void onRefreshSuccess(BaseResponse<List<PostBean>> listBaseResponse) {
    }

    /**
     * Replaces the whole list with a first page. A null list changes nothing; an empty list clears
     * mHasMore, shows the no-data view and still installs an empty list.
     */
    private void initContent(List<PostBean> list) {
        if (list != null) {
            if (list.size() == 0) {
                mHasMore = false;
                showNoData(null);
            } else {
                mHasMore = true;
            }
            List<CircleStyleItem> mData = new ArrayList<>();
            for (PostBean postBean : list) {
                mData.add(new CircleStyleItem(mType, postBean));
            }
            if (mCircleAdapter == null) {
                // The first non-null result creates the adapter; mCategory is passed for two of
                // its parameters.
                mCircleAdapter = new CircleStyleAdapter(mData, mCategory, mCategory, mCircleName);
                mRecyclerView.setAdapter(mCircleAdapter);
            } else {
                // setNewData replaces all rows, so reloading after a sort change drops any pages
                // appended before.
                mCircleAdapter.setNewData(mData);
            }

        }
    }


    /**
     * 切换排序类型
     *
     * @param sortType 0按发布时间，1按点赞数量,2按回复时间
     */
    public void changeSortType(int sortType) {
        // getContext() is null when the fragment is detached; returning early keeps the views and
        // the presenter untouched.
        if (getContext() == null) {
            return;
        }
        if (mSortType == sortType) {
            return;
        }
        mSortType = sortType;
        if (mSortType == 0) {
            tvSortDesc.setText("按发布时间");
        } else if (mSortType == 1) {
            tvSortDesc.setText("按点赞数量");
        } else if (mSortType == 2) {
            tvSortDesc.setText("按回复时间");
        }

        // Page 1 is requested with the new order_by, then the tabs are restyled and a progress
        // dialog is shown; the success and failure callbacks dismiss it.
        getPageData(true);
        changeSort();
        showDialog();
    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
    }

    @Override
    public void onLoadError(String error) {

    }

    /**
     * Finishes a page-1 request: clears the loading flag, closes the dialog and the footer,
     * replaces the rows, then advances mPage, so a completed page 1 leaves mPage at 2.
     */
    @Override
    public void onSuccessGetCategory(BaseResponse<List<PostBean>> baseResponse) {
        List<PostBean> list = baseResponse.getResult();
        mIsLoading = false;
        dismissDialog();
        showCompleted();
        mRflGeneral.finishLoadMore();
        // A null result is treated as empty, which clears mHasMore and shows the no-data view.
        initContent(list == null ? new ArrayList<>() : list);
        mPage++;
    }

    /**
     * mPage and the current rows are left as they were, so another refresh asks for page 1 again.
     */
    @Override
    public void onFailureGetCategory(String errorCode) {
        showCompleted();
        dismissDialog();
        showError();
        mIsLoading = false;
    }

    /**
     * Finishes a load-more request by appending rows built with the current mType.
     */
    @Override
    public void onSuccessGetMoreCategory(BaseResponse<List<PostBean>> listBaseResponse) {
        dismissDialog();
        mRflGeneral.finishLoadMore();
        mIsLoading = false;
        List<PostBean> list = listBaseResponse.getResult();
        // A null result leaves mPage and mHasMore unchanged, so the same page can be requested
        // again.
        if (list != null) {
            // Only an empty page stops auto-loading; a short page such as 3 of 15 leaves mHasMore
            // true and allows one more request.
            mHasMore = list.size() != 0;
            List<CircleStyleItem> mData = new ArrayList<>();
            for (PostBean postBean : list) {
                mData.add(new CircleStyleItem(mType, postBean));
            }
            if (mCircleAdapter != null) {
                // Rows are appended only when an adapter exists; otherwise the page is dropped but
                // mPage still advances.
                mCircleAdapter.addData(mData);
            }
            mPage++;
        }
    }

    /**
     * mPage is not advanced, so the next load-more retries the same page.
     */
    @Override
    public void onFailureGetMoreCategory(BaseResponse<List<PostBean>> listBaseResponse) {
        dismissDialog();
        mRflGeneral.finishLoadMore();
        mIsLoading = false;
    }

    /**
     * Public entry point that always loads page 1 after the base class's own getData.
     */
    @Override
    public void getData() {
        super.getData();
        getPageData(true);
    }

    public void getMoreData() {
        getPageData(false);
    }


    /**
     * Builds the request map from the shared state. A refresh resets mPage first and goes to
     * getCategoryInfo, whose result replaces the rows; otherwise getMoreCategoryInfo is used,
     * whose result is appended.
     */
    private void getPageData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        mIsLoading = true;
        Map<String, Object> map = new HashMap<>();
        // The same id is sent under both keys.
        map.put("category_id", mCategory);
        map.put("circle_id", mCategory);
        map.put("order_by", mSortType);
        map.put("page_no", mPage);
        // Page size is fixed at 15 for first pages and load-more alike.
        map.put("page_size", PAGE_SIZE);
        if (mPresenter != null) {
            if (isRefresh) {
                mPresenter.getCategoryInfo(map);
            } else {
                mPresenter.getMoreCategoryInfo(map);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the handlers below run on the
        // main thread for the whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo uploadInfo) {
        // Only status "0" counts; for it, the circle id must equal mCategory and category_ids must
        // contain it before the list scrolls to the top and reloads page 1.
        if (TextUtils.equals(uploadInfo.statusCode, "0")) {
            String circle_id = uploadInfo.postEditInfo.circle_id;
            String category_ids = uploadInfo.postEditInfo.category_ids;
            if (TextUtils.equals(circle_id, String.valueOf(mCategory)) && category_ids.contains(String.valueOf(mCategory))) {
                mRecyclerView.scrollToPosition(0);
                getPageData(true);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent event) {
        if (mCircleAdapter != null) {
            List<CircleStyleItem> data = mCircleAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem item = data.get(i);
                PostBean postBean = item.getCategoryBean();
                if (postBean.getTid() == event.tid) {
                    mCircleAdapter.remove(i);
                    mCircleAdapter.closeManagerDialog();
                    break;
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleTopThreadEvent event) {
        if (mCircleAdapter != null) {
            List<CircleStyleItem> data = mCircleAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem item = data.get(i);
                PostBean postBean = item.getCategoryBean();
                if (postBean.getTid() == event.threadId) {
                    String op = postBean.getOp();
                    if (TextUtils.isEmpty(op)) {
                        continue;
                    }
                    if (event.isTop) {
                        postBean.setOp(PostManagerUtils.changeTop2CancelTop(op, false));
                    } else {
                        postBean.setOp(PostManagerUtils.changeTop2CancelTop(op, true));
                    }

                    if (mCircleAdapter != null) {
                        mCircleAdapter.notifyItemChanged(i);
                        mCircleAdapter.closeManagerDialog();
                    }
                    return;
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnRecommendCircleMainEvent event) {
        if (mCircleAdapter != null) {
            List<CircleStyleItem> data = mCircleAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem item = data.get(i);
                PostBean postBean = item.getCategoryBean();
                if (postBean.getTid() == event.tid) {
                    String op = postBean.getOp();
                    if (TextUtils.isEmpty(op)) {
                        continue;
                    }
                    if (event.isRecommend) {
                        postBean.setOp(PostManagerUtils.changeCircleMainStatus(op, false));
                    } else {
                        postBean.setOp(PostManagerUtils.changeCircleMainStatus(op, true));
                    }

                    if (mCircleAdapter != null) {
                        mCircleAdapter.notifyItemChanged(i);
                        mCircleAdapter.closeManagerDialog();
                    }
                    return;
                }
            }
        }
    }


    //点赞
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadLikeEvent likeEvent) {
        // A like adds one, or two when the post was trampled, since that vote is removed too: 10
        // with trampled 1 becomes 12 with admired 1 and trampled 0. Undoing a like subtracts one
        // and clears admired but leaves trampled as it was.
        int threadId = likeEvent.threadId;
        boolean isLike = likeEvent.isLike;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> data = mCircleAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem item = data.get(i);
                PostBean bean = item.getCategoryBean();
                if (bean.getTid() == threadId) {
                    int admire_count = bean.getAdmire_count();
                    if (isLike) {
                        if (bean.getTrampled() == 1) {
                            admire_count += 2;
                            bean.setAdmire_count(admire_count);
                        } else {
                            bean.setAdmire_count((admire_count + 1));
                        }
                        bean.setAdmired(1);
                        bean.setTrampled(0);
                    } else {
                        bean.setAdmire_count((admire_count - 1));
                        bean.setAdmired(0);
                    }
                    if (mCircleAdapter != null) {
                        mCircleAdapter.notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }

    //点踩
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadUnlikeEvent unlikeEvent) {
        // isLike true applies a trample: 10 with admired 1 becomes 8, because the like is
        // withdrawn as well; otherwise the count drops by one. isLike false adds one and clears
        // trampled but leaves admired as it was.
        int threadId = unlikeEvent.threadId;
        boolean isLike = unlikeEvent.isLike;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> data = mCircleAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem item = data.get(i);
                PostBean bean = item.getCategoryBean();
                if (bean.getTid() == threadId) {
                    int admire_count = bean.getAdmire_count();
                    if (isLike) {
                        if (bean.getAdmired() == 1) {
                            admire_count -= 2;
                            bean.setAdmire_count(admire_count);
                        } else {
                            bean.setAdmire_count((admire_count - 1));
                        }
                        bean.setTrampled(1);
                        bean.setAdmired(0);
                    } else {
                        bean.setAdmire_count((admire_count + 1));
                        bean.setTrampled(0);
                    }
                    if (mCircleAdapter != null) {
                        mCircleAdapter.notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }

    //收藏
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadCollectEvent collectEvent) {
        int threadId = collectEvent.threadId;
        // Collecting sets collected to 1 and adds one to the count, uncollecting sets 0 and
        // subtracts one; only the first row with the thread id is updated.
        boolean isCollect = collectEvent.isCollect;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> data = mCircleAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem item = data.get(i);
                PostBean postBean = item.getCategoryBean();
                if (postBean.getTid() == threadId) {
                    int collect_count = postBean.getCollect_count();
                    if (isCollect) {
                        postBean.setCollected(1);
                        postBean.setCollect_count(collect_count + 1);
                    } else {
                        postBean.setCollected(0);
                        postBean.setCollect_count(collect_count - 1);
                    }
                    if (mCircleAdapter != null) {
                        mCircleAdapter.notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }


    //评论相关操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent successEvent) {
        // Type 1 adds one reply; any other type subtracts one. The handler returns after the first
        // matching row.
        int tid = successEvent.tid;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> data = mCircleAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem item = data.get(i);
                PostBean postBean = item.getCategoryBean();
                if (postBean.getTid() == tid) {
                    int reply_count = postBean.getReply_count();
                    if (successEvent.type == 1) {
                        postBean.setReply_count((reply_count + 1));
                    } else {
                        postBean.setReply_count((reply_count - 1));
                    }
                    if (mCircleAdapter != null) {
                        mCircleAdapter.notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowEvent followEvent) {
        // Unlike the other handlers this one does not return, so it notifies a change for each
        // matching row.
        int uId = followEvent.uId;
        boolean isAttention = followEvent.isAttention;
        if (mCircleAdapter != null) {
            List<CircleStyleItem> data = mCircleAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                CircleStyleItem item = data.get(i);
                PostBean postBean = item.getCategoryBean();
                // Every post by this user is updated with the new follow state.
                if (postBean.getUid() == uId) {
                    if (isAttention) {
                        postBean.setFollowed(1);
                    } else {
                        postBean.setFollowed(0);
                    }
                    if (mCircleAdapter != null) {
                        mCircleAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Empty or null ids give 1; TC02 to TC10 map to 2 to 10, TC12 maps to 11, and any other id,
     * TC11 included, gives 1. For example "TC07" gives 7 and "TC12" gives 11.
     */
    private int getItemTypeByStyleId(String styleId) {
        if (TextUtils.isEmpty(styleId)) {
            return 1;
        }
        int type = 1;
        switch (styleId) {
            case "TC02":
                type = 2;
                break;
            case "TC03":
                type = 3;
                break;
            case "TC04":
                type = 4;
                break;
            case "TC05":
                type = 5;
                break;
            case "TC06":
                type = 6;
                break;
            case "TC07":
                type = 7;
                break;
            case "TC08":
                type = 8;
                break;
            case "TC09":
                type = 9;
                break;
            case "TC10":
                type = 10;
                break;
            case "TC12":
                type = 11;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * The hot tab selects sort 1, the new tab sort 0 and the reply tab sort 2.
     */
    @OnClick({R.id.tv_sort_hot, R.id.tv_sort_new, R.id.tv_sort_reply})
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
        }
    }

    /**
     * The tab for mSortType gets the first color resource and the selected background; the other
     * two get the second color, and a background resource of 0 clears their background.
     */
    private void changeSort() {
        tvSortNew.setTextColor(mSortType == 0 ? mContext.getResources().getColor(R.color.gfan_color_333333) : mContext.getResources().getColor(R.color.gfan_color_999999));
        tvSortHot.setTextColor(mSortType == 1 ? mContext.getResources().getColor(R.color.gfan_color_333333) : mContext.getResources().getColor(R.color.gfan_color_999999));
        tvSortReply.setTextColor(mSortType == 2 ? mContext.getResources().getColor(R.color.gfan_color_333333) : mContext.getResources().getColor(R.color.gfan_color_999999));

        tvSortNew.setBackgroundResource(mSortType == 0 ? R.drawable.bg_sort_select : 0);
        tvSortHot.setBackgroundResource(mSortType == 1 ? R.drawable.bg_sort_select : 0);
        tvSortReply.setBackgroundResource(mSortType == 2 ? R.drawable.bg_sort_select : 0);
    }

}
