/*
 * Fragment counterpart of the refreshable-list base. init sets the RecyclerView adapter and routes
 * refresh and load-more gestures to getData and getLoadMore, and subclasses feed each result to
 * setData. Unlike the activity version, a refresh resets the no-more-data flag, an empty refresh
 * keeps the list when the adapter has header views, and an empty load-more page only sets
 * no-more-data. Error paths end the animations and show the error view only when nothing is
 * listed, except onRefreshError, which shows it regardless.
 */
package cn.net.vellazo.world.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BaseRecycleViewFragment<V extends BaseMvp.BaseView, P extends BaseMvp.RxPresenter<V>,
        T2 extends BaseQuickAdapter, T3>
        extends GfanBaseFragment<V, P> {


    /**
     * Filled by BaseRecycleViewFragment_ViewBinding from the inflated layout; flHeader may be null
     * because its view is optional.
     */
    public SmartRefreshLayout mRefreshLayout;
    protected FrameLayout mFlBottom;
    protected FrameLayout flHeader;
    public RecyclerView mRecyclerView;
    public T2 mAdapter;

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
    }

    public void init(T2 adapter) {
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_recycler_activity;
    }

    @Override
    public void getData() {

    }

    public void getLoadMore() {

    }


    public void setData(boolean isLoadMore, boolean isTop, BaseResponse<List<T3>> mBaseResponse) {
        dismissDialog();
        refreshCompleted();
        showCompleted();
        if (!isLoadMore) {
            // Clears a no-more-data flag left by an earlier empty page, so load-more works again
            // after each refresh.
            mRefreshLayout.setNoMoreData(false);
            if (mBaseResponse.getResult() == null || mBaseResponse.getResult().size() == 0) {
                // When the adapter has header views, an empty result leaves everything in place,
                // so for example a header with zero items stays visible; otherwise items are
                // cleared, load-more is disabled and the no-data view is shown.
                if (mAdapter == null || mAdapter.getHeaderLayoutCount() <= 0) {
                    if (mAdapter != null) {
                        mAdapter.clean();
                    }
                    mRefreshLayout.setNoMoreData(true);
                    showNoData(getString(R.string.load_no_data));
                }
                return;
            }
            if (isTop) {
                if (Utils.checkListNotNull(mAdapter.getData())) {
                    mAdapter.addData(0, mBaseResponse.getResult());
                } else {
                    mAdapter.setNewData(mBaseResponse.getResult());
                }
            } else {
                // A normal refresh replaces all items with the new page.
                mAdapter.setNewData(mBaseResponse.getResult());
            }
        } else {
            // The load-more animation ends first; an empty page then sets no-more-data so no
            // further pages are requested.
            loadCompleted();
            if (mBaseResponse.getResult() != null && mBaseResponse.getResult().size() > 0) {
                mAdapter.addData(mBaseResponse.getResult());
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }

    }

    public void refreshCompleted() {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    public void loadCompleted() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(true);
        }
    }

    public void loadMoreError() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(false);
        }
    }


    protected void setError() {
        refreshCompleted();
        dismissDialog();
        // Items already shown stay visible, and the error view appears only when the list is
        // empty.
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            showCompleted();
        } else {
            showError();
        }
    }

    public void onLoadError(String mBaseResponse) {
        loadMoreError();
    }

    @Override
    public void onError(String msg, boolean isHttpRequest) {
        super.onError(msg, isHttpRequest);
        refreshCompleted();
        // Both animations are ended because the error may come from either a refresh or a
        // load-more request.
        loadCompleted();
        setError();
    }


    public void onRefreshFail(BaseResponse data) {
        dismissDialog();
        refreshCompleted();
        if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
            showError();
        }
    }


    @Override
    public void onRefreshError(String msg) {
        refreshCompleted();
        showError();
    }

}
