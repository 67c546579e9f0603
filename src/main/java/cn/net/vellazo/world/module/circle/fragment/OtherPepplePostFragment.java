/*
 * Lists the posts of the user whose id arrives in the "otherId" argument. initViews reads the id,
 * sets up the refresh header, listeners, list and adapter, then asks the presenter for cached
 * posts before requesting fresh ones. getData and getLoadMore compare the id with
 * UserInfoControl.getUserId(). When they match, they call the "my posts" presenter methods;
 * otherwise they call the generic ones with a uid parameter. Success callbacks replace or append
 * the adapter data and route item taps to the post's url via RouterUtils, while failures end the
 * spinner and toast the server message. The fragment is registered on the default EventBus from
 * onCreate to onDestroy and reloads on every OnDeleteThreadEvent.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.world.module.circle.adapter.OtherPeppleCircleFmPostAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleOtherPepplePostFmContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleOtherPepplePostFmPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 另一个人的圈子详情页里的正常样式的fragment,全数据
 */
public class OtherPepplePostFragment extends BaseRecycleViewFragment<CircleOtherPepplePostFmContacts.IView, CircleOtherPepplePostFmPresenter, OtherPeppleCircleFmPostAdapter, CircleOtherPeppleFmPostBean> implements CircleOtherPepplePostFmContacts.IView {

    private OtherPeppleCircleFmPostAdapter mAdapter;
    /**
     * Falls back to -1 when the arguments lack "otherId", and stays 0 when there are no arguments
     * at all.
     */
    private int mOtherId;

    @Override
    protected CircleOtherPepplePostFmPresenter initPresenter() {
        return new CircleOtherPepplePostFmPresenter(getContext());
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mOtherId = arguments.getInt("otherId", -1);
        }
        initView();
        // The cache is requested before the network call, so cached posts can be shown first and
        // are then replaced by the fresh reply.
        mPresenter.setCache();
        getData();

    }

    private void initView() {
        //设置下拉加载刷新样式
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        //设置上拉加载更多刷新监听器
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
        showLoading();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is created here with circle_detail_item only if setCache has not already
        // built one with its own layout.
        if (null == mAdapter) {
            mAdapter = new OtherPeppleCircleFmPostAdapter(R.layout.circle_detail_item);
        }
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void getData() {
        super.getData();
        // Refresh and load-more send the same map, with no page fields. The two differ only in
        // which presenter method receives it.
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        // For example, if otherId is 42 and getUserId() returns 42, getMyPostListData is called
        // without uid. For any other id, uid "42" is added and getPostListData is used.
        if (mOtherId == UserInfoControl.getUserId()) {
            mPresenter.getMyPostListData(map);
        } else {
            map.put("uid", String.valueOf(mOtherId));
            mPresenter.getPostListData(map);
        }

    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        if (mOtherId == UserInfoControl.getUserId()) {
            mPresenter.getMyPostListDataMore(map);
        } else {
            map.put("uid", String.valueOf(mOtherId));
            mPresenter.getPostListMoreData(map);
        }


    }

    @Override
    public void onSuccessPostList(final BaseResponse<List<PostBean>> enity) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        // A null or empty result shows the empty view instead of the list.
        if (Utils.checkListNotNull(enity.getResult())) {
            mAdapter.setNewData(enity.getResult());
            // The listener is replaced on every successful refresh and looks up the tapped
            // position in this response's list, skipping null entries.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (enity.getResult().get(position) != null) {
                        RouterUtils.getInstance().intentPage(enity.getResult().get(position).getUrl());
                    }
                }
            });
        } else {
            showNoData("暂无数据");
        }

    }

    @Override
    public void onFailurePostList(BaseResponse<List<PostBean>> enity) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        // The toast text is whatever getErrorMsg() returns for the failed response.
        ToastUtil.showToast(mContext, enity.getErrorMsg());
    }

    @Override
    public void onSuccessPostMoreList(BaseResponse<List<PostBean>> enity) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
        // An empty next page only toasts "no more data". Load-more is never disabled here, so the
        // user can keep pulling.
        if (Utils.checkListNotNull(enity.getResult())) {
            mAdapter.addData(enity.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailurePostMoreList(BaseResponse<List<PostBean>> enity) {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, enity.getErrorMsg());
    }

    @Override
    public void setCache(final List<PostBean> data) {
        if (null == mAdapter) {
            mAdapter = new OtherPeppleCircleFmPostAdapter(R.layout.circle_style_geneary_img);
        }
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(data)) {
            mAdapter.setNewData(data);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().intentPage(data.get(position).getUrl());
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * These base-class load and refresh callbacks only end the refresh spinner, plus a toast on
     * errors.
     */
    @Override
    public void onLoadSuccess(BaseResponse response) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadError(String s) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, s);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshError(String s) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.other_pepple_post_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription alive
        // across view recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so getData can touch the refresh layout and adapter directly after
     * a thread is deleted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent event) {
        getData();
    }


}
