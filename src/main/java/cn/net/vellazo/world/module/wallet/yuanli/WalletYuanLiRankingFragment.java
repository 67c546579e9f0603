/*
 * Shows a paged yuan-li ranking list plus a bottom bar with the signed-in user's own rank. A
 * presenter loads the data and calls back into this view. initViews builds the list adapter,
 * enables only load-more and starts the first request. Success callbacks replace the list on a
 * first load and append on a further page. Login-state and record-refresh events from EventBus
 * trigger a reload, with registration tied to onCreate and onDestroy.
 */
package cn.net.vellazo.world.module.wallet.yuanli;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.YuanliRecordRefreshEvent;
import cn.net.vellazo.world.module.wallet.mvp.YuanLiRankingContacts;
import cn.net.vellazo.world.module.wallet.mvp.YuanLiRankingPresent;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;
import cn.net.vellazo.world.module.wallet.yuanli.item.WalletYuanLiRankingItemImpl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletYuanLiRankingFragment extends GfanBaseFragment<YuanLiRankingContacts.IView, YuanLiRankingPresent> implements YuanLiRankingContacts.IView {

    /**
     * Starts with a null list; rows arrive through updateList for a first load and addData for
     * later pages.
     */
    JacenRecyclerViewAdapter<WalletYuanLiRankingBean.RankListBean.DataBean> mAdapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.tv_my_yuanli)
    TextView tvMyYuanli;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @Override
    protected YuanLiRankingPresent initPresenter() {
        return new YuanLiRankingPresent(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_fragment_yuanli_tab_layout;
    }

    @Override
    protected void initViews() {
        mAdapter = new JacenRecyclerViewAdapter(getActivity(), null, new WalletYuanLiRankingItemImpl());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off, so a reload comes only from getData calls: the initial load and
        // the two events. The layout's only gesture is loading more.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getMoreData());
        // Looks the row up by adapter position at click time, so after pages are appended the uid
        // still matches the row tapped.
        mAdapter.setClickListener(((view, position) -> {
            RouterUtils.getInstance().gotoUserCenter(parentContext, mAdapter.getData(position).getUid());
        }));
        getData();
    }

    /**
     * Sends an empty parameter map; the fragment passes no page number itself.
     */
    private void getMoreData() {
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getMoreRanklist(map);
    }


    @Override
    public void getData() {
        // The base class call runs before the request. The presenter then answers through
        // onSuccessGetRanklist or onFaliGetRanklist.
        super.getData();
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getRanklist(map);
    }

    @Override
    public void onSuccessGetRanklist(WalletYuanLiRankingBean bean) {
        showCompleted();
        // Both finish calls are made whichever gesture was running, so the layout's loading
        // indicator is stopped in every case.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (bean != null) {
            if (bean.getRankList() != null) {
                WalletYuanLiRankingBean.RankListBean rankList = bean.getRankList();
                // An empty or null rank list leaves the current rows in place rather than clearing
                // them.
                if (Utils.checkListNotNull(rankList.getData())) {
                    mAdapter.updateList(rankList.getData());
                }
            }
            // The bottom bar appears only when the response carries the user's own entry. With no
            // entry it is set to GONE, so it takes no space.
            if (bean.getMine() != null) {
                rlBottom.setVisibility(View.VISIBLE);
                tvMyRank.setText("当前排名：" + bean.getMine().getSeq());
                WalletYuanLiRankingBean.MineBean.DetailBean detail = bean.getMine().getDetail();
                if (detail != null) {
                    // An empty or null cp_sum shows "--" after the label instead of a blank.
                    if (TextUtils.isEmpty(detail.getCp_sum())) {
                        tvMyYuanli.setText("我的原力：--");
                    } else {
                        tvMyYuanli.setText("我的原力：" + detail.getCp_sum());
                    }
                    GlideUtils.loadCircleImageView(mContext, ivUserIcon, detail.getAvatar(), 1);
                    // Any is_vip above 0 shows the badge. For 0 or a negative value the badge is
                    // set to INVISIBLE, which keeps its space so the row does not shift.
                    if (detail.getIs_vip() > 0) {
                        ivVip.setVisibility(View.VISIBLE);
                    } else {
                        ivVip.setVisibility(View.INVISIBLE);
                    }

                }

            } else {
                rlBottom.setVisibility(View.GONE);
            }

        }
    }

    /**
     * A failed first load replaces the content with the no-data state carrying the message, then
     * stops the indicators.
     */
    @Override
    public void onFaliGetRanklist(String s) {
        showNoData(s);
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccessGetMoreRanklist(WalletYuanLiRankingBean bean) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (bean != null) {
            WalletYuanLiRankingBean.RankListBean rankList = bean.getRankList();
            if (rankList != null && Utils.checkListNotNull(rankList.getData())) {
                // Inserts at the current item count, which is after the last row; with 20 rows
                // shown, the new page starts at position 20.
                mAdapter.addData(rankList.getData(), mAdapter.getItemCount());
            } else {
                // A missing or empty page is treated as the end of the list and only shows a
                // toast.
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    /**
     * A failed further page keeps the rows already shown and gives no message.
     */
    @Override
    public void onFaliGetMoreRanklist(String s) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * A login change reloads the first page, which also refreshes the user's own entry in the
     * bottom bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy. Both @Subscribe methods deliver on the main
        // thread, so the view updates they trigger run on the UI thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(YuanliRecordRefreshEvent event) {
        // Reloads only when the fragment reports itself as user-visible, so tabs that are not in
        // front skip the request.
        if (getUserVisibleHint()) {
            getData();
        }

    }

    /**
     * Generic presenter callbacks left empty; results come through the ranking-specific methods
     * above.
     */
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


}
