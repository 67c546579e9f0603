/*
 * Shows the GC income detail list requested with type 1 as a paged RecyclerView backed by
 * GcIncomeDetailPresent, and reloads it on event-bus messages. initViews reads the flag argument,
 * wires a vlayout DelegateAdapter holding one linear JacenVLayoutAdapter, sets up pull-to-refresh
 * and load-more and asks for the first page. Presenter callbacks pass first pages to updateList
 * and insert later pages after the last row, finishing the refresh and load-more indicators as
 * they go. Between onCreate and onDestroy it listens on the default EventBus for GC refresh and
 * login-state events.
 */
package cn.net.vellazo.world.module.wallet.gc.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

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
 * <p>Title:GcIncomeTransferintoFragment</p>
 * <p>Description: GC收益详情：转入 </p>
 *
 */
public class GcIncomeTransferintoFragment extends GfanBaseFragment<GcIncomeDetailContacts.IView, GcIncomeDetailPresent> implements GcIncomeDetailContacts.IView {

    @BindView(R.id.rv_container)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private DelegateAdapter mAdapter;
    private JacenVLayoutAdapter<GcIncomeDetailAllBean.DataBean> mPayAdapter;
    private String flag;

    /**
     * The flag travels in the arguments Bundle, which the system restores when it recreates the
     * fragment, so it is not lost the way a plain field would be.
     */
    public static GcIncomeTransferintoFragment newInstance(String flag) {
        Bundle args = new Bundle();
        args.putString("flag", flag);
        GcIncomeTransferintoFragment fragment = new GcIncomeTransferintoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle args = this.getArguments();
        if (args != null) {
            flag = args.getString("flag");
        }

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // With any other flag, including none, pull-to-refresh stays off and only load-more and
        // events can fetch.
        if (Constant.PAGE_GC_INCOME_DETAIL.equals(flag)) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        } else {
            mSmartRefreshLayout.setEnableRefresh(false);
        }

        // Each pull-up asks the presenter for another page; the more-detail callbacks end it with
        // finishLoadMore.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getLoadMore());

        //初始化收入详情数据适配器
        initIncomeDetailAdapter();
        //获取收入详情
        getData();
    }

    /**
     * The first page sends type 1, and load-more sends the same type value.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, Object> param = new HashMap<>();
        param.put("type", 1);
        mPresenter.getIncomeDetail(param);
    }

    private void initIncomeDetailAdapter() {
        // Starts with a null list; mAdapter must already exist because the new adapter is added to
        // it.
        mPayAdapter = new JacenVLayoutAdapter<GcIncomeDetailAllBean.DataBean>(getActivity(), null, new LinearLayoutHelper(), new GcIncomeAllItemImpl());
        mPayAdapter.setStartItemType(100);
        mAdapter.addAdapter(mPayAdapter);

        // A row tap shows a toast with the position only.
        mPayAdapter.setClickListener((view, position) -> {
            ToastUtil.showGfanToast(getActivity(), String.format("您点击了%s", position));
        });
    }

    @Override
    protected GcIncomeDetailPresent initPresenter() {
        return new GcIncomeDetailPresent(mContext);
    }

    /**
     * Carries no page number, so which page comes next is up to the presenter.
     */
    private void getLoadMore() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 1);
        mPresenter.getMoreIncomeDetail(param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gc_income_all_layout;
    }

    /**
     * No-op: results here arrive through the income-detail callbacks instead.
     */
    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onSuccessGetIncomeDetail(GcIncomeDetailAllBean data) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (Utils.checkListNotNull(data.getData())) {
            mPayAdapter.updateList(data.getData());
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFaliGetIncomeDetail(String msg) {
        // A failed first load shows the error message in the no-data view.
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        showNoData(msg);
    }

    @Override
    public void onSuccessGetMoreIncomeDetail(GcIncomeDetailAllBean data) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (Utils.checkListNotNull(data.getData())) {
            // Position getItemCount() means append: 5 rows shown puts the first new row at index
            // 5.
            mPayAdapter.addData(data.getData(),mPayAdapter.getItemCount());
        } else {
            // An empty page leaves the rows as they are and just toasts that nothing more remains.
            ToastUtil.showToast(mContext,"没有更多数据了~");
        }
    }

    @Override
    public void onFaliGetMoreIncomeDetail(String msg) {
        // On failure the footer stops and the existing rows stay, with no message.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per instance here and removed in onDestroy; EventBus throws if the same
        // object is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops deliveries to a destroyed fragment, which the bus would otherwise
        // keep referenced.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so getData runs there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GCRefreshEvent event) {
        //判断Fragment是否可见
        if (getUserVisibleHint()) {
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Only a login state of 1 triggers a reload, with no visibility check, unlike the GC
        // refresh handler.
        if (event.getLoginState() == 1) {
            getData();
        }
    }
}
