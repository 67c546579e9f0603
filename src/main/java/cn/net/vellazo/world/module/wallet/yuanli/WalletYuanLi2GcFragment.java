/*
 * Shows a list of records fetched with request type 2: the first page fills a RecyclerView and
 * further pages are appended on load-more. initViews reads the flag argument set by newInstance,
 * wires the adapter, decides whether pull-to-refresh is available and starts the first fetch. The
 * presenter answers through the IView callbacks, which fill the adapter and close the refresh and
 * load-more indicators. EventBus events for login changes and for the parent screen's refresh
 * trigger a reload.
 */
package cn.net.vellazo.world.module.wallet.yuanli;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.YuanliRecordRefreshEvent;
import cn.net.vellazo.world.module.wallet.gc.statics.Constant;
import cn.net.vellazo.world.module.wallet.mvp.YuanLiGcContacts;
import cn.net.vellazo.world.module.wallet.mvp.YuanLiGcPresent;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLi2GcBean;
import cn.net.vellazo.world.module.wallet.yuanli.item.WalletYuanLi2GcItemImpl;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletYuanLi2GcFragment extends GfanBaseFragment<YuanLiGcContacts.IView, YuanLiGcPresent> implements
        YuanLiGcContacts.IView {

    @BindView(R.id.fragment_yuanli_rcyl)
    RecyclerView mRecyclerView;
    /**
     * Created in initViews with no list; onSuccessGetGclist replaces its contents and
     * onSuccessGetMoreGclist appends to them.
     */
    JacenRecyclerViewAdapter<WalletYuanLi2GcBean.DataBean> mAdapter;
    @BindView(R.id.fragment_yuanli_srl)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Copied from the arguments in initViews and used only to decide whether pull-to-refresh is
     * enabled.
     */
    private String flag;

    /**
     * Puts flag in the fragment arguments, which Android keeps when it recreates the fragment;
     * initViews reads it back.
     */
    public static WalletYuanLi2GcFragment newInstance(String flag) {
        WalletYuanLi2GcFragment fragment = new WalletYuanLi2GcFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected YuanLiGcPresent initPresenter() {
        return new YuanLiGcPresent(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_fragment_yuanli_tab_layout;
    }

    /**
     * These generic IView callbacks are unused here; results arrive through the Gclist callbacks
     * below.
     */
    @Override
    public void onRefreshSuccess(BaseResponse baseModel) {
    }

    @Override
    public void onRefreshFail(BaseResponse baseModel) {
    }

    @Override
    public void onLoadSuccess(BaseResponse baseModel) {
    }

    @Override
    public void onLoadError(String info) {
    }

    @Override
    protected void initViews() {
        // getArguments is null when the fragment was built without newInstance; flag then stays
        // null and refresh is disabled.
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getString("flag");
        }
        mAdapter = new JacenRecyclerViewAdapter<>(getActivity(), null, new WalletYuanLi2GcItemImpl());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // Calling equals on the constant means a null flag gives false instead of throwing.
        if (Constant.PAGE_GC_INCOME_DETAIL.equals(flag)) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        } else {
            mSmartRefreshLayout.setEnableRefresh(false);
        }

        // finishLoadMore is called by the more-data callbacks, so the load-more spinner
        // stays open until results arrive.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getMoreData();
        });
        // The first page is requested as soon as the views are ready, whichever refresh mode was
        // chosen.
        getData();
    }

    /**
     * The map carries only type 2 and no page number, so the next page to fetch is not chosen
     * here.
     */
    private void getMoreData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        mPresenter.getMoreGclist(map);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        // Same type 2 request as getMoreData, but its success handler replaces the list instead of
        // appending to it.
        mPresenter.getGclist(map);
    }

    @Override
    public void onSuccessGetGclist(WalletYuanLi2GcBean walletYuanLi2GcBean) {
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        // A null response leaves the current rows untouched, while a null or empty data list
        // clears them; for example, a refresh that returns no rows empties a list that was full.
        if (walletYuanLi2GcBean != null) {
            if (Utils.checkListNotNull(walletYuanLi2GcBean.getData())) {
                mAdapter.updateList(walletYuanLi2GcBean.getData());
            } else {
                mAdapter.updateList(new ArrayList<>());
            }
        }
    }

    @Override
    public void onFaliGetGclist(String message) {
        mSmartRefreshLayout.finishRefresh();
        // A failed first load shows the base class's no-data state with the message, and rows
        // already in the adapter are not removed.
        showNoData(message);
    }

    @Override
    public void onSuccessGetMoreGclist(WalletYuanLi2GcBean walletYuanLi2GcBean) {
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (walletYuanLi2GcBean != null) {
            if (Utils.checkListNotNull(walletYuanLi2GcBean.getData())) {
                // Inserts the page at the current item count, after the last row; with 20 rows
                // shown, the new page starts at position 20.
                mAdapter.addData(walletYuanLi2GcBean.getData(), mAdapter.getItemCount());
            } else {
                // An empty or missing page only shows a toast; the rows already shown stay.
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFaliGetMoreGclist(String message) {
        // A failed load-more is silent apart from closing the spinner and the loading state.
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError(String message, boolean showToast) {
        // A generic error can come from either request kind, so both indicators are closed.
        super.onError(message, showToast);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released in onDestroy, so the subscriptions last for the
        // fragment's whole lifetime, not just its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any login state change reloads the first page, whether or not this tab is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(YuanliRecordRefreshEvent event) {
        // The parent's pull-to-refresh posts this event; the page reloads only when its
        // user-visible hint is set, so a page that is not shown does not fetch.
        if (getUserVisibleHint()) {
            getData();
        }
    }

}
