/*
 * Displays a paged list of fan entries under a header that shows the total fan count and a
 * separate mutual-fans list. Each time the screen resumes, it first asks the presenter for cached
 * data, which arrives in setCacheBeanVermicelliData. It then starts a network load that arrives in
 * onSuccessBeanVermicelliData and redraws what the cache showed. Pull-to-refresh repeats the
 * network load, load-more appends the next batch through onSuccessBeanVermicelliMoreData, and
 * follow changes reported by the adapters or posted as IsAttentionEventBus events reload
 * everything. The header views are found once in initViews and reused by both fill paths.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BeanVermicelliBean;
import cn.net.vellazo.world.eventbus.IsAttentionEventBus;
import cn.net.vellazo.world.module.mine.adapter.BeanVermicelliAdapter;
import cn.net.vellazo.world.module.mine.adapter.BeanVermicelliHeadAdapter;
import cn.net.vellazo.world.module.mine.adapter.impl.IBeanVermicelliAttentionRefresh;
import cn.net.vellazo.world.module.mine.adapter.impl.IBeanVermicelliEachOtherRefresh;
import cn.net.vellazo.world.module.mine.mvp.MyFansContacts;
import cn.net.vellazo.world.module.mine.mvp.MyFansPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFansActivity extends BaseRecycleViewActivity<MyFansContacts.IView, MyFansPresenter, BeanVermicelliAdapter, BeanVermicelliBean> implements MyFansContacts.IView {

    /**
     * Set by MyFansActivity_ViewBinding from the recyclerView id, so it cannot be private and is
     * only usable once binding has run; initViews depends on it being set.
     */
    RecyclerView mRecyclerView;
    /**
     * Adapter for the main fans list; every full load replaces its data with setNewData, and
     * load-more extends it with addData.
     */
    private BeanVermicelliAdapter mAdapter;
    /**
     * Header label for the total fan count, written as "(N)".
     */
    private TextView mAllBeanVermicelliTv;
    /**
     * Together with the line view, the label, the mutual-fans list and the "look more" entry, this
     * is shown when mutual fans exist and hidden otherwise, by both fill paths.
     */
    private TextView mMutualFansTv;
    private TextView mLookMoreTv;
    private RecyclerView mEachOtherRecycler;
    private View mLineView;
    private TextView mMutualFansTextView;

    @Override
    protected MyFansPresenter initPresenter() {
        return new MyFansPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for IsAttentionEventBus events; the matching unregister in onDestroy stops the
        // bus from holding the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an instance the bus does not
        // hold.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        mAdapter = new BeanVermicelliAdapter(R.layout.adapter_user_all_attention_item);
        // The header is inflated without a parent so it can be handed to the adapter as a header
        // view; its child views are looked up here once and kept in fields because both fill paths
        // update them later.
        View view = View.inflate(mContext, R.layout.adapter_bean_vermicelli_head_item, null);
        mMutualFansTv = view.findViewById(R.id.user_all_attention_tv_num);
        mMutualFansTextView = view.findViewById(R.id.user_all_attention_tv);
        mLookMoreTv = view.findViewById(R.id.adapter_bean_vermicelli_tv_look_more);
        mLineView = view.findViewById(R.id.user_all_attention_view);
        mEachOtherRecycler = view.findViewById(R.id.adapter_bean_vermicelli_rv_each_other);
        mAllBeanVermicelliTv = view.findViewById(R.id.adapter_bean_vermicelli_tv_all_num);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The header becomes the first row of the main list, so the mutual-fans block scrolls
        // together with the fans.
        mAdapter.setHeaderView(view);
        // Pull-down reloads from the start through getData and pull-up asks for more through
        // getLoadMore; each path stops its own spinner in the matching callback.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view1, i) -> {
            // Reads the tapped entry from the adapter's data; only a positive user id opens the
            // user center, and ids of zero or below do nothing.
            int userId = mAdapter.getData().get(i).getUserId();
            if (userId > 0) {
                RouterUtils.getInstance().gotoUserCenter(mContext, userId);
            }
        });
    }

    @Override
    public void getData() {
        super.getData();

        // The request is sent with an empty parameter map, so this method sets no paging values.
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getBeanVermicelliData(map);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bean_vermicelli;
    }

    @Override
    public void onSuccessBeanVermicelliData(BaseResponse<BeanVermicelliBean> data) {
        // Loading state and the refresh spinner are cleared before the result is examined, so the
        // screen settles even when the result turns out empty.
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        BeanVermicelliBean result = data.getResult();
        if (result != null) {
            List<BeanVermicelliBean.FansListBean> list = result.getFansList();
            // A non-empty list replaces the adapter data and writes the total; a count of 12, for
            // example, shows "(12)". An empty or null list shows the no-data view, but the
            // mutual-fans block below is still processed.
            if (Utils.checkListNotNull(list)) {
                mAllBeanVermicelliTv.setText("(" + result.getUserFansCount() + ")");
                mAdapter.setNewData(list);
                // Follow and mutual-follow changes inside a row call back here and reload the
                // whole page through getData; these listeners are set again on every successful
                // load.
                mAdapter.setBeanVermicelliAttentionRefresh(new IBeanVermicelliAttentionRefresh() {
                    @Override
                    public void onAttentionRefresh() {
                        getData();
                    }
                });
                mAdapter.setBeanVermicelliEachOtherRefresh(new IBeanVermicelliEachOtherRefresh() {
                    @Override
                    public void onEachRefresh() {
                        getData();
                    }
                });
            } else {
                showNoData("暂无数据");
            }

            List<BeanVermicelliBean.MutualFansListBean> mutualFansList = result.getMutualFansList();
            //显示互相关注
            if (Utils.checkListNotNull(mutualFansList)) {
                mLineView.setVisibility(View.VISIBLE);
                mMutualFansTv.setVisibility(View.VISIBLE);
                mMutualFansTextView.setVisibility(View.VISIBLE);
                mEachOtherRecycler.setVisibility(View.VISIBLE);
                int count = result.getMutualFansCount();
                // With three or fewer mutual fans the "look more" entry is hidden: a count of 3
                // hides it and a count of 4 shows it. The decision uses the server's count, not
                // the size of the list.
                if (count <= 3) {
                    mLookMoreTv.setVisibility(View.GONE);
                } else {
                    mLookMoreTv.setVisibility(View.VISIBLE);
                }
                mMutualFansTv.setText("(" + count + ")");
                // Navigates with the mutual-fans count taken from this result; the next successful
                // load replaces this listener.
                mLookMoreTv.setOnClickListener(view -> RouterUtils.getInstance().gotoEachOther(result.getMutualFansCount()));
                // A new header adapter is built on every successful load and uses the same row
                // layout as the main list; its click and refresh listeners mirror those of the
                // main adapter.
                BeanVermicelliHeadAdapter mutualFansAdapter = new BeanVermicelliHeadAdapter(R.layout.adapter_user_all_attention_item);
                mutualFansAdapter.setOnItemClickListener((adapter, view, i) -> {
                    // Indexes into the mutualFansList captured from this result, the same list
                    // that setNewData hands to the adapter below.
                    int userId = mutualFansList.get(i).getUserId();
                    if (userId > 0) {
                        RouterUtils.getInstance().gotoUserCenter(mContext, userId);
                    }
                });
                mutualFansAdapter.setBeanVermicelliAttentionRefresh(new IBeanVermicelliAttentionRefresh() {
                    @Override
                    public void onAttentionRefresh() {
                        getData();
                    }
                });
                mutualFansAdapter.setBeanVermicelliEachOtherRefresh(new IBeanVermicelliEachOtherRefresh() {
                    @Override
                    public void onEachRefresh() {
                        getData();
                    }
                });
                mutualFansAdapter.setNewData(mutualFansList);
                mEachOtherRecycler.setAdapter(mutualFansAdapter);
                mEachOtherRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            } else {
                //隐藏互相关注
                mLineView.setVisibility(View.GONE);
                mMutualFansTv.setVisibility(View.GONE);
                mMutualFansTextView.setVisibility(View.GONE);
                mEachOtherRecycler.setVisibility(View.GONE);
                mLookMoreTv.setVisibility(View.GONE);
            }
        } else {
            // A null result only shows the no-data view; the header keeps whatever it showed
            // before.
            showNoData("暂无数据");
        }
    }

    @Override
    public void setCacheBeanVermicelliData(BeanVermicelliBean cacheData) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (cacheData != null) {
            int allCount = cacheData.getUserFansCount();
            mAllBeanVermicelliTv.setText("(" + allCount + ")");
            List<BeanVermicelliBean.FansListBean> list = cacheData.getFansList();
            if (Utils.checkListNotNull(list)) {
                mAdapter.setNewData(list);
            } else {
                showNoData("暂无数据");
            }
            //显示互相关注
            List<BeanVermicelliBean.MutualFansListBean> mutualFansList = cacheData.getMutualFansList();
            if (Utils.checkListNotNull(mutualFansList)) {
                mLineView.setVisibility(View.VISIBLE);
                mMutualFansTv.setVisibility(View.VISIBLE);
                mMutualFansTextView.setVisibility(View.VISIBLE);
                mEachOtherRecycler.setVisibility(View.VISIBLE);
                int count = cacheData.getMutualFansCount();
                if (count <= 3) {
                    mLookMoreTv.setVisibility(View.GONE);
                } else {
                    mLookMoreTv.setVisibility(View.VISIBLE);
                }
                mMutualFansTv.setText("(" + count + ")");
                BeanVermicelliHeadAdapter mutualFansAdapter = new BeanVermicelliHeadAdapter(R.layout.adapter_user_all_attention_item);
                mutualFansAdapter.setNewData(mutualFansList);
                mEachOtherRecycler.setAdapter(mutualFansAdapter);
                mEachOtherRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            } else {
                //隐藏互相关注
                mLineView.setVisibility(View.GONE);
                mMutualFansTv.setVisibility(View.GONE);
                mMutualFansTextView.setVisibility(View.GONE);
                mEachOtherRecycler.setVisibility(View.GONE);
                mLookMoreTv.setVisibility(View.GONE);
            }
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailureBeanVermicelliData(BaseResponse<BeanVermicelliBean> data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, data.getErrorMsg());
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getBeanVermicelliMoreData(map);
    }

    /**
     * Stops the load-more spinner first, then appends the next batch to the main list. An empty
     * batch is reported with a no-more-data toast, and a null result leaves the list unchanged.
     */
    @Override
    public void onSuccessBeanVermicelliMoreData(BaseResponse<BeanVermicelliBean> data) {

        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }

        if (data.getResult() != null) {
            List<BeanVermicelliBean.FansListBean> result = data.getResult().getFansList();
            if (Utils.checkListNotNull(result)) {
                mAdapter.addData(result);
            } else {
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
        }
    }

    @Override
    public void onFailureBeanVermicelliMoreData(BaseResponse<BeanVermicelliBean> data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, data.getErrorMsg());
    }

    /**
     * The four base-contract callbacks that follow clear the loading state and stop the refresh
     * spinner; of them, only onRefreshError also shows a message.
     */
    @Override
    public void onRefreshSuccess(BaseResponse data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onLoadSuccess(BaseResponse data) {
        showCompleted();

        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void isAttention(BaseResponse<Integer> data) {

    }

    /**
     * Delivered on the main thread, so getData can touch views; any follow-state change posted to
     * the bus reloads the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsAttentionEventBus e) {
        getData();
    }

    /**
     * Cached data is requested before the network load, so the cached copy is drawn first and then
     * replaced. Because this runs on every resume, coming back from another page also refreshes
     * the list and counts.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getCacheData();
        getData();
    }
}
