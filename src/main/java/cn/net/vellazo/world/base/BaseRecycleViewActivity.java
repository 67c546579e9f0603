/*
 * Base activity for a refreshable list, in which a SmartRefreshLayout wraps a RecyclerView. init
 * sets the adapter and routes pull-to-refresh to getData and load-more to getLoadMore. Subclasses
 * fetch pages and pass each result to setData, which hides the loading dialog, ends the refresh
 * animation and then replaces, prepends or appends items. Error callbacks end the refresh and show
 * the error view only when the list holds no items, so rows already shown stay visible after a
 * failed request.
 */
package cn.net.vellazo.world.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * T2 is the adapter type and T3 the item type of each page passed to setData.
 */
public abstract class BaseRecycleViewActivity<V extends BaseMvp.BaseView, P extends BaseMvp.RxPresenter<V>,
        T2 extends BaseQuickAdapter, T3>
        extends GfanBaseActivity<V, P> {


    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.viewLineParent)
    public View viewLineParent;
    @Nullable
    @BindView(R.id.flHeader)
    public FrameLayout mFlHeader;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Assigned by subclasses; setData calls it without a null check on non-empty results, so it
     * must be set before the first page arrives.
     */
    public T2 mAdapter;

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
    }

    /**
     * The adapter goes to the RecyclerView only and is not stored in mAdapter, which subclasses
     * assign themselves.
     */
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
        // An empty refresh result shows the no-data view and returns without touching the adapter,
        // so any items already present remain in it.
        if (!isLoadMore) {
            if (mBaseResponse.getResult() == null || mBaseResponse.getResult().size() == 0) {
                showNoData(getString(R.string.load_no_data));
                return;
            }
            // isTop prepends new items; an empty list takes them as its data.
            if (isTop) {
                if (Utils.checkListNotNull(mAdapter.getData())) {
                    mAdapter.addData(0, mBaseResponse.getResult());
                } else {
                    mAdapter.setNewData(mBaseResponse.getResult());
                }
            } else {
                // A normal refresh clears the old items, then the new page replaces them.
                mAdapter.clean();
                mAdapter.setNewData(mBaseResponse.getResult());
            }
        } else {
            dismissDialog();
            // On load-more with an empty adapter and an empty page the no-data view is shown.
            if ((mAdapter == null || mAdapter.getData().size() <= 0)
                    && (mBaseResponse.getResult() == null || mBaseResponse.getResult().size() == 0)) {
                if (mAdapter != null) {
                    mAdapter.clean();
                }
                // Uses a fixed literal message rather than the load_no_data string resource used
                // on refresh.
                showNoData("\u6682\u65e0\u6570\u636e");
            }
            // A non-empty page is appended and the load-more animation ends; an empty page marks
            // no more data instead. For example, with 20 items shown, a 10-item page leaves 30,
            // and a later 0-item page finishes loading with no more data.
            if (mBaseResponse.getResult() != null && mBaseResponse.getResult().size() > 0) {
                mAdapter.addData(mBaseResponse.getResult());
                loadCompleted();
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                return;
            }
        }
    }

    public void refreshCompleted() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    public void loadCompleted() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    public void loadMoreError() {
        dismissDialog();
        if (mRefreshLayout != null) {
            // false marks the load-more attempt as unsuccessful rather than completed.
            mRefreshLayout.finishLoadMore(false);
        }
    }

    public void onLoadError(BaseResponse mBaseResponse) {
        loadMoreError();
    }

    @Override
    public void onError(String msg, boolean isHttpRequest) {
        super.onError(msg, isHttpRequest);
        refreshCompleted();
        if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
            showError();
        }
    }


    @Override
    public void onRefreshFail(BaseResponse data) {
        super.onRefreshFail(data);
        refreshCompleted();
        if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
            showError();
        }
    }


    /**
     * Unlike onError and onRefreshFail, this shows the error view even when items are already
     * listed.
     */
    public void onRefreshError(String msg) {
        refreshCompleted();
        showError();
    }

}
