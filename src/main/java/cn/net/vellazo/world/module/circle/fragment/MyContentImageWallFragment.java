/*
 * Shows a circle's posts as an image wall, fetched one page at a time through
 * MyContentGeneralPresenter. initViews reads the category and circle ids from the arguments, loads
 * the first page, and wires pull-to-refresh to getData and load-more to getLoadMore. Both go
 * through getPageData, which builds the request from mCategory, mCircle and the shared mPage
 * counter. Results come back through the IView callbacks here. These advance mPage, feed
 * ImageWallAdapter, and turn load-more off whenever a page holds fewer than PAGE_SIZE posts.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.circle.adapter.CircleStyleItem;
import cn.net.vellazo.world.module.circle.adapter.ImageWallAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleMyContent;
import cn.net.vellazo.world.module.circle.mvp.MyContentGeneralPresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyContentImageWallFragment extends BaseRecycleViewFragment<CircleMyContent.IView, MyContentGeneralPresenter, BaseQuickAdapter, CircleStyleItem>implements CircleMyContent.IView{


    private int mCategory;
    private int mCircle;
    private int mType;
    /**
     * PAGE_SIZE is both the page_size sent to the server and the last-page test. For example, a
     * reply of 10 posts keeps load-more on, while a reply of 7 turns it off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Holds the page number for the next request. A refresh resets it to 1 and each successful
     * reply increments it, so after a refresh returns page 1, the next load-more asks for page 2.
     */
    private int mPage = 1;

    private ImageWallAdapter mCircleAdapter;

    /**
     * Each element is one fetched page of posts. A refresh clears it before the new page is added.
     */
    private List<List<PostBean>> mList=new ArrayList<>();


    @Override
    protected MyContentGeneralPresenter initPresenter() {
        return new MyContentGeneralPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCategory = arguments.getInt("category");
            mCircle = arguments.getInt("circle");
            mType = 8;
            // Loading and layout setup happen only when arguments are present. Without arguments,
            // the ids stay 0 and no request is made here.
            getData();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setNestedScrollingEnabled(false);
        }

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

        // A zero header height means pull-to-refresh shows no visible header.
        mRefreshLayout.setHeaderHeight(0);
    }

    @Override
    public void onSuccessGetMyCategory(BaseResponse<List<PostBean>> response) {
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        List<PostBean> result = response.getResult();
        if (result != null) {
            // An empty first page disables load-more and shows the empty view. It returns before
            // mPage++, so mPage stays 1 and the adapter keeps its previous data.
            if (result.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            } else {
                if (result.size() < PAGE_SIZE) {
                    //把上拉加载隐藏了
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }
            }
            // The adapter's items are whole pages, not single posts. A refresh therefore leaves
            // exactly one item: the page just fetched.
            mList.clear();
            mList.add(result);
            if (mCircleAdapter == null) {
                mCircleAdapter = new ImageWallAdapter(R.layout.item_image_wall,mList);
            } else {
                mCircleAdapter.setNewData(mList);
            }

            // The adapter is re-attached on every successful refresh, whether it was just created
            // or only given new data.
            mRecyclerView.setAdapter(mCircleAdapter);
        }
        // Sits outside the null check, so a refresh whose result list is null still advances the
        // page.
        mPage++;
    }

    @Override
    public void onSuccessGetMyMoreCategory(BaseResponse<List<PostBean>> response) {
        List<PostBean> result = response.getResult();
        if (result != null) {
            if (result.size() == 0) {
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
            // Each load-more page is appended as one more item. This requires that an earlier
            // refresh has already created mCircleAdapter.
            mCircleAdapter.addData(result);

            if (result.size() < PAGE_SIZE) {
                //把上拉加载隐藏了
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            mPage++;
        }
        // finishLoadMore runs for every response, including one with a null result list.
        mRefreshLayout.finishLoadMore();

    }

    @Override
    public void getData() {
        super.getData();
        getPageData(true);
    }

    /**
     * With isRefresh true, it resets to page 1 and calls getMyCategoryInfo, whose reply lands in
     * onSuccessGetMyCategory. With false, it keeps mPage and calls getMyMoreCategoryInfo, whose
     * reply lands in onSuccessGetMyMoreCategory.
     */
    private void getPageData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", mCategory);
        map.put("circle_id", mCircle);
        map.put("order_by", 0);
        map.put("page_no", mPage);
        map.put("page_size", PAGE_SIZE);
        if (isRefresh) {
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

    /**
     * Left empty because replies for this screen arrive through the onSuccessGetMy* callbacks
     * instead.
     */
    @Override
    public void onLoadSuccess(BaseResponse<List<PostBean>> response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<PostBean>> response) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_main_fragment_layout_my;
    }

    /**
     * A failed refresh only ends the spinner in the failed state, leaving mPage and the list
     * unchanged.
     */
    @Override
    public void onFailureGetMyCategory(BaseResponse<List<PostBean>> response) {
        dismissDialog();
        loadCompleted();
        mRefreshLayout.finishRefresh(false);
    }

    /**
     * mPage is not advanced on failure, so the next load-more asks for the same page again.
     */
    @Override
    public void onFailureGetMyMoreCategory(BaseResponse<List<PostBean>> response) {
        mRefreshLayout.finishLoadMore(false);
    }


}
