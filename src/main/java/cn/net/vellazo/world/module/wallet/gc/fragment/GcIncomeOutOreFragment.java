/*
 * Shows one GC income detail list, requested with type 2, as a paged RecyclerView driven by
 * GcIncomeDetailPresent. initViews reads the flag argument, builds a vlayout DelegateAdapter
 * holding one linear JacenVLayoutAdapter, wires pull-to-refresh and load-more, then asks for the
 * first page. The presenter answers through the IView callbacks: a first-page result goes to
 * updateList, a load-more result is inserted after the last row, and each path ends its own
 * indicators. No event-bus subscription exists here, so it reloads only on creation, pull or
 * load-more.
 */
package cn.net.vellazo.world.module.wallet.gc.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.GcIncomeDetailAllBean;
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

/**
 * <p>Title:GcIncomeOutOreFragment</p>
 * <p>Description: GC收益详情：矿石 </p>
 *
 */
public class GcIncomeOutOreFragment extends GfanBaseFragment<GcIncomeDetailContacts.IView, GcIncomeDetailPresent> implements GcIncomeDetailContacts.IView {

    @BindView(R.id.rv_container)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private DelegateAdapter mAdapter;
    private JacenVLayoutAdapter<GcIncomeDetailAllBean.DataBean> mPayAdapter;
    /**
     * Null when no arguments were set; only a value equal to Constant.PAGE_GC_INCOME_DETAIL turns
     * on pull-to-refresh, and calling equals on the constant keeps a null flag from throwing.
     */
    private String flag;

    /**
     * Putting flag in the arguments Bundle lets it survive the system recreating the fragment;
     * initViews reads it back from there.
     */
    public static GcIncomeOutOreFragment newInstance(String flag) {
        Bundle args = new Bundle();
        args.putString("flag", flag);
        GcIncomeOutOreFragment fragment = new GcIncomeOutOreFragment();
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
        if (Constant.PAGE_GC_INCOME_DETAIL.equals(flag)) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        } else {
            mSmartRefreshLayout.setEnableRefresh(false);
        }

        // Load-more is wired for every flag value, unlike pull-to-refresh.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getLoadMore());

        //初始化收入详情数据适配器
        initIncomeDetailAdapter();
        //获取收入详情
        getData();
    }

    /**
     * Called from initViews and from pull-to-refresh; getLoadMore must send the same type value so
     * appended pages match this list.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, Object> param = new HashMap<>();
        param.put("type", 2);
        mPresenter.getIncomeDetail(param);
    }

    private void initIncomeDetailAdapter() {
        // The list starts as null, so no rows show until onSuccessGetIncomeDetail fills it; this
        // must run after mAdapter is created, since the new adapter is added to it.
        mPayAdapter = new JacenVLayoutAdapter<GcIncomeDetailAllBean.DataBean>(getActivity(), null, new LinearLayoutHelper(), new GcIncomeAllItemImpl());
        mPayAdapter.setStartItemType(100);
        mAdapter.addAdapter(mPayAdapter);

        mPayAdapter.setClickListener((view, position) -> {
            ToastUtil.showGfanToast(getActivity(), String.format("您点击了%s", position));
        });
    }

    @Override
    protected GcIncomeDetailPresent initPresenter() {
        return new GcIncomeDetailPresent(mContext);
    }

    /**
     * No page number is sent, so tracking which page comes next is left to the presenter.
     */
    private void getLoadMore() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 2);
        mPresenter.getMoreIncomeDetail(param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gc_income_all_layout;
    }

    /**
     * Left empty: this screen's results arrive through the income-detail callbacks further down.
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

    /**
     * Can answer both the first load and a pull-to-refresh, so both indicators are finished
     * whichever one started the request.
     */
    @Override
    public void onSuccessGetIncomeDetail(GcIncomeDetailAllBean data) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // A null or empty list shows the no-data page and leaves any rows already shown in place.
        if (Utils.checkListNotNull(data.getData())) {
            mPayAdapter.updateList(data.getData());
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * The refresh indicator and the page state are finished here; load-more is not.
     */
    @Override
    public void onFaliGetIncomeDetail(String msg) {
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
            // Inserting at getItemCount() appends: with 10 rows shown, the new page starts at
            // index 10.
            mPayAdapter.addData(data.getData(),mPayAdapter.getItemCount());
        } else {
            ToastUtil.showToast(mContext,"没有更多数据了~");
        }
    }

    @Override
    public void onFaliGetMoreIncomeDetail(String msg) {
        // Rows already shown stay, and no message is shown for the failure.
        mSmartRefreshLayout.finishLoadMore();
    }
}
