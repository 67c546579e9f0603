/*
 * Shows the gold-jewel ranking with pull-to-refresh. initViews wires the header texts, the rules
 * link and an adapter with three row renderers, then asks the presenter for the cached ranking and
 * after that the live one. Both the cache callback and the success callback pass a non-null bean
 * to show, which stores the rules link, fills the header and tags each row with its view type
 * before handing the list to the adapter. The success, failure and error callbacks each stop the
 * refresh spinner, and the four paging callbacks from the contract are empty.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.bean.JewelRankingNewBean;
import cn.net.vellazo.world.module.mine.adapter.JewelRankingCommondImpl;
import cn.net.vellazo.world.module.mine.adapter.JewelRankingSecondAndThirdImpl;
import cn.net.vellazo.world.module.mine.adapter.JewelRankingTopOneImpl;
import cn.net.vellazo.world.module.mine.mvp.JewelRankingNewContacts;
import cn.net.vellazo.world.module.mine.mvp.JewelRankingNewPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 金钻排行榜: my rank and jewels above the list; first place, second and third, and the rest each
 * have their own row. The cached ranking shows first; the rules link opens redirectUrl.
 */
public class JewelRankingNewActivity extends GfanBaseActivity<JewelRankingNewContacts.IView, JewelRankingNewPresenter>
        implements JewelRankingNewContacts.IView {

    /**
     * Row types, in the order the item renderers are given to the adapter.
     */
    private static final int TYPE_TOP_ONE = 0, TYPE_SECOND_THIRD = 1, TYPE_COMMON = 2;

    SmartRefreshLayout mRefreshLayout;
    TextView mMyRanking;
    TextView mMyJewel;
    private JacenRecyclerViewAdapter<JewelRankingNewBean.RankingVOListBean> mAdapter;
    /**
     * Replaced on every show call; while it is null or empty, tapping the rules link does nothing.
     */
    private String mRedirectUrl;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("金钻排行榜");
        mMyRanking = findViewById(R.id.jewel_ranking_tv_my_ranking);
        mMyJewel = findViewById(R.id.jewel_ranking_tv_my_jewel);
        findViewById(R.id.jewel_ranking_tv_rule).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mRedirectUrl)) {
                RouterUtils.getInstance().launchWebView("", mRedirectUrl);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no list (null) and gets rows only when show passes one in.
        mAdapter = new JacenRecyclerViewAdapter<>(this, null, new int[]{TYPE_TOP_ONE, TYPE_SECOND_THIRD, TYPE_COMMON},
                new JewelRankingTopOneImpl(), new JewelRankingSecondAndThirdImpl(), new JewelRankingCommondImpl());
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is offered: a pull reloads the whole ranking through
        // getJewelRanking, and there is no next page to load.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getJewelRanking());
        // Loading stays up until the first show or failure. The cache is requested before the
        // network, and whichever show call runs last decides what stays on screen.
        showLoading();
        mPresenter.getCache();
        mPresenter.getJewelRanking();
    }

    private void show(JewelRankingNewBean bean) {
        showCompleted();
        mRedirectUrl = bean.getRedirectUrl();
        // An empty or null rank reads 未上榜, and a null jewel count reads 0.
        mMyRanking.setText("我的排名：" + (TextUtils.isEmpty(bean.getMyRanking()) ? "未上榜" : bean.getMyRanking()));
        mMyJewel.setText("我的金钻：" + (bean.getMyJewel() == null ? "0" : bean.getMyJewel()));
        List<JewelRankingNewBean.RankingVOListBean> list = bean.getRankingVOList();
        // When checkListNotNull rejects the list, the old rows are cleared and the 暂无排行 empty
        // state shows, while the header texts set above stay.
        if (!Utils.checkListNotNull(list)) {
            mAdapter.updateList(null);
            showNoData("暂无排行");
            return;
        }
        // The list comes sorted by rank: the first row is first place, the next two second and third.
        for (int i = 0; i < list.size(); i++) {
            // With five rows the types come out 0, 1, 1, 2, 2. With two rows they are 0 and 1, so
            // no common row appears.
            list.get(i).setType(i == 0 ? TYPE_TOP_ONE : i < 3 ? TYPE_SECOND_THIRD : TYPE_COMMON);
        }
        mAdapter.updateList(list);
    }

    @Override
    public void onSuccessGetJewelRankingData(JewelRankingNewBean result) {
        // The spinner stops even for a null result; that case keeps whatever is on screen, cached
        // rows or the loader.
        mRefreshLayout.finishRefresh();
        if (result != null) {
            show(result);
        }
    }

    @Override
    public void onFailGetJewelRankingData(String errorMsg) {
        mRefreshLayout.finishRefresh();
        // showCompleted ends the loading state, so a failure with nothing cached does not leave
        // the loader up; rows from the cache stay.
        showCompleted();
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void getCache(JewelRankingNewBean jewelRankingNewBean) {
        // A missing cache is ignored, and the page waits for the network answer.
        if (jewelRankingNewBean != null) {
            show(jewelRankingNewBean);
        }
    }

    @Override
    public void onError(String message, boolean showToast) {
        // The spinner is stopped here because the base error handling is not shown to do it.
        mRefreshLayout.finishRefresh();
        super.onError(message, showToast);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<JewelRankingBean>> data) {

    }

    @Override
    public void onLoadSuccess(BaseResponse<List<JewelRankingBean>> data) {

    }

    @Override
    public void onLoadError(String errMsg) {

    }

    @Override
    public void onRefreshError(String errMsg) {

    }

    @Override
    protected JewelRankingNewPresenter initPresenter() {
        return new JewelRankingNewPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jewel_ranking_new;
    }
}
