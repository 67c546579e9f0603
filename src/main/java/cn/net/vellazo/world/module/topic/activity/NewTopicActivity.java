/*
 * Shows one topic's header, a follow toggle and a list of modules built from the topic's top_list.
 * Below them it attaches the topic's post list and, when replies are shown, a hot-discussion
 * section. initViews injects topic_id and requests the topic. onGetNewTopicInfoSuccess fills the
 * header, maps each module to an adapter item type through getItemType and adds the fragments
 * once. Follow and vote requests go through the presenter. The vote options being sent are kept in
 * fields so onVoteSuccess can tell the adapter which options to mark, and followSuccess flips the
 * cached follow state.
 */
package cn.net.vellazo.world.module.topic.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.topic.NewTopicConst;
import cn.net.vellazo.world.module.topic.TopicPostItem;
import cn.net.vellazo.world.module.topic.adapter.NewTopicItem;
import cn.net.vellazo.world.module.topic.fragment.DynamicFragment;
import cn.net.vellazo.world.module.topic.fragment.HotDiscussionFragment;
import cn.net.vellazo.world.module.topic.adapter.NewTopicMainAdapter;
import cn.net.vellazo.world.module.topic.listener.OnNewTopicVoteListener;
import cn.net.vellazo.world.module.topic.mvp.NewTopicContacts;
import cn.net.vellazo.world.module.topic.mvp.NewTopicPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题详情（新版）：话题头部信息、关注，下面是按 top_list 排列的模块（轮播、推荐话题、投票、相关帖子/应用/圈子），
 * 再下面是话题下的帖子，show_replies 为 1 时最下面是热议区
 */
public class NewTopicActivity extends GfanBaseActivity<NewTopicContacts.IView, NewTopicPresenter> implements NewTopicContacts.IView, OnNewTopicVoteListener {

    /**
     * Read from the launch intent by the inject call in initViews, and stays 0 if the extra is
     * missing. It is sent with every info, follow and vote request.
     */
    @Autowired
    int topic_id;

    ImageView mLogoIv;
    TextView mNameTv;
    TextView mDescTv;
    TextView mCountTv;
    TextView mFollowTv;
    RecyclerView mRecyclerView;

    NewTopicMainAdapter mAdapter;
    /**
     * Last loaded topic. It is null until the first success, so follow does nothing before then.
     */
    NewTopicBean mTopicBean;
    /**
     * 正在提交的投票，成功后交给 adapter 刷新
     */
    private List<Integer> mVoteOptionIds;
    /**
     * Chooses between the multi-select and the single-vote adapter update in onVoteSuccess.
     */
    private boolean mVoteIsMulti;

    @Override
    protected NewTopicPresenter initPresenter() {
        return new NewTopicPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_topic;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Injection must come before getData, which sends topic_id.
        ARouter.getInstance().inject(this);
        mLogoIv = findViewById(R.id.newTopicLogoIv);
        mNameTv = findViewById(R.id.newTopicNameTv);
        mDescTv = findViewById(R.id.newTopicDescTv);
        mCountTv = findViewById(R.id.newTopicCountTv);
        mFollowTv = findViewById(R.id.newTopicFollowTv);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewTopicMainAdapter(new ArrayList<>(), this);
        mRecyclerView.setAdapter(mAdapter);
        mFollowTv.setOnClickListener(v -> follow());
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", topic_id);
        mPresenter.getNewTopicInfo(map);
    }

    private void follow() {
        // Ignored until the topic has loaded, and logged-out users are sent to login instead.
        if (mTopicBean == null) {
            return;
        }
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", topic_id);
        // 1 关注，0 取消关注
        map.put("follow", mTopicBean.getFollowed() == 1 ? 0 : 1);
        mPresenter.follow(map);
    }

    @Override
    public void OnNewTopicVote(List<Integer> list, int voteId, boolean isMulti) {
        // An empty selection shows a toast and sends nothing.
        if (list == null || list.isEmpty()) {
            ToastUtil.showToast(mContext, "请选择投票选项");
            return;
        }
        // Kept until the response arrives so onVoteSuccess knows which options to mark.
        mVoteOptionIds = list;
        mVoteIsMulti = isMulti;
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", topic_id);
        map.put("vote_id", voteId);
        map.put("item_ids", list);
        mPresenter.vote(map);
    }

    @Override
    public void onGetNewTopicInfoSuccess(NewTopicBean topicBean) {
        showCompleted();
        // A null topic shows the no-data view and leaves the header and the list untouched.
        if (topicBean == null) {
            showNoData(getString(R.string.load_no_data));
            return;
        }
        mTopicBean = topicBean;
        GlideUtils.loadCornerImageView(mContext, mLogoIv, topicBean.getTopic_logo(), 2);
        mNameTv.setText(topicBean.getTopic_name());
        // short_review is preferred, and description is used only when it is empty. The chosen
        // text is also passed to the post fragment.
        String desc = TextUtils.isEmpty(topicBean.getShort_review()) ? topicBean.getDescription() : topicBean.getShort_review();
        mDescTv.setText(desc);
        // For example, 120 views and 8 replies read as 120浏览 · 8讨论.
        mCountTv.setText(topicBean.getViews() + "浏览 · " + topicBean.getReplies() + "讨论");
        setFollowView();
        List<NewTopicItem> items = new ArrayList<>();
        if (topicBean.getTop_list() != null) {
            for (NewTopicBean.TopListBean bean : topicBean.getTop_list()) {
                // Modules whose view_mode getItemType does not know, returned as -1, are left out
                // of the list.
                int type = getItemType(bean);
                if (type >= 0) {
                    items.add(new NewTopicItem(type, bean));
                }
            }
        }
        mAdapter.setNewData(items);
        // 话题下的帖子列表（含“在此话题发帖”入口）
        if (getSupportFragmentManager().findFragmentById(R.id.newTopicPostFl) == null) {
            // Added only while the container is empty, so a reload does not stack a second post
            // list. commitAllowingStateLoss lets the commit go through even after the state has
            // been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.newTopicPostFl, DynamicFragment.newInstance(topic_id, topicBean.getTopic_name(), desc, TopicPostItem.TOPIC_POST_NINE))
                    .commitAllowingStateLoss();
        }
        // 话题开放讨论时在下方显示热议（评论）区
        if (topicBean.getShow_replies() == 1 && getSupportFragmentManager().findFragmentById(R.id.newTopicDiscussFl) == null) {
            // The container becomes visible only when the discussion fragment is added to it.
            findViewById(R.id.newTopicDiscussFl).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.newTopicDiscussFl, HotDiscussionFragment.newInstance(topic_id))
                    .commitAllowingStateLoss();
        }
    }

    /**
     * view_mode 对应 NewTopicMainAdapter 的条目类型；投票只有两个单选项时用 PK 样式(6)，否则用选择样式(2)
     */
    static int getItemType(NewTopicBean.TopListBean bean) {
        String mode = bean.getView_mode();
        if (NewTopicConst.BANNER.equals(mode)) {
            return 0;
        } else if (NewTopicConst.TOPIC.equals(mode)) {
            return 1;
        } else if (NewTopicConst.VOTE.equals(mode)) {
            // For example, a vote with two items and max_opt_count 1 gives 6. Three items, two
            // items with max_opt_count 2, or a null item list all give 2.
            boolean pk = bean.getItem_list() != null && bean.getItem_list().size() == 2 && bean.getMax_opt_count() <= 1;
            return pk ? 6 : 2;
        } else if (NewTopicConst.THREAD.equals(mode)) {
            return 3;
        } else if (NewTopicConst.APPLICATION.equals(mode) || NewTopicConst.SELECT.equals(mode)) {
            return 4;
        } else if (NewTopicConst.CIRCLE.equals(mode)) {
            return 5;
        }
        // An unknown or null view_mode falls through to here, and the caller skips such modules.
        return -1;
    }

    private void setFollowView() {
        // A missing topic is treated as not followed.
        boolean followed = mTopicBean != null && mTopicBean.getFollowed() == 1;
        mFollowTv.setText(followed ? "已关注" : "关注");
        mFollowTv.setBackgroundResource(followed ? R.drawable.firstlaunch_nextstep_disabled : R.drawable.firstlaunch_nextstep_enabled);
    }

    @Override
    public void onGetNewTopicInfoFailure(String msg) {
        showError(msg);
    }

    @Override
    public void onVoteSuccess() {
        // Multi-choice votes pass every option id that was sent. Single votes pass only the first.
        if (mVoteIsMulti) {
            mAdapter.selectSuccess(mVoteOptionIds);
        } else {
            mAdapter.voteSucccess(mVoteOptionIds.get(0));
        }
    }

    @Override
    public void onVoteFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void followSuccess() {
        // Flips the local state instead of reloading: 1 becomes 0 and anything else becomes 1,
        // matching the value follow sent.
        mTopicBean.setFollowed(mTopicBean.getFollowed() == 1 ? 0 : 1);
        setFollowView();
    }

    @Override
    public void followFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
    }
}
