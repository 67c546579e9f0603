/*
 * Shows the replies of one other user in a pull-to-refresh list. initViews reads the user id from
 * the arguments and builds the list. It then asks the presenter for cached entries and sends a
 * first request. Pull-to-refresh sends the same request again, and load-more sends the same
 * parameters to the presenter's more-data call; no page number is sent from here. The presenter
 * answers through the IView callbacks below. Each callback ends the refresh or load indicator,
 * replaces or appends the adapter's rows, and points row clicks at each entry's URL.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.world.module.circle.adapter.OtherPeppleCircleFmReplyAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleOtherPeppleReplyFmContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleOtherPeppleReplyFmPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherPeppleReplyFragment extends BaseRecycleViewFragment<CircleOtherPeppleReplyFmContacts.IView, CircleOtherPeppleReplyFmPresenter, OtherPeppleCircleFmReplyAdapter, CircleOtherPeppleFmReplyBean> implements CircleOtherPeppleReplyFmContacts.IView {
    private OtherPeppleCircleFmReplyAdapter mAdapter;
    /**
     * Stays 0 when the fragment has no arguments bundle, and becomes -1 when the bundle lacks
     * "otherId"; either value is sent as "uid" unchanged.
     */
    private int mOtherId;//点击的别人的id

    @Override
    protected CircleOtherPeppleReplyFmPresenter initPresenter() {
        return new CircleOtherPeppleReplyFmPresenter(this.getContext());
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOtherId = bundle.getInt("otherId", -1);
        }
        // The adapter is built before any presenter call because setCacheReplyData and
        // onSuccessReplyMore use mAdapter without a null check.
        initView();
        // The cache step runs before the network request, so cached rows can appear first and are
        // then replaced when onSuccessReply sets new data.
        mPresenter.setCache();
        getDataList();
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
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
        showLoading();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Turning off nested scrolling stops the RecyclerView from taking part in nested scroll
        // with a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The null check keeps an existing adapter, and its rows, if initViews runs again on the
        // same instance.
        if (mAdapter == null) {
            mAdapter = new OtherPeppleCircleFmReplyAdapter(R.layout.reply_fm_adapter_item);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the same map as getData but skips super.getData(); the category, circle and order
     * values are fixed at 0, so only "uid" changes the request.
     */
    private void getDataList() {
        Map<String, String> param = new HashMap<>();
        param.put("category_id", String.valueOf(0));
        param.put("circle_id", String.valueOf(0));
        param.put("order_by", String.valueOf(0));
        param.put("uid", String.valueOf(mOtherId));
        mPresenter.getReplyData(param);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> param = new HashMap<>();
        param.put("category_id", String.valueOf(0));
        param.put("circle_id", String.valueOf(0));
        param.put("order_by", String.valueOf(0));
        param.put("uid", String.valueOf(mOtherId));
        mPresenter.getReplyData(param);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> param = new HashMap<>();
        param.put("category_id", String.valueOf(0));
        param.put("circle_id", String.valueOf(0));
        param.put("order_by", String.valueOf(0));
        param.put("uid", String.valueOf(mOtherId));
        // The map matches the refresh request exactly, so which rows come next depends on the
        // presenter.
        mPresenter.getReplyMoreData(param);
    }

    @Override
    public int getLayoutId() {
        return R.layout.other_pepple_post_fragment;
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onRefreshError(String errorMsg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, errorMsg);

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadError(String errorMsg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, errorMsg);
    }


    @Override
    public void onSuccessReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> enity) {
        if (mAdapter == null) {
            mAdapter = new OtherPeppleCircleFmReplyAdapter(R.layout.reply_fm_adapter_item);
        }
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // When the list passes the check, the rows are replaced; otherwise the no-data view is
        // shown and the old rows stay in the adapter.
        if (Utils.checkListNotNull(enity.getResult())) {

            mAdapter.setNewData(enity.getResult());
            // The listener reads from this response's list by position, and it is replaced on
            // every successful load so clicks index the list that was last set.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().intentPage(enity.getResult().get(position).getUrl());
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailureReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> replyBeanBaseResponse) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, replyBeanBaseResponse.getErrorMsg());
    }

    @Override
    public void onSuccessReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            // New rows are appended after the current ones; an empty or failed check only shows a
            // toast and leaves the rows unchanged.
            mAdapter.addData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailureReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
        // Only the load-more indicator is finished here, so a refresh in progress is not affected.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());

    }
    @Override
    public void setCacheReplyData(List<CircleOtherPeppleFmReplyBean> replyBeans) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(replyBeans)) {
            mAdapter.setNewData(replyBeans);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().intentPage(replyBeans.get(position).getUrl());
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }
}
