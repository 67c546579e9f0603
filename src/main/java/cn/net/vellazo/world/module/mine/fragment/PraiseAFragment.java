/*
 * Shows a list of PraiseAFragmentBean items in a vertical RecyclerView, loaded through
 * MineIssuePresenter. initViews sets up the refresh layout and adapter, asks the presenter for
 * cached data, then requests the first page. The presenter answers through the IView callbacks:
 * first-page results replace the adapter contents and load-more results are appended.
 * Pull-to-refresh re-runs getData and pull-up runs getLoadMore. The collect-list and user-circle
 * callbacks required by MineIssueContacts.IView are left empty here.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.IssueCollectBean;
import cn.net.vellazo.world.bean.PraiseAFragmentBean;
import cn.net.vellazo.world.module.mine.adapter.PraiseAAdapter;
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

public class PraiseAFragment extends BaseRecycleViewFragment<MineIssueContacts.IView, MineIssuePresenter, PraiseAAdapter, PraiseAFragmentBean> implements MineIssueContacts.IView {


    /**
     * Sent as "circle_id" in both the first-page and load-more requests.
     */
    private int mCircleId;
    /**
     * Created in initView. It must exist before any presenter callback runs, because every
     * callback writes into it.
     */
    private PraiseAAdapter mAdapter;

    @Override
    public void initViews() {
        super.initViews();
        // Runs before setCache and getData because their callbacks call mAdapter methods. In the
        // reverse order the field would still be null when they are called.
        initView();
        // Cached items can appear first. The network answer to getData then replaces them through
        // onSuccessMyPriseA.
        mPresenter.setCache();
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
        // The loading state stays until a callback calls showCompleted.
        showLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new PraiseAAdapter(R.layout.circle_style_geneary_img);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void getData() {
        // The request parameters match getLoadMore exactly. The presenter tells first page from
        // next page only by which method is called.
        super.getData();
        Map<String, String> map = new HashMap<>();
        map.put("circle_id", String.valueOf(mCircleId));
        map.put("order_by", String.valueOf(0));
        mPresenter.getMyPraiseA(map);

    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = new HashMap<>();
        map.put("circle_id", String.valueOf(mCircleId));
        map.put("order_by", String.valueOf(0));
        mPresenter.getMyPraiseAMore(map);

    }

    @Override
    protected MineIssuePresenter initPresenter() {
        return new MineIssuePresenter(getContext());
    }

    @Override
    public void onSuccessMyPriseA(final BaseResponse<List<PraiseAFragmentBean>> enity) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // A null or empty result falls to the empty state instead of clearing the list through
        // setNewData.
        if (Utils.checkListNotNull(enity.getResult())) {
            mAdapter.setNewData(enity.getResult());
            // The listener is re-registered with each successful refresh. Its position indexes the
            // list captured from this response.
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
    public void onFailureMyPriseA(BaseResponse<List<PraiseAFragmentBean>> enity) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // On failure the items already shown stay in place. Only the error message is toasted.
        ToastUtil.showToast(mContext, enity.getErrorMsg());
    }

    @Override
    public void onSuccessMyPriseAMore(final BaseResponse<List<PraiseAFragmentBean>> enity) {
        showCompleted();
        if (mRefreshLayout != null) {
            // finishLoadMore, not finishRefresh, is called here because this answers the pull-up
            // gesture.
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(enity.getResult())) {
            // The items are appended to what is already shown. An empty page leaves the list as it
            // is and only shows a toast.
            mAdapter.addData(enity.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }

    }

    @Override
    public void onFailureMyPriseAMore(BaseResponse<List<PraiseAFragmentBean>> enity) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, enity.getErrorMsg());
    }

    /**
     * This callback and the three after it belong to the shared interface's collect-list flow and
     * do nothing on this screen.
     */
    @Override
    public void onFailureCollectFmDate(BaseResponse<List<IssueCollectBean>> enity) {

    }

    @Override
    public void onSuccessCollectFmDate(BaseResponse<List<IssueCollectBean>> enity) {


    }

    @Override
    public void onFailureCollectFmMoreData(BaseResponse<List<IssueCollectBean>> enity) {

    }

    @Override
    public void onSuccessCollectFmMoreDate(BaseResponse<List<IssueCollectBean>> enity) {

    }

    /**
     * Follows the same steps as onSuccessMyPriseA, but for a list the presenter supplies from its
     * cache. The click listener indexes this cached list.
     */
    @Override
    public void setCache(final List<PraiseAFragmentBean> data) {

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


    /**
     * Empty, because this screen shows no collect data.
     */
    @Override
    public void setCacheCollectFmData(List<IssueCollectBean> data, List<IssueCollectBean> morelist) {


    }

    /**
     * This callback and the three below only end the refresh spinner. The error variants also
     * toast the message they receive.
     */
    @Override
    public void onRefreshSuccess(BaseResponse enity) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onRefreshError(String enity) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, enity);
    }


    @Override
    public void onSuccessUserInfoCircle(BaseResponse<List<CircleOtherPeopleCircleDataBean>> enity) {

    }

    @Override
    public void onLoadError(String enity) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, enity);
    }

    @Override
    public void onLoadSuccess(BaseResponse enity) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public int getLayoutId() {
        // The layout shown by this fragment. It is read through getLayoutId.
        return R.layout.mine_praise_fragment;
    }
}
