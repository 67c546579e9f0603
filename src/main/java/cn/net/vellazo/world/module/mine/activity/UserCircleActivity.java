/*
 * Shows a user's circles in a pull-to-refresh list driven by MineUserCirclePresenter. getData
 * first asks the presenter for cached circles, which arrive in setCacheMyCircleData, and then
 * requests page 1 from the network, which arrives in onSuccessCircleData. That callback replaces
 * the adapter data and wires drag-to-sort and row clicks. Load-more results arrive in
 * onSuccessCircleDataMore and are appended. Two fields carry state between callbacks: page, the
 * next page number, and mPosition, the last clicked row, which flushCircle removes when an
 * OnChangeCircleTopInfoEvent arrives.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.SettingCircleNoticeBean;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.module.mine.adapter.IIssueAdapterListener;
import cn.net.vellazo.world.module.mine.adapter.MineUserInfoCircleAdapter;
import cn.net.vellazo.world.module.mine.mvp.MineUserCircleContacts;
import cn.net.vellazo.world.module.mine.mvp.MineUserCirclePresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.SortItemUtil;
import cn.net.vellazo.world.utils.ToastUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCircleActivity extends BaseRecycleViewActivity<MineUserCircleContacts.IView, MineUserCirclePresenter
        ,MineUserInfoCircleAdapter,CircleOtherPeopleCircleDataBean> implements MineUserCircleContacts.IView{
    /**
     * A response with fewer items than this turns load-more off; 15 or more items keep it on.
     */
    private static final int PAGE_SIZE = 15;
    /**
     * Filled by UserCircleActivity_ViewBinding and shown only when a response carries a null list.
     */
    TextView mNotCircle;

    private MineUserInfoCircleAdapter mAdapter;
    /**
     * Next page number to request: getPageData(true) resets it to 1, and each successful response
     * then increments it.
     */
    private int page;
    /**
     * Adapter position of the circle last opened from the list; it stays 0 until a row is clicked.
     */
    private int mPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_circle;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets flushCircle receive events for the activity's whole lifetime;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The isRegistered check means unregister only runs for a subscriber that is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it changes the adapter. It relies on mPosition having been
     * set by onClickListener before the circle page was opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flushCircle(OnChangeCircleTopInfoEvent circleTopInfoEvent){    // 移除最近点击的圈子

        mAdapter.remove(mPosition);
    }

    @Override
    protected MineUserCirclePresenter initPresenter() {
        return new MineUserCirclePresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        enableSliding = true;

        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();

        // The adapter must exist before getData runs, because the presenter callbacks write into
        // mAdapter.
        mAdapter = new MineUserInfoCircleAdapter(R.layout.mine_user_info_circle_list_item);

        getData();

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mRecyclerView.setNestedScrollingEnabled(false);


        //刷新加载功能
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

    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.setCacheMyCircleData();
        getPageData(true);
    }

    /**
     * With flag true it resets page to 1 and uses getUserInfoCircle, answered by
     * onSuccessCircleData. With flag false it keeps page and uses getUserInfoCircleMore, answered
     * by onSuccessCircleDataMore. Title and uid are re-read from the launching intent on every
     * call, and uid is -1 when the extra is missing.
     */
    private void getPageData(boolean flag) {
        if (flag) {
            page = 1;
        }

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        int uid = intent.getIntExtra("uid", -1);
        setTitle(title);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(10000));
        params.put("uid", String.valueOf(uid));
        if (flag) {
            mPresenter.getUserInfoCircle(params);
        } else {
            mPresenter.getUserInfoCircleMore(params);
        }
    }

    @Override
    public void onFailCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> baseResponse) {
        dismissDialog();
        // Passing false marks the refresh as failed. page is not changed, so the next attempt asks
        // for the same page.
        mRefreshLayout.finishRefresh(false);
        showError();
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        getPageData(false);
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadError(String e) {
        showError();
    }

    @Override
    public void onLoadSuccess(BaseResponse data) {

    }

    @Override
    public void onSuccessCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> baseResponse) {
        dismissDialog();
        showCompleted();
        loadCompleted();

        mRefreshLayout.finishRefresh();

        List<CircleOtherPeopleCircleDataBean> mCircleResult = baseResponse.getResult();

        if (mCircleResult != null) {

            if (mCircleResult.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            }

            // Example: 8 circles gives 8 < 15, so load-more is disabled; 15 circles leaves it
            // enabled.
            if (mCircleResult.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            mAdapter.setNewData(mCircleResult);

            // On touch down the dragged row is highlighted and its divider hidden; on touch up the
            // row is restored. Releasing opens a dialog and sends the circle id with a 1-based
            // index (position 0 is sent as "1"). The dialog is closed in onSuccessCircleSort.
            new SortItemUtil(this, mRecyclerView, mCircleResult, new SortItemUtil.Listener() {
                @Override
                public void onTouchDown(View view) {
                    view.setBackgroundResource(R.drawable.circle_sort_move_bg);
                    view.findViewById(R.id.mine_circle_list_devider).setVisibility(View.GONE);
                    ImageView circleIvCk = view.findViewById(R.id.user_info_circle_list_iv_ck);
                    circleIvCk.setImageResource(R.drawable.mine_user_info_circle_true);
                }

                @Override
                public void onTouchUp(View view, int position) {
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.findViewById(R.id.mine_circle_list_devider).setVisibility(View.VISIBLE);
                    ImageView circleIvCk = view.findViewById(R.id.user_info_circle_list_iv_ck);
                    circleIvCk.setImageResource(R.drawable.mine_user_info_circle);
                    showDialog();
                    Map<String, String> params = new HashMap<>();
                    CircleOtherPeopleCircleDataBean circleDataBean = mAdapter.getItem(position);
                    params.put("circleId", String.valueOf(circleDataBean.getId()));
                    params.put("index", String.valueOf(position+1));
                    mPresenter.getUserInfoSort(params);
                }
            }).bindSort();
            mAdapter.setmIIssueAdapterListener(new IIssueAdapterListener() {
                @Override
                public void onClickListener(View view, int position, int circleId) {
                    // Remembered so that flushCircle can later remove this row.
                    mPosition = position;
                    RouterUtils.getInstance().circleMain(circleId);
                    if ((mCircleResult.get(position) != null) && (circleId > 0)) {
                        Map<String, String> analysisMap = new HashMap<>();
                        analysisMap.put("circleId", String.valueOf(circleId));
                        analysisMap.put("circleName", mCircleResult.get(position).getCircleName());
                        analysisMap.put("clickSource", "我的圈子");
                    }
                }

                @Override
                public void onClickIssueSettingListener(View view, int position) {

                }

                @Override
                public void onCircleId(int id) {

                }

                @Override
                public void isPubOrPri(int id, TextView tvYS) {
                }

            });
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mNotCircle.setVisibility(View.VISIBLE);
        }

        // After a refresh page goes from 1 to 2, so the first load-more asks for page 2.
        page++;
    }

    @Override
    public void setCacheMyCircleData(List<CircleOtherPeopleCircleDataBean> circleOtherPeopleCircleDataBeans) {
        dismissDialog();
        showCompleted();
        loadCompleted();

        mRefreshLayout.finishRefresh();

        List<CircleOtherPeopleCircleDataBean> mCircleResult = circleOtherPeopleCircleDataBeans;

        if (mCircleResult != null) {

            if (mCircleResult.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            }

            if (mCircleResult.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            mAdapter.setNewData(mCircleResult);

        } else {
            mRecyclerView.setVisibility(View.GONE);
            mNotCircle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCacheOtherCircleData(List<CircleOtherPeopleCircleDataBean> circleOtherPeopleCircleDataBeans) {

    }


    @Override
    public void onSuccessCircleSort(BaseResponse baseResponse) {
        // Closes the dialog opened when a drag ended.
        dismissDialog();
    }

    @Override
    public void onSuccessCircleDataMore(BaseResponse<List<CircleOtherPeopleCircleDataBean>> baseResponse) {
        List<CircleOtherPeopleCircleDataBean> mCircleResult = baseResponse.getResult();
        if (mCircleResult != null) {
            if (mCircleResult.size() == 0) {
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }

            if (mCircleResult.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            page++;
            mRefreshLayout.finishLoadMore();
            mAdapter.addData(mCircleResult);
        }
    }

    @Override
    public void onFailCircleDataMore(BaseResponse<List<CircleOtherPeopleCircleDataBean>> baseResponse) {
        // The load-more spinner ends as failed. page is unchanged, so retrying requests the same
        // page.
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void setCache(CircleOtherPeopleCircleDataBean circleOtherPeopleCircleDataBeans) {

    }

    @Override
    public void onSuccessCircleNotice(BaseResponse<List<SettingCircleNoticeBean>> datas){

    }


    @Override
    public void onSuccessCircleNoticeChange(BaseResponse datas){

    }

}
