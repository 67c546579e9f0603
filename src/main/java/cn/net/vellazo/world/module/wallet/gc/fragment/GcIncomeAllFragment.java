/*
 * Shows a paged list of income-detail records requested with type 0 through GcIncomeDetailPresent,
 * and reloads it on EventBus signals. initViews reads the flag argument, sets up a
 * VirtualLayoutManager with one JacenVLayoutAdapter delegate, wires the refresh and load-more
 * gestures, then asks for the first page. The presenter answers through the onSuccess/onFali
 * callbacks, which stop the SmartRefreshLayout spinners and either replace the rows (first page)
 * or append them (further pages).
 */
package cn.net.vellazo.world.module.wallet.gc.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.GcIncomeDetailAllBean;
import cn.net.vellazo.world.eventbus.GCRefreshEvent;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.module.wallet.gc.item.GcIncomeAllItemImpl;
import cn.net.vellazo.world.module.wallet.gc.mvp.GcIncomeDetailContacts;
import cn.net.vellazo.world.module.wallet.gc.mvp.GcIncomeDetailPresent;
import cn.net.vellazo.world.module.wallet.gc.statics.Constant;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收益明细
 */
public class GcIncomeAllFragment extends GfanBaseFragment<GcIncomeDetailContacts.IView, GcIncomeDetailPresent>
        implements GcIncomeDetailContacts.IView {
    /**
     * Package-private so GcIncomeAllFragment_ViewBinding can assign them directly; its unbind sets
     * them back to null.
     */
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    private DelegateAdapter mAdapter;
    /**
     * The only delegate added to mAdapter; the first-page callback replaces its rows and the
     * load-more callback extends them.
     */
    private JacenVLayoutAdapter<GcIncomeDetailAllBean.DataBean> mPayAdapter;

    /**
     * Decides only whether pull-to-refresh is enabled; stays null when there is no arguments
     * Bundle.
     */
    private String flag;

    /**
     * The flag goes into the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static GcIncomeAllFragment newInstance(String flag) {
        GcIncomeAllFragment gcIncomeAllFragment = new GcIncomeAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        gcIncomeAllFragment.setArguments(bundle);
        return gcIncomeAllFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gc_income_all_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getString("flag");
        }
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Calling equals on the constant means a null flag just yields false and leaves refresh
        // disabled.
        if (Constant.PAGE_GC_INCOME_DETAIL.equals(flag)) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        } else {
            mSmartRefreshLayout.setEnableRefresh(false);
        }

        // Load-more is wired whatever the flag is, so paging works even with pull-to-refresh off.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getLoadMore());

        // The adapter must exist before the first request, because the result callbacks write into
        // mPayAdapter.
        initIncomeDetailAdapter();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        // No page number is sent; first and further pages are told apart only by calling
        // getIncomeDetail or getMoreIncomeDetail.
        map.put("type", 0);
        mPresenter.getIncomeDetail(map);
    }

    private void initIncomeDetailAdapter() {
        mPayAdapter = new JacenVLayoutAdapter<>(getActivity(), null, new LinearLayoutHelper(),
                new GcIncomeAllItemImpl());
        mPayAdapter.setStartItemType(100);
        mAdapter.addAdapter(mPayAdapter);
        mPayAdapter.setClickListener((v, position) -> {
                }
        );
    }

    @Override
    protected GcIncomeDetailPresent initPresenter() {
        return new GcIncomeDetailPresent(mContext);
    }

    @Override
    public void onLoadSuccess(BaseResponse bean) {

    }

    @Override
    public void onLoadError(String message) {

    }

    private void getLoadMore() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        mPresenter.getMoreIncomeDetail(map);
    }

    @Override
    public void onSuccessGetIncomeDetail(GcIncomeDetailAllBean bean) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // When the check fails, updateList is skipped, so rows already shown stay in the adapter
        // behind the no-data view.
        if (Utils.checkListNotNull(bean.getData())) {
            mPayAdapter.updateList(bean.getData());
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFaliGetIncomeDetail(String msg) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        showNoData(msg);
    }

    @Override
    public void onSuccessGetMoreIncomeDetail(GcIncomeDetailAllBean bean) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (Utils.checkListNotNull(bean.getData())) {
            // Passing the current item count as the position puts the new page after the existing
            // rows, e.g. 10 shown rows plus 5 new ones fill positions 10 to 14.
            mPayAdapter.addData(bean.getData(), mPayAdapter.getItemCount());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFaliGetMoreIncomeDetail(String msg) {
        // A failed further page only stops the load-more spinner and keeps the loaded rows.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so EventBus stops holding this fragment once it
        // is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefreshSuccess(BaseResponse bean) {

    }

    @Override
    public void onRefreshFail(BaseResponse msg) {

    }

    /**
     * 页面可见时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GCRefreshEvent event) {
        // ThreadMode.MAIN delivers on the main thread, so getData may touch views; the check skips
        // the request while the fragment is not the visible page.
        if (getUserVisibleHint()) {
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Login states other than 1 are ignored.
        if (event.getLoginState() == 1) {
            getData();
        }
    }
}
