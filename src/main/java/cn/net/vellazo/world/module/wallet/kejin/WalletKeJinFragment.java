/*
 * Shows the KeJin wallet screen. A VirtualLayoutManager list stacks a wallet header section above
 * a paged list of balance records. Pull-to-refresh reloads the wallet and the first balance page,
 * and load-more appends the next page. The header's record area is shown only when the first page
 * has entries. Wallet data is fetched again on resume, when the fragment becomes visible, and when
 * a login event reports state 1. Any other login state opens the login screen.
 */
package cn.net.vellazo.world.module.wallet.kejin;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;
import cn.net.vellazo.world.bean.MainListRewardBean;
import cn.net.vellazo.world.bean.ReceiveBean;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.module.wallet.kejin.bean.WalletKeJinPayBean;
import cn.net.vellazo.world.module.wallet.kejin.item.WalletKeJinHeaderItemImpl;
import cn.net.vellazo.world.module.wallet.kejin.item.WalletKeJinPayItemImpl;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinContacts;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinPresent;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletKeJinFragment extends GfanBaseFragment<WalletKeJinContacts.IView, WalletKeJinPresent> implements WalletKeJinContacts.IView {

    /**
     * Assigned by WalletKeJinFragment_ViewBinding before initViews runs.
     */
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Holds the header and pay sub-adapters in the order they are added.
     */
    private DelegateAdapter mAdapter;
    private JacenVLayoutAdapter<WalletsBean> mHeaderAdapter;
    private WalletKeJinHeaderItemImpl walletKeJinHeaderItem;
    private JacenVLayoutAdapter<WalletKeJinPayBean.DataBean> mPayAdapter;
    /**
     * Set in onCreate, so onHiddenChanged only reloads once the fragment has been created.
     */
    protected boolean isCreate = false;

    @Override
    protected WalletKeJinPresent initPresenter() {
        return new WalletKeJinPresent(getContext());
    }

    @Override
    protected void initViews() {

        VirtualLayoutManager manager = new VirtualLayoutManager(getActivity());
        mAdapter = new DelegateAdapter(manager);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // Both gestures reuse the same callbacks that end the refresh and load-more animations.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getLoadMore());
        // The header adapter must be added before the pay adapter so it renders above the records.
        initHeader();
        initPayAdapter();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getWallets();
        HashMap<String, Object> maps = new HashMap<>();
        // type 0 is sent for both the first load and load-more, so both request the same record
        // kind.
        maps.put("type", 0);
        mPresenter.getBalanceList(maps);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isCreate) {
            mPresenter.getWallets();
        }
    }

    private void initHeader() {
        walletKeJinHeaderItem = new WalletKeJinHeaderItemImpl();
        // 设置头部
        mHeaderAdapter = new JacenVLayoutAdapter<>(getActivity(),
                null,
                new LinearLayoutHelper(),
                walletKeJinHeaderItem);

        // Gives the header and pay sections separate view-type starting values, 100 and 200.
        mHeaderAdapter.setStartItemType(100);
        mAdapter.addAdapter(mHeaderAdapter);
    }

    private void initPayAdapter() {

        mPayAdapter = new JacenVLayoutAdapter<>(getActivity(),
                null,
                new LinearLayoutHelper(),
                new WalletKeJinPayItemImpl());
        mPayAdapter.setStartItemType(200);
        mAdapter.addAdapter(mPayAdapter);
        /**点击事件*/
        mPayAdapter.setClickListener((view, position) -> {
            // Shows a toast with the clicked position.
            ToastUtil.showGfanToast(getActivity(), String.format("您点击了%s", position));
        });

    }

    @Override
    public void onSuccessGetWallets(BaseResponse<WalletsBean> response) {
        showCompleted();
        // A null result leaves the header showing its previous data.
        if (response.getResult() != null)
            mHeaderAdapter.updateData(response.getResult(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
        // Paired with unregister in onDestroy, so onMessageEvent only receives events between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFaliGetWallets(String msg) {
        showCompleted();

    }

    @Override
    public void onSuccessGetBalanceList(WalletKeJinPayBean walletKeJinPayBean) {
        showCompleted();
        // Both animations are ended because this callback serves pull-to-refresh as well as the
        // initial load.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (Utils.checkListNotNull(walletKeJinPayBean.getData())) {
            mPayAdapter.updateList(walletKeJinPayBean.getData());
            // The record area in the header follows whether the first page has any entries.
            walletKeJinHeaderItem.setRecordVisibility(true);
        } else {
            walletKeJinHeaderItem.setRecordVisibility(false);

        }
    }

    @Override
    public void onFaliGetBalanceList(String s) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccessGetMoreBalanceList(WalletKeJinPayBean walletKeJinPayBean) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (Utils.checkListNotNull(walletKeJinPayBean.getData())) {
            // Inserts at the current item count, which appends the page after the existing rows.
            mPayAdapter.addData(walletKeJinPayBean.getData(), mPayAdapter.getItemCount());

        } else {
            // An empty page tells the user that there is no more data.
            ToastUtil.showToast(mContext, "没有更多数据了~");

        }
    }

    @Override
    public void onFaliGetMoreBalanceList(String s) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads wallet figures every time the fragment resumes.
        mPresenter.getWallets();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.wallet_fragment_kejin;
    }

    private void getLoadMore() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("type", 0);
        mPresenter.getMoreBalanceList(maps);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // State 1 reloads everything. Any other state sends the user to login.
        if (event.getLoginState() == 1) {
            getData();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    /**
     * The callbacks from here to the end are left empty: this screen takes no action on them.
     */
    @Override
    public void onFailGetReceive(String msg) {

    }

    @Override
    public void onFaliGetDepositAddress(String msg) {

    }

    @Override
    public void onFaliGetRanklist(String s) {

    }

    @Override
    public void onFaliGetReceiveList(String s) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onSuccessGetDepositAddress(GcReceiveMoneyShareImageBean gcReceiveMoneyShareImageBean) {

    }

    @Override
    public void onSuccessGetRanklist(WalletYuanLiRankingBean walletYuanLiRankingBean) {

    }

    @Override
    public void onSuccessGetReceive(List<MainListRewardBean> mainListRewardBeans) {

    }

    @Override
    public void onSuccessGetReceiveList(List<ReceiveBean> receiveBeans) {

    }
}
