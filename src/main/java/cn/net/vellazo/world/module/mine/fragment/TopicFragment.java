/*
 * Lists the user's topics in a vertical list and opens a topic's main page, by its id, when its
 * row is tapped. initViews sets up the list and pull handlers, asks the presenter for stored data,
 * which is delivered to setCache, and then requests the first page, which arrives in
 * onSuccessGetTopicDataList or onFailureGetTopicDataList. Pulling down repeats getData. Pulling up
 * calls getLoadMore, and its rows are appended in onSuccessGetMoreTopicDataList. Each callback
 * stops the refresh or load-more animation that matches it.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MineIssueTopicBean;
import cn.net.vellazo.world.module.mine.adapter.TopicAdapter;
import cn.net.vellazo.world.module.mine.mvp.TopicFragmentContacts;
import cn.net.vellazo.world.module.mine.mvp.TopicFragmentPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class TopicFragment extends BaseRecycleViewFragment<TopicFragmentContacts.IView, TopicFragmentPresenter, TopicAdapter, MineIssueTopicBean> implements TopicFragmentContacts.IView {

    /**
     * This field hides the adapter field inherited from the base class. initView assigns only this
     * one, and every method here reads this one.
     */
    private TopicAdapter mAdapter;

    /**
     * Holds the index of the most recently tapped row; it is written in both click listeners.
     */
    private int positionIndex;

    @Override
    protected TopicFragmentPresenter initPresenter() {
        return new TopicFragmentPresenter(getContext());
    }

    @Override
    public void initViews() {
        super.initViews();
        initView();
        // Stored data is requested before the network page. Both go through setNewData, so the
        // later of setCache and onSuccessGetTopicDataList decides the rows shown.
        mPresenter.setCache();
        getData();
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pulling down calls getData for the first page. Pulling up calls getLoadMore for the next
        // page.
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
        //设置adapter
        mAdapter = new TopicAdapter(R.layout.topic_adapter_item);
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);
        // The RecyclerView then does not forward scroll events to nested-scrolling parents.
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public void getData() {
        super.getData();
        // The request map is empty. The first-page and next-page requests differ only in which
        // presenter method is called.
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getTopicDataList(map);

    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, String> map = new HashMap<>();
        // The map is empty here too, so any page position is not carried in this map.
        mPresenter.getMoreTopicDataList(map);
    }

    @Override
    public void onSuccessGetTopicDataList(BaseResponse<List<MineIssueTopicBean>> enity) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        // If the check fails, the current rows stay and the empty-state message is shown.
        if (Utils.checkListNotNull(enity.getResult())) {
            mAdapter.setNewData(enity.getResult());
            // The listener is rebound on every full load and captures this response's list. A
            // tapped position is turned into that item's id, for example position 2 gives the id
            // of the third topic in this list.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                positionIndex = position;
                int id = enity.getResult().get(position).getId();
                RouterUtils.getInstance().gotoTopicMainPage(id);
            });
        } else {
            showNoData("暂无数据");
        }

    }

    @Override
    public void onFailureGetTopicDataList(BaseResponse<List<MineIssueTopicBean>> enity) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        // The response's error text is shown unchanged as a toast.
        ToastUtil.showToast(mContext, enity.getErrorMsg());
    }

    @Override
    public void onSuccessGetMoreTopicDataList(BaseResponse<List<MineIssueTopicBean>> enity) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(enity.getResult())) {
            // Rows are appended. An empty page means there is nothing further: a "no more data"
            // toast appears and the rows stay.
            mAdapter.addData(enity.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailureGetMoreTopicDataList(BaseResponse<List<MineIssueTopicBean>> enity) {
        // This failure path does not call showCompleted.
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, enity.getErrorMsg());
    }

    @Override
    public void setCache(List<MineIssueTopicBean> enity) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        // The stored list is handled like a first-page success: it replaces the rows and rebinds
        // clicks to itself, or the empty-state message is shown.
        if (Utils.checkListNotNull(enity)) {
            mAdapter.setNewData(enity);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                positionIndex = position;
                int id = enity.get(position).getId();
                RouterUtils.getInstance().gotoTopicMainPage(id);
            });
        } else {
            showNoData("暂无数据");
        }

    }

    /**
     * Nothing on this screen changes when an unfollow succeeds.
     */
    @Override
    public void onSuccessUnFollowTopic(BaseResponse bean) {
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
        return R.layout.mine_topic_fragment;
    }
}
