/*
 * Shows a list of posts for one circle and category that loads more as the user pulls up. Posts
 * are fetched through MyContentGeneralPresenter and rendered by CircleStyleAdapter, and the item
 * style and layout manager are chosen from a style id passed in the arguments. getPageData builds
 * each request. Page 1 returns in onSuccessGetMyCategory, and later pages, started by the refresh
 * layout's load-more, return in onSuccessGetMyMoreCategory. mPage is shared by these calls and
 * reset to 1 on every fresh load, and the refresh layout's load-more switch stops further paging
 * once a page comes back empty.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.circle.adapter.CircleStyleAdapter;
import cn.net.vellazo.world.module.circle.adapter.CircleStyleItem;
import cn.net.vellazo.world.module.circle.mvp.CircleMyContent;
import cn.net.vellazo.world.module.circle.mvp.MyContentGeneralPresenter;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子中的通用界面
 */


public class MyContentGeneralFragment extends BaseRecycleViewFragment<CircleMyContent.IView, MyContentGeneralPresenter, BaseQuickAdapter, CircleStyleItem> implements CircleMyContent.IView {


    /**
     * Sent as page_size, so each page holds up to 15 posts.
     */
    private static final int PAGE_SIZE = 15;

    private int mCategory;
    private int mCircle;
    private int mSortType;

    private int mPage = 1;
    private CircleStyleAdapter mCircleAdapter;
    private String mCircleName;
    /**
     * Item view type given to every CircleStyleItem built here, fixed once from the style id in
     * initViews.
     */
    private int mType;


    @Override
    protected MyContentGeneralPresenter initPresenter() {
        return new MyContentGeneralPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCategory = bundle.getInt("category");
            mCircle = bundle.getInt("circle");
            mSortType = bundle.getInt("sort");
            mCircleName = bundle.getString("circleName");
            // A missing style id falls back to "TCO1", which matches no case in
            // getItemTypeByStyleId and so yields the general style.
            String type = bundle.getString("type", "TCO1");

            //设置item样式
            mType = getItemTypeByStyleId(type);


            getData();

            // Side margins are reset to zero for every style; only the TC09 branch below widens
            // them to 12 dp each.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.leftMargin = layoutParams.rightMargin = ScreenTools.dip2px(mContext, 0);
                mRecyclerView.setLayoutParams(layoutParams);
            }
            // The style picks the layout. TC08 gets a two-column grid, TC09 a three-column grid,
            // TC07 a two-column vertical staggered grid, and any other id a single linear column.
            if (TextUtils.equals("TC08", type)) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            } else if (TextUtils.equals("TC09", type)) {

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                if (layoutParams2 != null) {
                    layoutParams2.leftMargin = layoutParams2.rightMargin = ScreenTools.dip2px(mContext, 12);
                    mRecyclerView.setLayoutParams(layoutParams2);
                }

                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            } else if (TextUtils.equals("TC07", type)) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            } else if (TextUtils.equals("TC09", type)) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            } else {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }

        }
        // Turns off nested scrolling, and the header below is given zero height while refresh
        // still calls getData.
        mRecyclerView.setNestedScrollingEnabled(false);

        mRefreshLayout.setHeaderHeight(0);
        // Load more asks for the next page; refresh restarts from page 1.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();

            }
        });


    }


    @Override
    public void onRefreshSuccess(BaseResponse<List<PostBean>> data) {

    }

    @Override
    public void onRefreshFail(BaseResponse data) {

    }

    @Override
    public void onSuccessGetMyCategory(BaseResponse<List<PostBean>> data) {
        // All loading indicators are finished before the result is inspected, so they stop even
        // for a null or empty page.
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();

        List<PostBean> list = data.getResult();
        if (list != null) {
            // An empty first page disables load more, shows the empty state and returns before
            // mPage moves, so the next request is again page 1.
            if (list.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            List<CircleStyleItem> infoList = new ArrayList<>();
            for (PostBean postBean : list) {
                infoList.add(new CircleStyleItem(mType, postBean));
            }
            // The adapter is built on the first non-empty page and refilled with setNewData
            // afterwards. It is set on the RecyclerView each time.
            if (mCircleAdapter == null) {
                mCircleAdapter = new CircleStyleAdapter(infoList, mCategory, mCircle, mCircleName);
            } else {
                mCircleAdapter.setNewData(infoList);
            }
            mRecyclerView.setAdapter(mCircleAdapter);
        }
        // Also runs for a null result. After a normal first page mPage is 2, the page that load
        // more asks for next.
        mPage++;
    }

    public void changeSortType(int type) {
        // Re-selecting the current sort does nothing. Otherwise the list reloads from page 1 with
        // the new order_by.
        if (mSortType == type) {
            return;
        }
        mSortType = type;
        getPageData(true);
    }


    @Override
    public void onFailureGetMyCategory(BaseResponse<List<PostBean>> data) {
        showError();
    }

    @Override
    public void onSuccessGetMyMoreCategory(BaseResponse<List<PostBean>> data) {

        List<PostBean> list = data.getResult();
        if (list != null) {
            // An empty page tells the user there is no more and disables load more. The empty list
            // is still passed to addData, and mPage still advances.
            if (list.size() == 0) {
                ToastUtil.showToast(mContext, "没有更多数据了~");
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            List<CircleStyleItem> infoList = new ArrayList<>();
            for (PostBean postBean : list) {
                infoList.add(new CircleStyleItem(mType, postBean));
            }
            // Relies on mCircleAdapter having been created by a non-empty first page.
            mCircleAdapter.addData(infoList);
            mPage++;
        }
        mRefreshLayout.finishLoadMore();

    }

    @Override
    public void onFailureGetMyMoreCategory(BaseResponse<List<PostBean>> data) {
        // Only the load-more indicator is finished and mPage stays as it was, so the next pull
        // retries the same page.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void getData() {
        super.getData();
        getPageData(true);
    }

    /**
     * Unlike ImageWallFragment, no in-flight flag is kept. isFresh selects the page reset and the
     * presenter call, and with that which pair of callbacks handles the answer.
     */
    private void getPageData(boolean isFresh) {
        if (isFresh) {
            mPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", mCategory);
        map.put("circle_id", mCircle);
        map.put("order_by", mSortType);
        map.put("page_no", mPage);
        map.put("page_size", PAGE_SIZE);
        if (isFresh) {
            mPresenter.getMyCategoryInfo(map);
        } else {
            mPresenter.getMyMoreCategoryInfo(map);
        }

    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        getPageData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_main_fragment_layout_my;
    }


    @Override
    public void onLoadSuccess(BaseResponse<List<PostBean>> data) {

    }

    @Override
    public void onLoadError(String msg) {
    }

    /**
     * Maps a style id to an item type; for example "TC08" gives CIRCLE_STYLE_PHOTO_WALL. Null,
     * empty or unknown ids give CIRCLE_STYLE_GENERAL.
     */
    private int getItemTypeByStyleId(String styleId) {
        if (TextUtils.isEmpty(styleId)) {
            return CircleStyleItem.CIRCLE_STYLE_GENERAL;
        }
        int itemType;
        switch (styleId) {
            case "TC02":
                itemType = CircleStyleItem.CIRCLE_STYLE_QUICK_INFO;
                break;
            case "TC03":
                itemType = CircleStyleItem.CIRCLE_STYLE_REPLY;
                break;
            case "TC04":
                itemType = CircleStyleItem.CIRCLE_STYLE_ACTIVITY;
                break;
            case "TC05":
                itemType = CircleStyleItem.CIRCLE_STYLE_PRODUCT;
                break;
            case "TC06":
                itemType = CircleStyleItem.CIRCLE_STYLE_NINE_IMAGE;
                break;
            case "TC07":
                itemType = CircleStyleItem.CIRCLE_STYLE_STRAG;
                break;
            case "TC08":
                itemType = CircleStyleItem.CIRCLE_STYLE_PHOTO_WALL;
                break;
            case "TC09":
                itemType = CircleStyleItem.CIRCLE_STYLE_WALLPAPER;
                break;
            case "TC12":
                itemType = CircleStyleItem.CIRCLE_STYLE_NEWS;
                break;
            default:
                itemType = CircleStyleItem.CIRCLE_STYLE_GENERAL;
                break;
        }

        return itemType;
    }
}
