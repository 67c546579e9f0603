/*
 * Shows the list of users the current user and they follow each other, with a header that shows
 * the count passed in by the launching screen. initViews injects that count, builds the adapter
 * and header, and wires pull-to-refresh and load-more to getData and getLoadMore, which only hand
 * an empty parameter map to the presenter. The presenter answers through the IView callbacks: the
 * cached list and the first page replace the adapter data, and later pages are appended. The
 * activity subscribes to EventBus from onCreate to onDestroy so that follow or unfollow events
 * elsewhere update the status of matching rows.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.EachOtherBean;
import cn.net.vellazo.world.eventbus.IsAttentionEventBus;
import cn.net.vellazo.world.module.mine.adapter.EachOtherAdapter;
import cn.net.vellazo.world.module.mine.mvp.EachOtherContacts;
import cn.net.vellazo.world.module.mine.mvp.EachOtherPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相互关注
 */
public class EachOtherActivity extends BaseRecycleViewActivity<EachOtherContacts.IView, EachOtherPresenter, EachOtherAdapter, EachOtherBean> implements EachOtherContacts.IView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Filled from the intent extra of the same name by ARouter.inject in initViews; stays 0 when
     * the extra is missing.
     */
    @Autowired
    int eachOtherNum;

    private EachOtherAdapter mAdapter;

    @Override
    protected EachOtherPresenter initPresenter() {
        return new EachOtherPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that unregister is only called for a subscriber that is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mAdapter = new EachOtherAdapter(R.layout.adapter_user_all_attention_item);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        View headView = View.inflate(mContext, R.layout.adapter_each_other_head_item, null);
        TextView tvNum = headView.findViewById(R.id.user_all_attention_tv_num);
        // Zero or negative counts leave the header text as defined in the layout; for example 12
        // becomes "(12)".
        if (eachOtherNum > 0) {
            tvNum.setText("(" + eachOtherNum + ")");
        }
        mAdapter.setHeaderView(headView);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Items without a positive user id are ignored instead of opening a user center.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int userId = mAdapter.getData().get(position).getUserId();
            if (userId > 0) {
                RouterUtils.getInstance().gotoUserCenter(mContext, userId);
            }
        });
        // The cached list is requested before the network request, and both results go through
        // setNewData, so a later network page replaces whatever the cache showed.
        mPresenter.getCache();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getEachOtherData(map);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getEachOtherMoreData(map);
    }


    /**
     * Handled like a first-page success: the loading state ends, and a null or empty list (as
     * judged by Utils.checkListNotNull) shows the "no data" placeholder instead of clearing the
     * adapter.
     */
    @Override
    public void setCacheData(List<EachOtherBean> result) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(result)) {
            mAdapter.setNewData(result);
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onSuccessEachOtherData(BaseResponse<List<EachOtherBean>> response) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        List<EachOtherBean> result = response.getResult();
        if (Utils.checkListNotNull(result)) {
            mAdapter.setNewData(result);
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * Existing rows, such as cached ones, stay visible; only the refresh spinner stops and the
     * server's error message is shown.
     */
    @Override
    public void onFailureEachOtherData(BaseResponse<List<EachOtherBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    /**
     * Appends the next page to the current rows; an empty page only shows the "no more data" toast
     * and leaves the list unchanged.
     */
    @Override
    public void onSuccessEachOtherMoreList(BaseResponse<List<EachOtherBean>> response) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        List<EachOtherBean> result = response.getResult();
        if (Utils.checkListNotNull(result)) {
            mAdapter.addData(result);
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailureEachOtherMoreList(BaseResponse<List<EachOtherBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    /**
     * These four callbacks only end the loading state and stop the refresh spinner; they do not
     * touch the list data.
     */
    @Override
    public void onRefreshSuccess(BaseResponse response) {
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
    public void onLoadSuccess(BaseResponse response) {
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

    /**
     * 关注或取消关注后更新列表中的状态
     *
     * @param event 关注与取消的人id和关注与取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsAttentionEventBus event) {
        // Scans the current rows for the first one whose userId matches the event, sets its status
        // to 1 on follow or 2 on unfollow, and redraws the list. The break stops after that first
        // match, so duplicate rows for the same user are not updated. MAIN thread delivery keeps
        // the adapter change on the UI thread.
        List<EachOtherBean> data = mAdapter.getData();
        for (EachOtherBean bean : data) {
            if (bean.getUserId() == event.getUserId()) {
                if (event.isFlag()) {
                    bean.setStatus(1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    bean.setStatus(2);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_each_other;
    }

}
