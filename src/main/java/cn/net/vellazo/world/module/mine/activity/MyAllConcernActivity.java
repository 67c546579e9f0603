/*
 * Lists the users the current user follows, with a header showing the total count, plus
 * pull-to-refresh and load-more. initViews builds the adapter and header, then asks the presenter
 * first for cached data and then for fresh data. The presenter answers through the IView
 * callbacks, which stop the refresh or load-more indicator, update the count, and replace or
 * append rows. Tapping a row opens that user's page. Follow-state changes posted on EventBus
 * update matching rows while the activity is registered, which is between onCreate and onDestroy.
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
import cn.net.vellazo.world.bean.UserAllAttentionBean;
import cn.net.vellazo.world.eventbus.IsAttentionEventBus;
import cn.net.vellazo.world.module.mine.adapter.UserAllAttentionAdapter;
import cn.net.vellazo.world.module.mine.adapter.impl.IAttentionRefresh;
import cn.net.vellazo.world.module.mine.mvp.UserAllAttentionContacts;
import cn.net.vellazo.world.module.mine.mvp.UserAllAttentionPresenter;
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

public class MyAllConcernActivity extends BaseRecycleViewActivity<UserAllAttentionContacts.IView, UserAllAttentionPresenter, UserAllAttentionAdapter, UserAllAttentionBean> implements UserAllAttentionContacts.IView {


    /**
     * Set by MyAllConcernActivity_ViewBinding from R.id.recyclerView.
     */
    RecyclerView mRecyclerView;

    /**
     * Count text inside the list header, created in initViews; the data callbacks write to it, so
     * they rely on initViews having run.
     */
    private TextView mAllAttentionNumTv;

    /**
     * Id of the last tapped row; only the click handler uses it.
     */
    private int mUserId;

    @Override
    protected UserAllAttentionPresenter initPresenter() {
        return new UserAllAttentionPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is what lets onMessageEvent receive IsAttentionEventBus posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called on an object that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_all_attention;
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mAdapter = new UserAllAttentionAdapter(R.layout.adapter_user_all_attention_item);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The header is inflated without a parent and handed to the adapter, so it scrolls with
        // the list above the rows.
        View view = View.inflate(mContext, R.layout.adapter_user_all_attention_head_item, null);
        mAllAttentionNumTv = view.findViewById(R.id.user_all_attention_tv_num);
        mAdapter.setHeaderView(view);
        // Pull-down reloads the list through getData; pull-up appends more rows through
        // getLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Rows whose userId is 0 or less do not navigate anywhere.
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            UserAllAttentionBean.UserFollowListBean bean = mAdapter.getData().get(position);
            mUserId = bean.getUserId();
            if (mUserId>0){
                RouterUtils.getInstance().gotoUserCenter(mContext,mUserId);
            }
        });
        // Cached data is requested before the network call. Both setCacheAttentionListData and
        // onSuccessAttentionListData replace the whole list, so whichever answer arrives last is
        // what shows.
        mPresenter.getSetCacheData();
        getData();
    }

    @Override
    public void getData() {
        // An empty parameter map is sent for both the first load and load-more.
        HashMap<String, Object> params = new HashMap<>();
        mPresenter.getPostAttentionListData(params);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, Object> params = new HashMap<>();
        mPresenter.getPostAttentionMoreListData(params);
    }

    @Override
    public void setCacheAttentionListData(UserAllAttentionBean userAllAttentionBean) {
        // Whatever the outcome, the loading state and refresh indicator end first. A null bean
        // changes nothing else, and an empty list shows the no-data state without touching the
        // adapter's rows.
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (userAllAttentionBean != null) {
            int userFollowCount = userAllAttentionBean.getUserFollowCount();
            // Shows the reported count rather than the list size; for example, a count of 12 gives
            // "(12人)".
            mAllAttentionNumTv.setText("(" + userFollowCount + "人)");
            List<UserAllAttentionBean.UserFollowListBean> userFollowList = userAllAttentionBean.getUserFollowList();
            if (Utils.checkListNotNull(userFollowList)) {
                mAdapter.setNewData(userFollowList);
                // Only this cache path installs the IAttentionRefresh callback, through which the
                // adapter can reload the list by calling getData.
                mAdapter.setAttentionRefresh(new IAttentionRefresh() {
                    @Override
                    public void onRefresh() {
                        getData();
                    }
                });
            } else {
                showNoData("暂无数据");
            }
        }
    }

    @Override
    public void onSuccessAttentionListData(BaseResponse<UserAllAttentionBean> userAllAttentionBean) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // If getResult is null, only the indicator and loading state are ended.
        UserAllAttentionBean detailBean = userAllAttentionBean.getResult();
        if (detailBean != null) {
            int userFollowCount = detailBean.getUserFollowCount();
            mAllAttentionNumTv.setText("(" + userFollowCount + "人)");
            List<UserAllAttentionBean.UserFollowListBean> userFollowList = detailBean.getUserFollowList();
            if (Utils.checkListNotNull(userFollowList)) {
                mAdapter.setNewData(userFollowList);
            } else {
                showNoData("暂无数据");
            }
        }
    }

    @Override
    public void onFailureAttentionListData(BaseResponse<UserAllAttentionBean> userAllAttentionBean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // On failure the current rows stay as they are, and the response's error message is shown.
        ToastUtil.showToast(mContext, userAllAttentionBean.getErrorMsg());
    }

    @Override
    public void onSuccessAttentionMoreListData(BaseResponse<UserAllAttentionBean> userAllAttentionBean) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        UserAllAttentionBean detailBean = userAllAttentionBean.getResult();
        if (detailBean != null) {
            List<UserAllAttentionBean.UserFollowListBean> userFollowList = detailBean.getUserFollowList();
            if (Utils.checkListNotNull(userFollowList)) {
                // Appends to the existing rows; an empty or null page only shows a "no more data"
                // toast.
                mAdapter.addData(userFollowList);
            } else {
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
        }
    }

    @Override
    public void onFailureAttentionMoreListData(BaseResponse<UserAllAttentionBean> userAllAttentionBean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, userAllAttentionBean.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {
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
    public void onLoadSuccess(BaseResponse baseResponse) {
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
    public void isAttention(BaseResponse<Integer> baseResponse) {

    }

    /**
     * Runs on the main thread because it touches the adapter. Only the first row with the event's
     * user id changes. If flag is true, it gets status 0 and the list is also reloaded; otherwise
     * it gets status 2. Ids not present in the current list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsAttentionEventBus messageEvent) {
        List<UserAllAttentionBean.UserFollowListBean> data = mAdapter.getData();
        for (UserAllAttentionBean.UserFollowListBean datum : data) {
            if (datum.getUserId()==messageEvent.getUserId()){
                if (messageEvent.isFlag()){
                    getData();
                    datum.setStatus(0);
                    mAdapter.notifyDataSetChanged();
                }else {
                    datum.setStatus(2);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
