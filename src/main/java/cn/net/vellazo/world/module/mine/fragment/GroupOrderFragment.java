/*
 * Lists orders of one status with pull-to-refresh and load-more, and lets the user claim gold on
 * an order. ARouter injection sets status from the fragment's arguments before status is used. The
 * presenter is then asked for cached orders and for the first page. Order results come back
 * through onOkGetAllOrder, which replaces the list on refresh and appends on load-more. Gold
 * claims go through receiveGold and onOkReceiveGold. The fragment keeps no page counter; it only
 * tells the presenter whether a request is a load-more.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupOrderFragment extends GfanBaseFragment<OrderContacts.IView, OrderPresenter> implements OrderContacts.IView {


    /**
     * Both views are assigned by GroupOrderFragment_ViewBinding and set back to null by its
     * unbind.
     */
    RecyclerView rvAllOrder;
    SmartRefreshLayout refreshLayout;

    /**
     * Order status filter, filled from the "status" argument by the ARouter injection in
     * initViews; it stays 0 until then.
     */
    int status;

    OrderAdapter orderAdapter;

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter(mContext);
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Must run before getCache and getAllOrder below, because both pass status.
        ARouter.getInstance().inject(this);
        refreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true marks the request as an append; the fragment keeps no page number of its
                // own.
                mPresenter.getAllOrder(status,true);
            }
        });

        // clickBack receives the order id and its source. The id goes into the request map and is
        // also passed as a separate argument, so onOkReceiveGold gets it back and can find that
        // order.
        orderAdapter = new OrderAdapter(new OrderAdapter.CallBack() {
            @Override
            public void clickBack(int integer,int orderSource) {
                // The dialog is closed by either onOkReceiveGold or onNotOkReceiveGold.
                showDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("id", integer);
                map.put("orderSource", orderSource);
                mPresenter.receiveGold(map, integer);
            }

        });
        rvAllOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvAllOrder.setAdapter(orderAdapter);
        rvAllOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets 10dp on both sides and 6dp below. Only the first row also gets 6dp
                // above, so the gap between rows is 6dp rather than 12dp.
                outRect.left = ScreenTools.dip2px(getActivity(), 10);
                outRect.right = ScreenTools.dip2px(getActivity(), 10);
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.top = ScreenTools.dip2px(getActivity(), 6);
                outRect.bottom = ScreenTools.dip2px(getActivity(), 6);
            }
        });
        // Asks for cached orders for this status before the network request starts.
        mPresenter.getCache(status);
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getAllOrder(status,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void onOkGetAllOrder(List<OrderBean> rows, boolean isLoadMore) {
        // Both pull actions are turned back on with every success, because an earlier empty
        // refresh may have turned them off.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showCompleted();
        // Rows are appended, or set on refresh, only when Utils.checkListNotNull accepts the list.
        if (isLoadMore) {
            if (Utils.checkListNotNull(rows)) orderAdapter.addData(rows);
        } else {
            if (Utils.checkListNotNull(rows))
                orderAdapter.setNewData(rows);
            else {
                // A refresh with no rows keeps any rows already shown. Only when the list is empty
                // does it show 暂无订单 and turn off both pull actions.
                if (orderAdapter.getItemCount() == 0) {
                    showNoData("暂无订单");
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onNotOkGetAllOrder(String msg, boolean isLoadMore) {
        // Both indicators are stopped whichever request failed, and the list stays as it was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showCompleted();
        ToastUtil.showToast(mContext, msg);
    }


    @Override
    public void onOkReceiveGold(Integer goldCount, int id) {
        dismissDialog();
        // Hands the adapter, the claimed gold count and the order id to
        // OrderUtils.refreshRlBottom.
        OrderUtils.refreshRlBottom(mContext, orderAdapter, goldCount, id);
    }

    @Override
    public void onNotOkReceiveGold(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * No-op: order results arrive through onOkGetAllOrder and onNotOkGetAllOrder.
     */
    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadError(String errorMsg) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {

    }

}
