/*
 * Lists the posts a user has collected, with pull-to-refresh and load-more. The user id comes in
 * through the arguments Bundle written by newInstance and is read back in initViews. Startup first
 * asks the presenter for cached data, answered in setCacheCollectFmData, and then requests fresh
 * data with getData. Fresh results arrive in onSuccessCollectFmDate, which replaces the list, or
 * in onSuccessCollectFmMoreDate, which appends to it. Tapping a row opens the item's url through
 * RouterUtils.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.IssueCollectBean;
import cn.net.vellazo.world.bean.PraiseAFragmentBean;
import cn.net.vellazo.world.module.mine.adapter.CollectFmAdapter;
import cn.net.vellazo.world.module.mine.mvp.MineIssueContacts;
import cn.net.vellazo.world.module.mine.mvp.MineIssuePresenter;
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

public class CollectFragment extends BaseRecycleViewFragment<MineIssueContacts.IView, MineIssuePresenter, CollectFmAdapter, IssueCollectBean> implements MineIssueContacts.IView {


    /**
     * Id of the user whose collection is shown; it stays 0 when the fragment was created without
     * arguments.
     */
    private long uid;

    public CollectFragment() {
    }

    @Override
    protected MineIssuePresenter initPresenter() {
        return new MineIssuePresenter(getContext());
    }

    /**
     * Use this instead of the bare constructor so the uid survives in the arguments Bundle when
     * the system re-creates the fragment.
     */
    public static CollectFragment newInstance(long param1) {
        CollectFragment fragment = new CollectFragment();
        Bundle args = new Bundle();
        args.putLong("uid", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Views are set up before uid is read, and uid is read before getData, because getData
        // puts uid into the request.
        initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            uid = arguments.getLong("uid");
        }
        // The cached list is requested before the network request, so stored items can show while
        // fresh data loads.
        mPresenter.setCacheMyCollectData();
        getData();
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
        // The loading state shown here is cleared by showCompleted in the data callbacks.
        showLoading();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is kept if it already exists, so running this again reuses the rows it
        // already holds.
        if (mAdapter == null) {
            mAdapter = new CollectFmAdapter(R.layout.circle_style_geneary_img);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getData() {
        super.getData();
        // circle_id and order_by are always sent as "0", so no circle filter or ordering choice
        // comes from this screen.
        Map<String, String> data = new HashMap<>();
        data.put("circle_id", String.valueOf(0));
        data.put("order_by", String.valueOf(0));
        data.put("uid", String.valueOf(uid));
        mPresenter.getMyCollectData(data);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        // Sends the same three keys as getData, with no page number added in this class, through
        // the separate load-more request.
        Map<String, String> data = new HashMap<>();
        data.put("circle_id", String.valueOf(0));
        data.put("order_by", String.valueOf(0));
        data.put("uid", String.valueOf(uid));
        mPresenter.getMyCollectMoreData(data);
    }

    @Override
    public void onSuccessCollectFmDate(BaseResponse<List<IssueCollectBean>> baseResponse) {
        if (mAdapter == null) {
            mAdapter = new CollectFmAdapter(R.layout.circle_style_geneary_img);
        }
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // A non-empty result replaces the whole list; a null or empty result shows the empty-state
        // message instead.
        if (Utils.checkListNotNull(baseResponse.getResult())) {
            mAdapter.setNewData(baseResponse.getResult());
            // The click listener is set again on each refresh and reads the url at the clicked
            // position from this response's list.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().intentPage(baseResponse.getResult().get(position).getUrl());
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onSuccessMyPriseA(BaseResponse<List<PraiseAFragmentBean>> response) {

    }

    @Override
    public void onSuccessMyPriseAMore(BaseResponse<List<PraiseAFragmentBean>> response) {

    }

    @Override
    public void onFailureMyPriseA(BaseResponse<List<PraiseAFragmentBean>> response) {

    }

    @Override
    public void onFailureMyPriseAMore(BaseResponse<List<PraiseAFragmentBean>> response) {

    }

    @Override
    public void onFailureCollectFmDate(BaseResponse<List<IssueCollectBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // On failure the current rows stay and only the server's error message is shown.
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessCollectFmMoreDate(BaseResponse<List<IssueCollectBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        // An empty load-more page leaves the list as it is and shows a no-more-data toast.
        if (Utils.checkListNotNull(response.getResult())) {
            mAdapter.addData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailureCollectFmMoreData(BaseResponse<List<IssueCollectBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void setCache(List<PraiseAFragmentBean> praiseAFragmentBeans) {

    }

    @Override
    public void setCacheCollectFmData(List<IssueCollectBean> data, List<IssueCollectBean> list) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(data)) {
            mAdapter.setNewData(data);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().intentPage(data.get(position).getUrl());
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onSuccessUserInfoCircle(BaseResponse<List<CircleOtherPeopleCircleDataBean>> listInfoResponse) {

    }

    /**
     * These generic refresh and load callbacks only end the loading state and the refresh
     * animation, and show a message on error.
     */
    @Override
    public void onRefreshSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshError(String message) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadError(String message) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_collect_fragment;
    }

}
