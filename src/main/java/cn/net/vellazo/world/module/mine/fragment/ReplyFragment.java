/*
 * Shows the signed-in user's replies in a vertical list and opens a reply's URL through the router
 * when its row is tapped. initViews builds the list and its pull handlers, asks the presenter for
 * stored data, which comes back through setCache, and then requests the first page, which comes
 * back through onSuccessReply or onFailureReply. Pulling down repeats getData, and pulling up
 * calls getLoadMore, whose rows are appended in onSuccessReplyMore. Every success or failure
 * callback ends the refresh or load-more animation that started it.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.world.module.circle.adapter.OtherPeppleCircleFmReplyAdapter;
import cn.net.vellazo.world.module.mine.mvp.MineReplyContacts;
import cn.net.vellazo.world.module.mine.mvp.MineReplyPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyFragment extends BaseRecycleViewFragment<MineReplyContacts.IView, MineReplyPresenter, OtherPeppleCircleFmReplyAdapter, CircleOtherPeppleFmReplyBean> implements MineReplyContacts.IView {

    private int mCircleId;

    @Override
    protected MineReplyPresenter initPresenter() {
        return new MineReplyPresenter(getContext());
    }

    @Override
    public void initViews() {
        super.initViews();
        initView();
        // Stored data is requested before the network page. Both results go through setNewData, so
        // whichever of setCache and onSuccessReply arrives later decides what the list shows.
        mPresenter.setCache();
        getData();
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pulling down reloads the first page through getData. Pulling up fetches the next page
        // through getLoadMore.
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
        //界面进来是需要显示加载框
        showLoading();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The RecyclerView then does not pass its scroll events up to nested-scrolling parents.
        mRecyclerView.setNestedScrollingEnabled(false);
        //adapter初始化
        mAdapter = new OtherPeppleCircleFmReplyAdapter(R.layout.reply_fm_adapter_item);

        //适配器设置
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        // All three filters are sent as the string "0". The map has no page field, so the only
        // difference between a first-page request and a load-more request is which presenter
        // method receives it.
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        mPresenter.getReplyData(map);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        // Same fixed filters as getData; the presenter method alone marks this as a next-page
        // request.
        mPresenter.getReplyMoreData(map);


    }

    @Override
    public void onSuccessReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> enity) {
        showCompleted();
        // The refresh layout may already be gone by the time a response arrives, so it is
        // null-checked before the animation is stopped.
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        // If the check fails, the adapter keeps whatever rows it already had and the empty-state
        // message is shown over them.
        if (Utils.checkListNotNull(enity.getResult())) {
            mAdapter.setNewData(enity.getResult());
            // The listener is set again on every full load. It captures this response's list, so a
            // tapped position is looked up in the rows that were set here.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                RouterUtils.getInstance().intentPage(enity.getResult().get(position).getUrl());
            });

        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailureReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> circleOtherPeppleFmReplyEnity) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        // The server's error text from the response is shown unchanged as a toast.
        ToastUtil.showToast(mContext, circleOtherPeppleFmReplyEnity.getErrorMsg());
    }

    @Override
    public void onSuccessReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> enity) {
        showCompleted();
        if (null != mRefreshLayout) {
            // Pages loaded with pull-up end the load-more footer, not the refresh header.
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(enity.getResult())) {
            // Rows are appended after the existing ones. An empty page is treated as the end of
            // the list: a "no more data" toast appears and the current rows stay.
            mAdapter.addData(enity.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailureReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> circleOtherPeppleFmReplyEnity) {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
        // Unlike the other callbacks, this one does not call showCompleted.
        ToastUtil.showToast(mContext, circleOtherPeppleFmReplyEnity.getErrorMsg());
    }

    @Override
    public void setCache(List<CircleOtherPeppleFmReplyBean> enity) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        // The stored list follows the same rules as onSuccessReply: a non-empty list replaces the
        // rows and rebinds clicks to itself, and otherwise the empty-state message is shown.
        if (Utils.checkListNotNull(enity)) {
            mAdapter.setNewData(enity);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                RouterUtils.getInstance().intentPage(enity.get(position).getUrl());
            });
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse bean) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshError(String error) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, error);
    }

    @Override
    public void onLoadSuccess(BaseResponse o) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadError(String error) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, error);
    }

    @Override
    public int getLayoutId() {
        // The layout must provide the mRecyclerView and mRefreshLayout that the base class exposes
        // and initView configures.
        return R.layout.mine_reply_fragment;
    }
}
