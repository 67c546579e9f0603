/*
 * Shows a pull-to-refresh, paged list of orders for one fixed status code, and lets a row start a
 * gold-receive request. initViews wires the header, the refresh and load-more listeners, the
 * adapter and the row spacing, then loads the first page. Every fetch goes through
 * OrderPresenter.getAllOrder with status and a load-more flag. The presenter answers through the
 * OrderContacts.IView callbacks below, which stop the refresh indicators and update orderAdapter.
 * The adapter is shared by the list, the row callback and the receive-gold success path.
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

public class UnGoldFragment extends GfanBaseFragment<OrderContacts.IView, OrderPresenter> implements OrderContacts.IView {


    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    OrderAdapter orderAdapter;

    /**
     * The status argument of every getAllOrder call, for the first load, refresh and load-more
     * alike.
     */
    private int status = 4;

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
        // Pull-to-refresh reuses getData, so a refresh takes the same path as the first load, with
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
                // The fragment keeps no page or offset of its own; the true flag is all that marks
                // a next-page request, and onOkGetAllOrder then appends instead of replacing.
                mPresenter.getAllOrder(status, true);
            }
        });

        orderAdapter = new OrderAdapter(new OrderAdapter.CallBack() {
            @Override
            public void clickBack(int position, int id) {
                // The dialog opened here is closed by both onOkReceiveGold and onNotOkReceiveGold.
                // The map takes the callback's position under "id" and its id under "orderSource",
                // and position is also passed on as the second argument.
                showDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("id", position);
                map.put("orderSource", id);
                mPresenter.receiveGold(map, position);
            }
        });
        rvAllOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvAllOrder.setAdapter(orderAdapter);
        // Rows get 10 dp side margins and 6 dp below; only adapter position 0 also gets 6 dp
        // above. The base call zeroes outRect, so other rows keep top 0 and two neighbours sit 6
        // dp apart, not 12.
        rvAllOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ScreenTools.dip2px(getActivity(), 10);
                outRect.right = ScreenTools.dip2px(getActivity(), 10);
                // getChildAdapterPosition gives NO_POSITION (-1) for a view no longer tied to the
                // adapter, so such a view gets no top gap.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenTools.dip2px(getActivity(), 6);
                }
                outRect.bottom = ScreenTools.dip2px(getActivity(), 6);
            }
        });

        // Runs last, after orderAdapter exists, because the success callback writes into it.
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // Asks for the first page; a success replaces the adapter's rows.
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
        // Both indicators are stopped whichever one started the request, because refresh and
        // load-more share this callback.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showCompleted();
        // On load-more, a result that checkListNotNull rejects adds nothing and shows no empty
        // state. On a first load or refresh, such a result shows the empty-state text, and
        // setNewData is not called, so earlier rows stay in the adapter.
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
        // isLoadMore is not read here; both kinds of failure end the same way and leave the list
        // as it was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showCompleted();
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onOkReceiveGold(Integer goldCount, int id) {
        dismissDialog();
        // Passes the adapter, the returned gold count and id to OrderUtils.refreshRlBottom; the
        // fragment changes no row itself.
        OrderUtils.refreshRlBottom(mContext, orderAdapter, goldCount, id);
    }

    @Override
    public void onNotOkReceiveGold(String message) {
        dismissDialog();
        ToastUtil.showToast(mContext, message);
    }
}
