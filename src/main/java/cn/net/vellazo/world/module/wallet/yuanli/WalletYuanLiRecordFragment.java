/*
 * Shows a paged yuan-li record list loaded through a presenter, with pull-to-refresh enabled only
 * when the creating code passes a particular flag. newInstance stores the flag in the arguments.
 * initViews reads it, configures the refresh layout and requests the first page. First-page
 * results replace the list, and further pages append at the end. Login and record-refresh events
 * from EventBus reload the first page.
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
import cn.net.vellazo.world.module.wallet.mvp.YuanLiCpContacts;
import cn.net.vellazo.world.module.wallet.mvp.YuanLiCpPresent;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRecordBean;
import cn.net.vellazo.world.module.wallet.yuanli.item.WalletYuanLiRecordItemImpl;
import cn.net.vellazo.world.statics.Statics;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletYuanLiRecordFragment extends GfanBaseFragment<YuanLiCpContacts.IView, YuanLiCpPresent> implements YuanLiCpContacts.IView {

    /**
     * Created with a null list, filled by updateList and extended by addData.
     */
    JacenRecyclerViewAdapter<WalletYuanLiRecordBean.DataBean> mAdapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Read from the arguments in initViews; stays null when no arguments were set.
     */
    private String flag;

    /**
     * Passing the flag through the arguments Bundle rather than a field lets it survive the system
     * recreating the fragment.
     */
    public static WalletYuanLiRecordFragment newInstance(String flag) {
        WalletYuanLiRecordFragment walletYuanLiRecordFragment = new WalletYuanLiRecordFragment();
        Bundle args = new Bundle();
        args.putString("flag", flag);
        walletYuanLiRecordFragment.setArguments(args);
        return walletYuanLiRecordFragment;
    }

    @Override
    protected YuanLiCpPresent initPresenter() {
        return new YuanLiCpPresent(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_fragment_yuanli_tab_layout;
    }

    @Override
    protected void initViews() {
        mAdapter = new JacenRecyclerViewAdapter(getActivity(), null, new WalletYuanLiRecordItemImpl());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        Bundle arguments = getArguments();
        if (arguments != null) {
            flag = arguments.getString("flag");
        }
        // The constant is the receiver, so a null flag gives false and leaves pull-to-refresh off
        // instead of throwing.
        if (Statics.PAGE_NEED_REFRESH.equals(flag)) {
            mSmartRefreshLayout.setEnableRefresh(true);
            // A pull reloads the first page through getData, whose callback replaces the list.
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        } else {
            mSmartRefreshLayout.setEnableRefresh(false);
        }

        // Load-more is set in both branches, so every instance can page.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getMoreData());
        getData();
    }


    private void getMoreData() {
        Map<String, Object> map = new HashMap<>();
        // First and further requests both send type 0; no page number is passed from here.
        map.put("type", 0);
        mPresenter.getMoreCPlist(map);
    }


    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        mPresenter.getCPlist(map);
    }

    @Override
    public void onSuccessGetCPlist(WalletYuanLiRecordBean bean) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (bean != null) {
            // Null or empty data leaves the rows already shown untouched.
            if (Utils.checkListNotNull(bean.getData())) {
                mAdapter.updateList(bean.getData());
            }
        }
    }

    /**
     * Only a failed first load switches to the no-data state; a failed further page, in
     * onFaliGetMoreCPlist, keeps the rows.
     */
    @Override
    public void onFaliGetCPlist(String s) {
        showNoData(s);
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccessGetMoreCPlist(WalletYuanLiRecordBean bean) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (bean != null) {
            if (Utils.checkListNotNull(bean.getData())) {
                // Appends after the last row, using the item count as the insert position.
                mAdapter.addData(bean.getData(), mAdapter.getItemCount());
            } else {
                // An empty page and a null response both end paging with a toast.
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFaliGetMoreCPlist(String s) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse ex) {

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String errMsg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        getData();
    }

    /**
     * Skips the reload when the fragment is not the user-visible tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(YuanliRecordRefreshEvent event) {
        if (getUserVisibleHint()) {
            getData();
        }
    }


}
