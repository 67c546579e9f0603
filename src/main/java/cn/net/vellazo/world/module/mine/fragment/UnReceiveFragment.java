/*
 * Presents a refreshable, paged order list for one fixed status code and forwards a row's callback
 * as a gold-receive request. initViews attaches the refresh header, the refresh and load-more
 * handlers, the adapter and the row spacing, then calls getData. Every list request is
 * OrderPresenter.getAllOrder with status plus a load-more flag, and the answers arrive in the
 * OrderContacts.IView callbacks. Those callbacks end the refresh animations and write into
 * orderAdapter, which the receive-gold success path also uses.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.module.mine.OrderUtils;
import cn.net.vellazo.world.module.mine.adapter.OrderAdapter;
import cn.net.vellazo.world.module.mine.mvp.OrderContacts;
import cn.net.vellazo.world.module.mine.mvp.OrderPresenter;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnReceiveFragment extends GfanBaseFragment<OrderContacts.IView, OrderPresenter> implements OrderContacts.IView {

    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The status argument passed to getAllOrder on every request, whether a reload or a next page.
     */
    private int status = 2;

    OrderAdapter orderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        refreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Refreshing calls getData, so it follows the same path as the initial load, with
        // isLoadMore false.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Nothing here counts pages; the true flag alone marks a next-page request, and
                // its rows are appended in onOkGetAllOrder.
                mPresenter.getAllOrder(status, true);
            }
        });

        orderAdapter = new OrderAdapter(new OrderAdapter.CallBack() {
            @Override
            public void clickBack(int position, int id) {
                // The dialog opened here is closed in both receive-gold callbacks. The request map
                // carries the callback's position as "id" and its id as "orderSource", with
                // position also handed over as the second argument.
                showDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("id", position);
                map.put("orderSource", id);
                mPresenter.receiveGold(map, position);
            }
        });
        rvAllOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvAllOrder.setAdapter(orderAdapter);
        // Side margins are 10 dp and every row gets 6 dp below; only adapter position 0 gets 6 dp
        // above too. Since super resets outRect to zero, the other rows have top 0 and neighbours
        // end up 6 dp apart.
        rvAllOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ScreenTools.dip2px(getActivity(), 10);
                outRect.right = ScreenTools.dip2px(getActivity(), 10);
                // For a view not bound to an adapter position, getChildAdapterPosition gives
                // NO_POSITION (-1), so no top gap is added.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenTools.dip2px(getActivity(), 6);
                }
                outRect.bottom = ScreenTools.dip2px(getActivity(), 6);
            }
        });

        // Must follow setAdapter, because the success callback puts rows into orderAdapter.
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // Loads the first page with isLoadMore false; a success replaces whatever the adapter
        // holds.
        mPresenter.getAllOrder(status, false);
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void onOkGetAllOrder(List<OrderBean> results, boolean isLoadMore) {
        // Finishing both indicators covers whichever request is running, because both kinds share
        // this callback.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showCompleted();
        // For load-more, results that checkListNotNull rejects leave the list untouched with no
        // empty state. For a reload they show the empty-state text, and setNewData is skipped, so
        // older rows are not removed.
        if (isLoadMore) {
            if (Utils.checkListNotNull(results)) {
                orderAdapter.addData(results);
            }
        } else {
            if (Utils.checkListNotNull(results)) {
                orderAdapter.setNewData(results);
            } else {
                showNoData("暂无订单");
            }
        }
    }

    @Override
    public void onNotOkGetAllOrder(String message, boolean isLoadMore) {
        // Failure handling does not look at isLoadMore: the indicators stop, the message is
        // toasted and the rows stay.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showCompleted();
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onOkReceiveGold(Integer goldCount, int id) {
        dismissDialog();
        // OrderUtils.refreshRlBottom receives the adapter, the gold count and id; this fragment
        // touches no row itself.
        OrderUtils.refreshRlBottom(mContext, orderAdapter, goldCount, id);
    }

    @Override
    public void onNotOkReceiveGold(String message) {
        dismissDialog();
        ToastUtil.showToast(mContext, message);
    }
}
