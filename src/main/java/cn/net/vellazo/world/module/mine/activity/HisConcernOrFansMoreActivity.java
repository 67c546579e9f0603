/*
 * Shows a paged list of users for the profile whose uid this screen is opened with. The list is
 * one of two kinds, chosen by concernOrFans. initViews injects the route extras and asks the
 * presenter for cached rows, then starts a network fetch. The presenter answers through the IView
 * callbacks: the cache callbacks and onOkGetData fill or extend the adapter, and the error
 * callbacks only stop the refresh spinners and show a toast. An attention-change event from
 * elsewhere in the app updates the status of the matching row in place.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CommonConcernMoreBean;
import cn.net.vellazo.world.eventbus.IsAttentionEventBus;
import cn.net.vellazo.world.module.home.adapter.CommonConcernMoreAdapter;
import cn.net.vellazo.world.module.mine.mvp.CommonConcernMoreContacts;
import cn.net.vellazo.world.module.mine.mvp.CommonConcernMorePresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HisConcernOrFansMoreActivity extends BaseRecycleViewActivity<CommonConcernMoreContacts.IView, CommonConcernMorePresenter, CommonConcernMoreAdapter, CommonConcernMoreBean>
        implements CommonConcernMoreContacts.IView {

    /**
     * Filled by ARouter.inject in initViews, so it holds its default of 0 until then. Every list
     * request sends it as the "uid" parameter.
     */
    @Autowired
    int uid;

    /**
     * initViews uses the inter cache and title only when this is 2, and the common cache
     * otherwise. getData and getLoadMore fetch common data only when it is 1, and inter data
     * otherwise. So a value of 0 or any other value reads the common cache but fetches inter data.
     */
    @Autowired
    int concernOrFans;//1=共同关注，2=互相关注

    /**
     * Bound by HisConcernOrFansMoreActivity_ViewBinding. Each callback stops this layout's
     * load-more as well as the base class's mRefreshLayout refresh.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * Replaced by every cache or data callback with the list just delivered. It never accumulates
     * pages.
     */
    private List<CommonConcernMoreBean> commonList;

    @Override
    protected CommonConcernMorePresenter initPresenter() {
        return new CommonConcernMorePresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        this.enableSliding = true;
        // The @Autowired fields uid and concernOrFans must be injected here, before the branch and
        // getData below read them.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        this.enableSliding = true;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mAdapter = new CommonConcernMoreAdapter();
        init(mAdapter);
        // The cached rows are requested first so the list can show something while getData's
        // network request is pending.
        if (concernOrFans == 2) {
            setTitle("互相关注");
            mPresenter.getInterCacheData();
        } else {
            mPresenter.getCommonCacheData();
        }
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        // The false flag makes onOkGetData replace the adapter contents rather than append.
        if (concernOrFans == 1) {
            mPresenter.getCommonData(params, false);
        } else {
            mPresenter.getInterData(params, false);
        }
    }

    @Override
    public void getLoadMore() {
        // The true flag reaches onOkGetData as loadMore, which appends the page with addData.
        super.getLoadMore();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        if (concernOrFans == 1) {
            mPresenter.getCommonData(params, true);
        } else {
            mPresenter.getInterData(params, true);
        }
    }

    /**
     * The listener reads the row from the adapter by position, so a tap works on rows from any
     * loaded page. It is set again after every non-empty delivery, and each time it simply
     * replaces the previous listener.
     */
    private void addClickEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // commonList only holds the latest page; the adapter holds every loaded item
                RouterUtils.getInstance().gotoUserCenter(HisConcernOrFansMoreActivity.this, mAdapter.getData().get(position).getUserId());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_people_common_concern_more;
    }

    @Override
    public void initCommonCacheView(List<CommonConcernMoreBean> data) {
        // A null or empty cache leaves the adapter untouched and shows no empty state. The network
        // result from getData decides what is shown.
        showCompleted();
        mRefreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        this.commonList = data;
        if (Utils.checkListNotNull(commonList)) {
            mAdapter.setNewData(commonList);
            addClickEvent();
        }
    }

    @Override
    public void initInterCacheView(List<CommonConcernMoreBean> data) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        this.commonList = data;
        if (Utils.checkListNotNull(commonList)) {
            mAdapter.setNewData(commonList);
            addClickEvent();
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    /**
     * Example: the first fetch returns 20 rows, and setNewData replaces the list. A load-more then
     * returns 20 more, and addData makes it 40. A load-more that returns an empty list changes
     * nothing.
     */
    @Override
    public void onOkGetData(List<CommonConcernMoreBean> list, boolean loadMore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        this.commonList = list;
        if (loadMore) {
            if (Utils.checkListNotNull(commonList)) {
                mAdapter.addData(commonList);
                addClickEvent();
            }
        } else {
            if (Utils.checkListNotNull(commonList)) {
                mAdapter.setNewData(commonList);
                addClickEvent();
            } else {
                showNoData("暂无数据");
            }
        }
    }

    @Override
    public void onNotOkGetData(String msg, boolean loadMore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onLoadError(String msg) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits IsAttentionEventBus delivery to
        // the lifetime of this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the adapter can be notified directly. Only the first row whose
     * userId matches is updated: status becomes 1 when the event flag is true and 0 otherwise. The
     * loop then returns, so a duplicate userId later in the list is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsAttentionEventBus event) {
        // All rows loaded into the adapter so far are searched.
        for (CommonConcernMoreBean bean : mAdapter.getData()) {
            if (bean.getUserId() == event.getUserId()) {
                if (event.isFlag()) {
                    bean.setStatus(1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    bean.setStatus(0);
                    mAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
