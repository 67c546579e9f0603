/*
 * Shows a vertical list of topics loaded through TopicSquarePresenter. Tapping a row opens that
 * topic, and tapping its follow button flips whether the user follows it. initViews wires the
 * adapter and both click listeners, then shows the loading state and requests the first page.
 * getData and getLoadMore send the same empty parameter map and differ only in the boolean flag.
 * The presenter answers through the onOk/onNotOk callbacks, which pass the page to the base
 * class's setData or to its error handlers.
 */
package cn.net.vellazo.world.module.topic.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicSquareItemBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.topic.adapter.TopicSquareAdapter;
import cn.net.vellazo.world.module.topic.mvp.TopicSquareContacts;
import cn.net.vellazo.world.module.topic.mvp.TopicSquarePresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题广场：话题列表（下拉刷新、上拉加载），可直接关注/取消关注，点击进入话题
 */
public class TopicSquareActivity extends BaseRecycleViewActivity<TopicSquareContacts.IView, TopicSquarePresenter, TopicSquareAdapter, TopicSquareItemBean> implements TopicSquareContacts.IView {

    @Override
    protected TopicSquarePresenter initPresenter() {
        return new TopicSquarePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_square;
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("话题广场");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TopicSquareAdapter(this);
        init(mAdapter);
        // The topic id is read from the adapter's current data at the tapped position, so it
        // belongs to the row as it is listed now.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                RouterUtils.getInstance().gotoNewTopicPage(mAdapter.getData().get(position).getTopic_id()));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the follow button inside a row is handled here; clicks on any other child view
            // are ignored.
            if (view.getId() != R.id.concernBtn) {
                return;
            }
            // A logged-out user is sent to login and no request goes out, so the row's follow
            // state stays as it was.
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            TopicSquareItemBean item = mAdapter.getData().get(position);
            Map<String, Object> params = new HashMap<>();
            params.put("topic_id", item.getTopic_id());
            // 1 关注，0 取消关注
            params.put("follow", item.getFollowed() == 1 ? 0 : 1);
            // The position and the button view travel with the request, so onOkConcernTopic can
            // update the same row it came from.
            mPresenter.concernTopic(params, position, view);
        });
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        // The flag is false here and true in getLoadMore, and that is the only difference between
        // the two requests.
        mPresenter.getListData(new HashMap<>(), false);
    }

    @Override
    public void getLoadMore() {
        mPresenter.getListData(new HashMap<>(), true);
    }

    @Override
    public void onOkGetTopicList(BaseResponse<List<TopicSquareItemBean>> response) {
        // The first argument is false here and true in onOkGetMoreData, matching the flag each
        // request was sent with.
        setData(false, false, response);
    }

    @Override
    public void onNotOkGetTopicList(String message) {
        onRefreshError(message);
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onOkGetMoreData(BaseResponse<List<TopicSquareItemBean>> response) {
        setData(true, false, response);
    }

    @Override
    public void onNotOkGetMoreData(String message) {
        loadMoreError();
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onOkConcernTopic(int position, Integer concern, View v) {
        // Stores the confirmed follow value in the row's bean and redraws only that row, so its
        // button shows the new state.
        mAdapter.getData().get(position).setFollowed(concern);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onNotOkConcernTopic(String message) {
        ToastUtil.showToast(mContext, message);
    }

    /**
     * Left empty; list results arrive through onOkGetTopicList and onOkGetMoreData instead.
     */
    @Override
    public void onRefreshSuccess(BaseResponse data) {
    }

    @Override
    public void onLoadSuccess(BaseResponse data) {
    }

    @Override
    public void onLoadError(String errMsg) {
        loadMoreError();
        ToastUtil.showToast(mContext, errMsg);
    }
}
