/*
 * Shows a topic's discussion in a reverse-ordered list with a reply box. A load fetches the
 * topic's comments with order_by 0, marks the logged-in user's own comments as item type 1 and all
 * others as 0, and replaces the rows. Pull-to-refresh asks the presenter for more comments and
 * appends them. clickSend checks the typed text and posts a reply. A successful reply is inserted
 * at position 0, which the reversed layout draws at the bottom.
 */
package cn.net.vellazo.world.module.topic.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.TopicHotDiscussionBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.topic.adapter.TopicHotDisAdapter;
import cn.net.vellazo.world.module.topic.adapter.TopicHotDisMultiItem;
import cn.net.vellazo.world.module.topic.mvp.HotDiscussionContacts;
import cn.net.vellazo.world.module.topic.mvp.HotDiscussionPresenter;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotDiscussionFragment extends GfanBaseFragment<HotDiscussionContacts.IView, HotDiscussionPresenter> implements HotDiscussionContacts.IView {
    RecyclerView mRecycleView;
    EditText editPanelReplyEt;
    ImageView ivIcon;
    SmartRefreshLayout mRefreshLayout;
    TopicHotDisAdapter mAdapter;
    /**
     * Read from the arguments in onAttach; sent as topic_id with every load and reply.
     */
    int topicId;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            topicId = bundle.getInt("topic_id");
        }
    }


    public static HotDiscussionFragment newInstance(int topicId) {
        HotDiscussionFragment fragment = new HotDiscussionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topic_id", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This list is shared with the adapter; the initial load clears it before filling it.
     */
    List<TopicHotDisMultiItem> multiItemList = new ArrayList<>();
    boolean isF = true;

    @Override
    protected int getLayoutId() {
        return R.layout.topic_fragment_hot_discussion;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initView();
        getDataList(true);
    }

    private void initView() {
        // The avatar is read from Cfsp under "portrait" and drawn as a circle.
        String portrait = Cfsp.getInstance().getString("portrait");
        GlideUtils.loadCircleImage(mContext, portrait, ivIcon, true);
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Load-more is off; the only extra load is pull-to-refresh, which goes through
        // getDataList(false) and appends.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // With reverse layout, position 0 is drawn at the bottom and higher positions stack
        // upward.
        linearLayoutManager.setReverseLayout(true);
        mRecycleView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = mRecycleView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mAdapter = new TopicHotDisAdapter(multiItemList);
        // Must be called before setAdapter; RecyclerView throws if stable ids change while the
        // adapter has observers.
        mAdapter.setHasStableIds(true);
        mRecycleView.setAdapter(mAdapter);

    }

    /**
     * Neither request carries a page field: both send only order_by 0 and topic_id, and they
     * differ in which presenter method and callback handle the result.
     */
    private void getDataList(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_by", 0);
        map.put("topic_id", topicId);
        if (isRefresh) {
            mPresenter.getHotDisData(map);
        } else {
            mPresenter.getHotDisMoreData(map);
        }
    }

    @Override
    protected HotDiscussionPresenter initPresenter() {
        return new HotDiscussionPresenter(mContext);
    }

    /**
     * The generic callbacks only stop the loading state and refresh indicator.
     */
    @Override
    public void onRefreshSuccess(BaseResponse response) {
        showCompleted();
        refreshCompleted();
    }

    @Override
    public void onRefreshFail(BaseResponse response) {

        showCompleted();
        refreshCompleted();
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {
        showCompleted();
        refreshCompleted();
    }

    @Override
    public void onLoadError(String error) {
        showCompleted();
        refreshCompleted();
    }

    @Override
    public void onSuccessGetHotDisData(BaseResponse<List<TopicHotDiscussionBean>> response) {

        showCompleted();
        refreshCompleted();
        loadCompleted();
        if (Utils.checkListNotNull(response.getResult())) {
            response.getResult().size();
            // Clearing before refilling keeps the list shared with the adapter in step instead of
            // duplicating entries.
            multiItemList.clear();
            for (TopicHotDiscussionBean discussionInfoBean : response.getResult()) {
                // Comparing the uid with the current user id gives item type 1 for own comments
                // and 0 for everyone else.
                if (UserInfoControl.getUserId() == discussionInfoBean.getUid()) {
                    multiItemList.add(new TopicHotDisMultiItem(1, discussionInfoBean));
                } else {
                    multiItemList.add(new TopicHotDisMultiItem(0, discussionInfoBean));
                }

            }
            // multiItemList is cleared before filling, so a second initial load replaces entries.
            mAdapter.setNewData(multiItemList);
        } else {

            ToastUtil.showToast(mContext, "没有le ");
        }
    }

    /**
     * On failure the current rows stay; only the indicators are stopped.
     */
    @Override
    public void onFailureGetHotDisData() {
        showCompleted();
        refreshCompleted();
        loadCompleted();
    }

    @Override
    public void onSuccessGetMoreHotDisData(BaseResponse<List<TopicHotDiscussionBean>> response) {
        refreshCompleted();
        loadCompleted();
        List<TopicHotDisMultiItem> targetList = new ArrayList<>();
        if (Utils.checkListNotNull(response.getResult())) {
            for (TopicHotDiscussionBean discussionInfoBean : response.getResult()) {
                if (UserInfoControl.getUserId() == discussionInfoBean.getUid()) {

                    targetList.add(new TopicHotDisMultiItem(1, discussionInfoBean));
                } else {
                    targetList.add(new TopicHotDisMultiItem(0, discussionInfoBean));
                }
            }
            // Appended at the end of the data, which the reversed layout places at the top.
            mAdapter.addData(targetList);
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了～");
        }


    }

    /**
     * Requires login, then rejects text of two characters or fewer, first raw and then trimmed.
     * Example: "a b" (3 chars, trimmed 3) passes; "  ab" (4 chars, trimmed 2) is rejected. Empty
     * text gets its own prompt. A valid reply is sent with pid 0 and this topicId.
     */
    void clickSend() {
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        String content = editPanelReplyEt.getText().toString();

        if (!TextUtils.isEmpty(content)) {
            if (content.length() <= 2) {
                ToastUtil.showToast(mContext, "最少输入三个字~");
                return;
            }
            if (content.trim().length() <= 2) {
                ToastUtil.showToast(mContext, "最少输入三个字~");
                return;
            }
            //回复
            Map<String, Object> param = new HashMap<>();
            param.put("content", content);
            param.put("pid", 0);
            param.put("topic_id", topicId);
            mPresenter.reply(param);
            // Either reply callback dismisses this dialog.
            showDialog();
        } else {
            ToastUtil.showToast(mContext, "请输入评论内容~");
        }
    }

    @Override
    public void onFailureGetMoreHotDisData() {
        refreshCompleted();
        loadCompleted();
    }

    @Override
    public void onReplySuccess(TopicHotDiscussionBean bean) {
        dismissDialog();
        // The new reply is always type 1, the user's own, and goes at position 0;
        // smoothScrollToPosition(0) brings the bottom of the reversed list into view.
        TopicHotDisMultiItem multiItem = new TopicHotDisMultiItem(1, bean);
        mAdapter.addData(0, multiItem);
        mRecycleView.smoothScrollToPosition(0);
        ToastUtil.showToast(mContext, "评论成功");

    }

    @Override
    public void onReplyFailure(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * The null checks let these run safely after the view fields are cleared.
     */
    public void refreshCompleted() {
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
    }

    public void loadCompleted() {
        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
    }
}
