/*
 * Shows the signed-in user's orders in a pull-to-refresh list and lets the user claim gold for an
 * order. A pull-down refresh or the first load calls getData, which asks OrderPresenter for orders
 * without the load-more flag, and a pull-up asks with it; the presenter answers through
 * onOkGetAllOrder or onNotOkGetAllOrder, passing that flag back so the list is replaced or
 * appended. Tapping an order's claim button goes through the adapter callback to receiveGold,
 * whose result updates that order's row through OrderUtils.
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

public class AllOrderFragment extends GfanBaseFragment<OrderContacts.IView, OrderPresenter> implements OrderContacts.IView {

    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    OrderAdapter orderAdapter;

    /**
     * Order filter sent with every list request; nothing in this class changes it, so it stays 0.
     */
    private int status = 0;

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initViews() {
        super.initViews();
        refreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.getAllOrder(status, true);
            }
        });
        // The adapter reports a claim tap with the order id and its source, and both go into the
        // request map.
        orderAdapter = new OrderAdapter(new OrderAdapter.CallBack() {
            @Override
            public void clickBack(int orderId, int orderSource) {
                // The progress dialog opened here is closed by whichever gold callback answers,
                // success or failure.
                showDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("id", orderId);
                map.put("orderSource", orderSource);
                // orderId is passed again beside the map so the success callback knows which row
                // to update.
                mPresenter.receiveGold(map, orderId);
            }
        });
        rvAllOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvAllOrder.setAdapter(orderAdapter);
        // Every row gets 10dp side margins and a 6dp bottom gap; only position 0 also gets a 6dp
        // top gap, so the top edge and each gap between rows are both 6dp.
        rvAllOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ScreenTools.dip2px(getActivity(), 10);
                outRect.right = ScreenTools.dip2px(getActivity(), 10);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenTools.dip2px(getActivity(), 6);
                }
                outRect.bottom = ScreenTools.dip2px(getActivity(), 6);
            }
        });
        // Starts the first page once the listeners and adapter are in place, so the reply has an
        // adapter to fill.
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getAllOrder(status, false);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String message) {

    }

    /**
     * Both refresh and load-more animations are stopped whichever one was running, because the
     * reply only says which kind of request it was.
     */
    @Override
    public void onOkGetAllOrder(List<OrderBean> beans, boolean loadMore) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showCompleted();
        // A load-more reply with no orders appends nothing and shows no message; only an empty
        // first-page reply shows the empty state.
        if (loadMore) {
            if (Utils.checkListNotNull(beans)) {
                orderAdapter.addData(beans);
            }
        } else {
            if (Utils.checkListNotNull(beans)) {
                orderAdapter.setNewData(beans);
            } else {
                showNoData("暂无订单");
            }
        }
    }

    @Override
    public void onNotOkGetAllOrder(String msg, boolean loadMore) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showCompleted();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onOkReceiveGold(Integer goldBalance, int orderId) {
        dismissDialog();
        // Passes the new balance and the order id to OrderUtils, which updates that order's row
        // through the adapter.
        OrderUtils.refreshRlBottom(mContext, orderAdapter, goldBalance, orderId);
    }

    @Override
    public void onNotOkReceiveGold(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }
}
