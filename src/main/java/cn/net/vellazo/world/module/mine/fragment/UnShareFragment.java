/*
 * Displays orders for one fixed status code as a list with pull-to-refresh and load-more, and
 * turns a row's callback into a gold-receive request. initViews configures the header, both
 * listeners, the adapter and the item spacing, then triggers the first fetch. Each fetch calls
 * OrderPresenter.getAllOrder with status and a load-more flag. The results return through the
 * OrderContacts.IView methods, which end the refresh indicators and fill orderAdapter; a
 * successful receive hands the same adapter to OrderUtils.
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

public class UnShareFragment extends GfanBaseFragment<OrderContacts.IView, OrderPresenter> implements OrderContacts.IView {

    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    OrderAdapter orderAdapter;

    /**
     * Passed unchanged as status to getAllOrder, for the first load, refreshes and next pages.
     */
    private int status = 3;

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
        // A pull-down goes through getData, so it behaves exactly like the first load.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no page state in this fragment; the true flag is the only sign of a
                // next-page request, and success appends the rows.
                mPresenter.getAllOrder(status, true);
            }
        });

        orderAdapter = new OrderAdapter(new OrderAdapter.CallBack() {
            @Override
            public void clickBack(int position, int id) {
                // onOkReceiveGold and onNotOkReceiveGold each close this dialog. In the map, "id"
                // is filled from the callback's position and "orderSource" from its id, and
                // position is also passed as the second argument.
                showDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("id", position);
                map.put("orderSource", id);
                mPresenter.receiveGold(map, position);
            }
        });
        rvAllOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvAllOrder.setAdapter(orderAdapter);
        // Rows get 10 dp left and right and 6 dp at the bottom, while only adapter position 0 also
        // gets 6 dp at the top. Because super zeroes outRect, later rows have no top offset,
        // giving a 6 dp gap between rows, not 12.
        rvAllOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ScreenTools.dip2px(getActivity(), 10);
                outRect.right = ScreenTools.dip2px(getActivity(), 10);
                // A view with no adapter position yields NO_POSITION (-1) and therefore no top
                // gap.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenTools.dip2px(getActivity(), 6);
                }
                outRect.bottom = ScreenTools.dip2px(getActivity(), 6);
            }
        });
        // Placed after the adapter is attached, because the success callback fills orderAdapter.
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // Asks for the first page with isLoadMore false, so a success replaces the list.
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
        // Both indicators are ended whichever request is running, as this callback serves both.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showCompleted();
        // A load-more result that checkListNotNull rejects is dropped, with no empty state shown.
        // A rejected reload result shows the empty-state text and skips setNewData, so the
        // previous rows remain in the adapter.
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
        // isLoadMore is unused; any failure stops the indicators, shows the message and keeps the
        // existing rows.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showCompleted();
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onOkReceiveGold(Integer goldCount, int id) {
        dismissDialog();
        // The adapter, the gold count and id go to OrderUtils.refreshRlBottom; no row is updated
        // in this class.
        OrderUtils.refreshRlBottom(mContext, orderAdapter, goldCount, id);
    }

    @Override
    public void onNotOkReceiveGold(String message) {
        dismissDialog();
        ToastUtil.showToast(mContext, message);
    }
}
