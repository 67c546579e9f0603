/*
 * Shows a paged list of gold-diamond income or spending records for one type, with a header row
 * that carries the running total. newInstance stores the type in the arguments, onAttach copies it
 * into mType, and initViews builds the pull-to-refresh list before asking the presenter for the
 * first page. The presenter answers through the IView callbacks. First-page results replace the
 * rows and header text, load-more results are appended, and each of the four income-detail
 * callbacks closes the indicators it was started for. mRecycleView and mRefreshLayout must already
 * be bound by IncomeDtailFragment_ViewBinding when initViews runs, because initView dereferences
 * them.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.IncomeDetailBean;
import cn.net.vellazo.world.module.mine.adapter.IncomeDetailAdapter;
import cn.net.vellazo.world.module.mine.mvp.IncomeDetailContacts;
import cn.net.vellazo.world.module.mine.mvp.IncomeDetailPresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.netempty.NetLoadView;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeDtailFragment extends GfanBaseFragment<IncomeDetailContacts.IView, IncomeDetailPresenter>
        implements IncomeDetailContacts.IView {

    /**
     * Bound from the layout by IncomeDtailFragment_ViewBinding, as are mRefreshLayout and
     * mLoadingPager. unbind sets all three back to null, which is why the status helpers below
     * null-check them.
     */
    RecyclerView mRecycleView;
    SmartRefreshLayout mRefreshLayout;
    IncomeDetailAdapter mAdapter;
    /**
     * Filter sent as "type" with every page request. 1 selects the income wording for the header
     * and any other value selects the spending wording. It stays 0 when the fragment was created
     * without arguments.
     */
    private int mType;
    /**
     * Label inside the adapter's header row. It is found in initView rather than bound, so unbind
     * never clears it.
     */
    private TextView tvTotal;
    NetLoadView mLoadingPager;

    /**
     * The fragment lifecycle calls onAttach before any view callback, so mType is already set from
     * the arguments when the view setup requests data.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }
    }

    /**
     * Use this factory instead of the constructor. The type travels in the arguments Bundle, which
     * the framework keeps when it recreates the fragment, and onAttach reads it back.
     */
    public static IncomeDtailFragment newInstance(int type) {
        IncomeDtailFragment fragment = new IncomeDtailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the list first and only then requests data, so the presenter's answer always finds
     * mAdapter and tvTotal in place.
     */
    @Override
    protected void initViews() {
        super.initViews();
        initView();
        getData();
    }

    private void initView() {

        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pull-down reloads from the first page through getData, and pull-up asks the presenter
        // for the next page through getLoadMore.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        // Change animations are turned off so a row rebound in place is redrawn directly instead
        // of cross-fading. The cast is guarded because a custom animator need not be a
        // SimpleItemAnimator.
        RecyclerView.ItemAnimator itemAnimator = mRecycleView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mAdapter = new IncomeDetailAdapter(R.layout.mine_income_detail_item);
        // Stable ids let the RecyclerView match rows across data changes by id, which relies on
        // the adapter's getItemId returning a distinct id per row.
        mAdapter.setHasStableIds(true);
        // The header is inflated with no parent and handed to the adapter, so it scrolls as the
        // first row above the records. tvTotal keeps its label for the success callback.
        View headView = View.inflate(mContext, R.layout.mine_income_detail_total_head, null);
        tvTotal = headView.findViewById(R.id.tv_total_diamond_income_out);
        mAdapter.addHeaderView(headView);
        mRecycleView.setAdapter(mAdapter);
    }


    /**
     * Puts only the type in the map. getLoadMore sends an identical map, so choosing which page to
     * fetch is left entirely to the presenter.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("type", mType);
        mPresenter.getData(map);
    }

    private void getLoadMore() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", mType);
        mPresenter.getMoreData(map);
    }

    @Override
    protected IncomeDetailPresenter initPresenter() {
        return new IncomeDetailPresenter(getContext());
    }

    /**
     * Switches the NetLoadView to its content state. This is skipped once the view has been
     * unbound.
     */
    @Override
    protected void showCompleted() {
        if (mLoadingPager != null) {
            mLoadingPager.success();
        }
    }

    @Override
    protected void showError() {
        if (mLoadingPager != null) {
            mLoadingPager.error();
        }
    }

    public void refreshCompleted() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    public void loadCompleted() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Unlike loadCompleted, this passes false so SmartRefreshLayout shows the load-more as failed.
     */
    public void loadMoreError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * The total is read only from element 0, so each record is expected to carry the same total.
     * For example, mType 1 and a first total of 120 gives "累计收入：120 金钻" (total income). Any other
     * type gives "累计支出：120 金钻" (total spending).
     */
    @Override
    public void onSuccessIncomeDetail(BaseResponse<List<IncomeDetailBean>> data) {
        showCompleted();
        refreshCompleted();
        if (Utils.checkListNotNull(data.getResult())) {
            if (mType == 1) {
                tvTotal.setText("累计收入：" + data.getResult().get(0).getTotalIncomeOrPay() + " 金钻");
            } else {
                tvTotal.setText("累计支出：" + data.getResult().get(0).getTotalIncomeOrPay() + " 金钻");
            }
            mAdapter.setNewData(data.getResult());
        } else {
            showNoData("暂无数据～");
        }
    }

    /**
     * A failed first page leaves the current rows and header unchanged and only stops the loading
     * and refresh indicators.
     */
    @Override
    public void onFailIncomeDetail(BaseResponse<List<IncomeDetailBean>> data) {
        showCompleted();
        refreshCompleted();
    }

    /**
     * The next page is appended after the current rows. An empty page still ends the load-more
     * normally and shows the toast "没有更多数据～" (no more data), so the user can pull up again.
     */
    @Override
    public void onSuccessMoreIncomeDetail(BaseResponse<List<IncomeDetailBean>> data) {
        showCompleted();
        loadCompleted();
        if (Utils.checkListNotNull(data.getResult())) {
            mAdapter.addData(data.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据～");
        }
    }

    /**
     * Closes the load-more spinner through loadCompleted and appends nothing, so the list stays as
     * it was.
     */
    @Override
    public void onFailMoreIncomeDetail(BaseResponse<List<IncomeDetailBean>> data) {
        showCompleted();
        loadCompleted();
    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void onLoadSuccess(BaseResponse data) {

    }

    @Override
    public void onRefreshFail(BaseResponse data) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_dtail;
    }
}
