/*
 * A fragment for the welfare task center, showing a sign-in strip, today's jewel count with a
 * ranking avatar row, and a grouped task list. On creation it restores the task list last cached
 * for the current user id, and every resume or pull-to-refresh asks the presenter for ranking,
 * sign-in, jewel and task data; the presenter callbacks fill the views and end the refresh.
 * Claiming tasks, alone or all at once, and signing in also go through the presenter, and their
 * success callbacks mark rows as status 3, animate the jewel counter and send a tracking event.
 * The isOneKey and awardType fields are set before each request so that the callback reports the
 * right award kind. EventBus events drive the app-usage task TC1006 and reload the header after
 * login.
 */
package cn.net.vellazo.world.module.welfare.fragment;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.bean.LookSignInBean;
import cn.net.vellazo.world.bean.TaskBean;
import cn.net.vellazo.world.bean.TaskListBean;
import cn.net.vellazo.world.bean.TaskSignInBean;
import cn.net.vellazo.world.eventbus.AppUserRecordEB;
import cn.net.vellazo.world.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.world.eventbus.SelectHomeRecommentEB;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.adapter.MineJewelRankingUserIconAdapter;
import cn.net.vellazo.world.module.mine.adapter.SignInAdapter;
import cn.net.vellazo.world.module.mine.adapter.impl.MineTaskListItemImpl;
import cn.net.vellazo.world.module.mine.mvp.MineTaskCenterContacts;
import cn.net.vellazo.world.module.mine.mvp.MineTaskCenterPresenter;
import cn.net.vellazo.world.module.post.pop.SignInPopupWindow;
import cn.net.vellazo.world.utils.AppRecordUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;
import com.iswsc.view.animation.AnimationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCenterFragment extends GfanBaseFragment<MineTaskCenterContacts.IView, MineTaskCenterPresenter>
        implements MineTaskCenterContacts.IView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.mDiamondCountTV)
    TextView mDiamondCountTv;
    @BindView(R.id.mDiamondGetTV)
    TextView mDiamondGetTv;
    @BindView(R.id.tv_mine_diamond_tv)
    TextView mDiamondTV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_jewel_ranking)
    TextView tvJewelRanking;
    @BindView(R.id.rl_welfare_ranking_jewel)
    RelativeLayout rl_welfare_ranking_jewel;

    /**
     * Holds the flattened task rows of all groups; it is filled from cache in initViews, rebuilt
     * by showTaskList and written back to cache in onStop.
     */
    JacenRecyclerViewAdapter<TaskBean> mAdapter;
    /**
     * Today's jewel total taken from the last onSuccessLookGoldenDiamond call.
     */
    int mDiamond = 0;
    /**
     * Becomes true once showTaskList has run, so the usage event only stops app recording after a
     * server list has arrived.
     */
    boolean isNewData = false;
    /**
     * Set true by a sign-in row click and false before a task jump; showSignInSuccess uses it to
     * return early when the sign-in row is already claimed.
     */
    boolean isOnlyShowSignIn = false; //是否只是单纯显示签到领取结果，不做具体的任务逻辑处理
    /**
     * The running counter animation; it is ended before a new one starts so two animations never
     * drive mDiamondCountTv together.
     */
    private ValueAnimator valueAnimator;
    private boolean isOneKey = false;//是否是一键领取
    /**
     * Read by both success callbacks when they report to AnalysysManager.
     */
    private String awardType; //奖励类型，用于埋点
    private String ranking;
    /**
     * Opened by the ranking text and by avatar clicks; it stays null until jewel data arrives.
     */
    private String rankingJumpUrl;
    String jewelRanking;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_center_layout;
    }

    @Override
    protected MineTaskCenterPresenter initPresenter() {
        return new MineTaskCenterPresenter(mContext);
    }

    /**
     * Logged-out users are sent to login instead of income details.
     */
    @OnClick(R.id.mDiamondGoBtn)
    void onIncomeDetial() {
        if (UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchIncomeDetail();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Every refresh gesture reruns getData, which sends all four requests again.
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Header texts are set before any data returns, so they reflect the login state right
        // away.
        initHeader();
        // Registered here and unregistered in onDestroy, so events can reach the fragment while it
        // is stopped.
        EventBus.getDefault().register(this);
        // The cache key includes the user id, so each account restores only its own task list.
        String json = Cfsp.getInstance().getString("mine_task_center" + UserInfoControl.getUserId());
        List<TaskBean> tempList = null;
        if (!TextUtils.isEmpty(json)) {
            tempList = JsonUtils.fromJsonList(json, TaskBean.class);
        }
        // tempList stays null when nothing is cached; real rows arrive later through showTaskList.
        mAdapter = new JacenRecyclerViewAdapter<>(mContext, tempList, new MineTaskListItemImpl());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setAdapter(mAdapter);
        // Runs on the cached rows so the one-key button is enabled as soon as they show.
        checkDiamondGet();
        mAdapter.setClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Rapid repeated clicks are dropped, so one tap sends at most one claim or
                // sign-in.
                if (JacenUtils.isFastClick()) {
                    return;
                }
                // A click on the status area acts by the task status; a click anywhere else on the
                // row only matters for sign-in rows.
                if (view.getId() == R.id.mTaskStatusNameLL) {
                    if (!UserInfoControl.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    TaskBean task = mAdapter.getData(position);
                    // Task TC1007 is not claimed while unfinished; it posts SelectHomeRecommentEB
                    // instead of jumping.
                    if (TextUtils.equals(task.getTaskCode(), "TC1007") && task.getStatus() != 2) {
                        EventBus.getDefault().post(new SelectHomeRecommentEB());
                    } else if (task.getStatus() == 2) {
                        isOneKey = false;
                        awardType = task.getName();
                        mPresenter.gainTask(1, task.getId());
                    } else if (task.getStatus() == 1) {
                        isOnlyShowSignIn = false;
                        jump(task);
                    }
                } else {
                    // Outside the status area, only rows with jumpType 4 react, and they trigger a
                    // sign-in.
                    if (mAdapter.getData(position).getJumpType() == 4) {
                        if (!UserInfoControl.isLogin()) {
                            RouterUtils.getInstance().launchLogin();
                            return;
                        }
                        awardType = "签到";
                        isOneKey = false;
                        mPresenter.toSignIn();
                        isOnlyShowSignIn = true;
                    }
                }
            }
        });
        mDiamondGetTv.setOnClickListener(v -> {
            // The tracking fields are set before the login check, so they change even when the
            // user is sent to login.
            isOneKey = true;
            awardType = "一键领取";
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            // Gathers the ids of every status-2 row, in list order; for example, statuses 2, 1, 2
            // with ids 10, 11, 12 give taskId {10, 12}.
            List<Integer> temoList = new ArrayList<>();
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (mAdapter.getData(i).getStatus() == 2)
                    temoList.add(mAdapter.getData(i).getId());
            }
            int[] taskId = new int[temoList.size()];
            for (int i = 0; i < temoList.size(); i++) {
                taskId[i] = temoList.get(i);
            }
            // With nothing claimable a toast is shown and no request is sent.
            if (taskId.length == 0) {
                ToastUtil.showToast(mContext, "暂无可领取的任务");
            } else {
                mPresenter.gainTask(1, taskId);
            }
        });
        // Called after the adapter exists, so any cached result can be shown in it.
        mPresenter.getCache();
    }

    /**
     * Sends four separate requests; each of their callbacks ends the refresh itself, so whichever
     * returns first stops the header.
     */
    @Override
    public void getData() {
        super.getData();
        mPresenter.getJewelRanking();
        mPresenter.getSignInDate();
        mPresenter.getLookGoldenDiamondData();
        mPresenter.getTaskList();
    }

    /**
     * Reloads everything on each resume, so task progress made elsewhere shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String errmsg) {
    }

    /**
     * Saves the current rows under the per-user key read by initViews; nothing is written when the
     * list is null.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter.getList() != null) {
            Cfsp.getInstance().putString("mine_task_center" + UserInfoControl.getUserId(), JsonUtils.toJson(mAdapter.getList()));
        }
    }


    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    /**
     * An empty token counts as logged out, which switches the texts to login prompts and hides the
     * ranking block; the logged-in branch leaves tvSignDay for getSignInDateSuccess to fill.
     */
    private void initHeader() {
        if (TextUtils.isEmpty(UserInfoControl.getUserToken())) {
            tvSign.setText("登录");
            tvSignDay.setText("登录签到获金钻，可提现");
            mDiamondTV.setText("登录赚金钻>");
            rl_welfare_ranking_jewel.setVisibility(View.GONE);
        } else {
            tvSign.setText("签到");
            mDiamondTV.setText("今日已领金钻>");
            rl_welfare_ranking_jewel.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ends the refresh so a failed request does not leave the header spinning.
     */
    @Override
    public void onError(String msg, boolean isHideKeyboard) {
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * jumpType 2 and 3 open a home page, 1 opens the H5 link and also reports the task finished, 4
     * signs in in place, and 5 only shows the task description; any other value does nothing.
     */
    private void jump(TaskBean item) {
        int jumpType = item.getJumpType();
        switch (jumpType) {
            case 2://圈子首页
                RouterUtils.getInstance().intentMainCircle(mContext);
                break;
            case 3://群组首页
                RouterUtils.getInstance().intentMainGroupChat(mContext);
                break;
            case 1://h5
                RouterUtils.getInstance().intentPage(item.getRedirectUrl());
                mPresenter.finishTaskCenterTask(item.getId());
                break;

            case 4://签到，不跳转
                awardType = "签到";
                isOneKey = false;
                mPresenter.toSignIn();
                break;

            case 5://不跳转，弹吐丝

                ToastUtil.showToast(mContext, item.getDesp());
                break;
        }
    }

    @Override
    public void onSuccessGetJewelRankingData(List<JewelRankingBean> jewelRankingBeans) {
        // Only ends the refresh; the avatar row is built from onSuccessLookGoldenDiamond data
        // instead.
        mSmartRefreshLayout.finishRefresh();
        if (!Utils.checkListNotNull(jewelRankingBeans)) {
            return;
        }
    }

    /**
     * Keeps at most the first five rankings; with 8 entries, only positions 0 to 4 are shown.
     */
    private void initRecycleView(List<DiamondsDataBean.RankingsBean> rankings) {
        if (rankings.size() > 5) {
            List<DiamondsDataBean.RankingsBean> list = new ArrayList<>();
            list.add(rankings.get(0));
            list.add(rankings.get(1));
            list.add(rankings.get(2));
            list.add(rankings.get(3));
            list.add(rankings.get(4));
            rankings = list;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        MineJewelRankingUserIconAdapter mineJewelRankingUserIconAdapter = new MineJewelRankingUserIconAdapter(R.layout.item_circle_main_user_list_welfare, rankings);
        recyclerView.setAdapter(mineJewelRankingUserIconAdapter);

        // Every item after the first is pulled left by 6 dp, so the avatars overlap.
        final int offset = ScreenTools.dip2px(mContext, 6);

        // The decoration from the last call is kept in the view tag and removed here; without
        // this, each refresh would add another decoration and move the items further left.
        if (recyclerView.getTag() != null)
            recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) recyclerView.getTag());
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        int curPosition = parent.getChildPosition(view);
                        if (curPosition != 0) {
                            outRect.left = -offset;
                        }
                    }
                };
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setTag(itemDecoration);

        // Any avatar opens the same ranking page, not a page for that user.
        mineJewelRankingUserIconAdapter.setOnItemClickListener((adapter, view, position) ->
                    RouterUtils.getInstance().intentPage(rankingJumpUrl));
    }

    @Override
    public void onFailGetJewelRankingData(String msg) {
        mSmartRefreshLayout.finishRefresh();

    }

    @Override
    public void showTaskList(List<TaskListBean> tasks) {
        // A null list leaves the current rows in place; otherwise the adapter is cleared and
        // rebuilt.
        mSmartRefreshLayout.finishRefresh();
        isNewData = true;
        if (tasks != null) {
            mAdapter.updateList(null);
            // Flattens the groups: the first row of a group carries the group header and name, and
            // the last row is marked as the bottom. For example, groups A [a1, a2] and B [b1] give
            // a1 (header A), a2 (bottom), b1 (header B and bottom).
            for (int i = 0; i < tasks.size(); i++) {//遍历一级
                TaskListBean taskListBean = tasks.get(i);
                // Null or empty groups are skipped, so no header shows without rows.
                if (taskListBean != null && taskListBean.getTaskUserVos() != null && taskListBean.getTaskUserVos().size() > 0) {
                    taskListBean.getTaskUserVos().get(0).setShowTaskType(true);
                    taskListBean.getTaskUserVos().get(0).setTaskTypeName(taskListBean.getTaskTypeName());
                    taskListBean.getTaskUserVos().get(taskListBean.getTaskUserVos().size() - 1).setBottom(true);
                    mAdapter.addData(taskListBean.getTaskUserVos(), mAdapter.getItemCount());
                }
            }
        }
        // Re-checked after the rebuild so the one-key button matches the new statuses.
        checkDiamondGet();
    }

    @Override
    public void gainTaskSuccess(int jewel, int... taskId) {
        mSmartRefreshLayout.finishRefresh();
        // For each returned id, the first row with that id is marked claimed; ids with no matching
        // row are ignored.
        for (int i = 0; i < taskId.length; i++) {
            for (int i1 = 0; i1 < mAdapter.getItemCount(); i1++) {
                if (mAdapter.getData(i1).getId() == taskId[i]) {
                    mAdapter.getData(i1).setStatus(3);
                    mAdapter.getData(i1).setStatusValue("已领取");
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        if (valueAnimator != null) {
            valueAnimator.end();
        }
        // The start value comes from the shown text, so an unparsable value starts from 0. For
        // example, "120" with jewel 30 animates from 120 to 150.
        String diamondCountTxt = mDiamondCountTv.getText().toString();
        if (TextUtils.isEmpty(diamondCountTxt)) {
            diamondCountTxt = "0";
        }
        int diamondCount = 0;
        try {
            diamondCount = Integer.parseInt(diamondCountTxt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        valueAnimator = AnimationUtil.startNumberAnim(diamondCount, diamondCount + jewel, "%s", mDiamondCountTv);
        ToastUtil.showToast(mContext, "领取成功，+" + jewel);
        // Reloads the list from the server after the local marking, so the server's statuses
        // replace the local ones.
        mPresenter.getTaskList();
        checkDiamondGet();
        AnalysysManager.trackCollectGoldCoin(isOneKey, jewel, awardType, null);
    }

    /**
     * Only the first row with jumpType 4 counts as the sign-in row; its reward becomes the counter
     * increment, and with no such row the score stays 0 and the counter animates to the same
     * value.
     */
    @Override
    public void showSignInSuccess(List<TaskSignInBean> taskSignInBean) {
        ToastUtil.showToast(mContext, "签到成功！");
        int score = 0;
        if (mAdapter.getList() != null) {
            for (int i = 0; i < mAdapter.getList().size(); i++) {
                if (mAdapter.getData(i).getJumpType() == 4) {
                    // A sign-in row that was already claimed, when the click came from the row,
                    // returns here after the toast, with no animation and no tracking.
                    if (mAdapter.getData(i).getStatus() == 3 && isOnlyShowSignIn) {
                        return;
                    }
                    mAdapter.getData(i).setStatus(3);
                    mAdapter.getData(i).setStatusValue("已领取");
                    score = mAdapter.getData(i).getRewards();
                    mAdapter.updateData(mAdapter.getData(i), i);
                    break;
                }
            }
        }

        if (valueAnimator != null) {
            valueAnimator.end();
        }
        int diamondCount = 0;
        String diamondCountTxt = mDiamondCountTv.getText().toString();
        if (TextUtils.isEmpty(diamondCountTxt)) {
            diamondCountTxt = "0";
        }
        try {
            diamondCount = Integer.parseInt(diamondCountTxt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        valueAnimator = AnimationUtil.startNumberAnim(diamondCount, diamondCount + score, "%s", mDiamondCountTv);
        // The sign-in button is disabled right away; the reloaded sign-in data below sets it again
        // from the server status.
        tvSign.setEnabled(false);
        mPresenter.getSignInDate();
        AnalysysManager.trackCollectGoldCoin(isOneKey, score, awardType, null);
    }


    @Override
    public void getSignInDateSuccess(LookSignInBean lookSignInBean) {
        mSmartRefreshLayout.finishRefresh();
        if (lookSignInBean == null) {
            return;
        }
        if (UserInfoControl.isLogin()) {
            // The HTML styles only the day counts; for example, signDay 3 and endDay 7 show
            // "已连续签到3/7天".
            String dayFormat = "已连续签到" + "<font color=\"#333333\"><big>" + lookSignInBean.getSignDay() + "/" + lookSignInBean.getEndDay() + "</big></font>" + "天";
            tvSignDay.setText(Html.fromHtml(dayFormat));
        } else {
            tvSignDay.setText("登录签到获金钻，可提现");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvSign.setLayoutManager(linearLayoutManager);
        // A new adapter and layout manager are created on each call, so the strip is fully
        // replaced on every refresh.
        SignInAdapter signInAdapter = new SignInAdapter(R.layout.sign_in_item_layout);
        rvSign.setAdapter(signInAdapter);
        // When the sign-in list is not empty, the last day's flag is set before handing the list to
        // the adapter.
        if (!lookSignInBean.getSignInVos().isEmpty()) {
            lookSignInBean.getSignInVos().get(lookSignInBean.getSignInVos().size() - 1).setShowLine(true);
        }
        signInAdapter.setNewData(lookSignInBean.getSignInVos());
        // Only status 0 enables the sign-in button; any other value disables it.
        if (lookSignInBean.getStatus() == 0) {
            tvSign.setEnabled(true);
        } else {
            tvSign.setEnabled(false);
        }
    }

    @Override
    public void onSuccessLookGoldenDiamond(DiamondsDataBean diamondDataBean) {
        if (diamondDataBean == null) {
            return;
        }
        // The URL and ranking are stored before the avatar row is built, so its click handler
        // opens the current URL.
        rankingJumpUrl = diamondDataBean.getRankingsUrl();
        mDiamond = diamondDataBean.getTodayJewel();
        mDiamondCountTv.setText(String.valueOf(mDiamond));
        ranking = diamondDataBean.getJewelRanking();
        tvJewelRanking.setText("您的排名是第" + ranking + "名");

        // The avatar row is rebuilt only for a non-empty list, so an empty response keeps the old
        // avatars.
        if (Utils.checkListNotNull(diamondDataBean.getRankings())) {
            initRecycleView(diamondDataBean.getRankings());
        }

        // For a logged-in user with 0 jewels today, only the label text changes; logged out, the
        // label asks the user to log in.
        if (UserInfoControl.isLogin()) {
            if (mDiamond != 0) {
                mDiamondCountTv.setText(String.valueOf(mDiamond));
            } else {
                mDiamondTV.setText("今日已领金钻>");
            }
            jewelRanking = diamondDataBean.getJewelRanking();
        } else {
            mDiamondTV.setText("登录赚金钻>");
        }

        mSmartRefreshLayout.finishRefresh();
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppUserRecordEB appUserTimeEventBus) {
        int useTime = appUserTimeEventBus.getUseAppSecond();
        // The limit is 30 * 60 = 1800 seconds of app use.
        if (useTime >= 30 * 60) {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                TaskBean taskBean = mAdapter.getData(i);
                // At or above the limit, the first TC1006 row not yet claimed becomes claimable
                // with a zero countdown; claimed TC1006 rows are skipped and the search goes on.
                if (TextUtils.equals(taskBean.getTaskCode(), "TC1006")) {
                    if (taskBean.getStatus() == 3) {
                        continue;
                    }
                    taskBean.setFinishThreadCount(0);
                    taskBean.setStatus(2);
                    taskBean.setStatusValue("领取");
                    mAdapter.updateData(taskBean, i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                TaskBean taskBean = mAdapter.getData(i);
                if (TextUtils.equals(taskBean.getTaskCode(), "TC1006")) {
                    // Below the limit, an in-progress TC1006 row gets the remaining seconds; for
                    // example, 1200 seconds used leaves 600. Otherwise, once a server list has
                    // loaded, recording stops, since the task no longer needs counting.
                    if (taskBean.getStatus() == 1) {
                        taskBean.setFinishThreadCount(30 * 60 - appUserTimeEventBus.getUseAppSecond());
                        mAdapter.updateData(taskBean, i);
                    } else if (isNewData) {
                        AppRecordUtils.getInstance().finishRecord();
                    }
                    break;
                }
            }
        }
    }

    /**
     * The popup is created on first use and reused after that; it is only shown when it is not
     * already showing, and the day list is set after it appears.
     */
    private void showSignInDialog(List<TaskSignInBean> RewardResults) {
        if (signInPopupWindow == null) {
            signInPopupWindow = new SignInPopupWindow(mContext);
        }

        if (!signInPopupWindow.isShowing()) {
            signInPopupWindow.showAtLocation(mParents, Gravity.CENTER, 0, 0);
            signInPopupWindow.setDayItemList(RewardResults);
        }
    }

    /**
     * Enables the one-key button only when at least one row has status 2; an empty list leaves it
     * disabled.
     */
    private void checkDiamondGet() {
        boolean hasGet = false;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getData(i).getStatus() == 2) {
                hasGet = true;
                break;
            }
        }
        mDiamondGetTv.setEnabled(hasGet);
    }

    @OnClick(R.id.tv_sign)
    void onSignIn() {
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        isOneKey = false;
        awardType = "签到";
        mPresenter.toSignIn();
    }

    /**
     * Created lazily by showSignInDialog and reused for later sign-ins.
     */
    SignInPopupWindow signInPopupWindow;

    @OnClick(R.id.tv_jewel_ranking)
    void gotoRanking() {
        // Before the jewel data arrives the URL is still null.
        RouterUtils.getInstance().intentPage(rankingJumpUrl);
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnIsLoginMessageEvent onIsLoginMessageEvent) {
        // After a login change, the header texts and jewel data are reloaded; tasks and sign-in
        // data reload on the next getData.
        initHeader();
        mPresenter.getLookGoldenDiamondData();
    }
}
