/*
 * Shows the user's task list, a daily sign-in strip and today's gold-diamond count, and lets the
 * user claim rewards or sign in. initViews restores the task list cached in Cfsp under a per-user
 * key, so rows appear before the presenter answers, and onStop writes the adapter's list back
 * under the same key. The presenter's callbacks rewrite mAdapter rows and the header views, and
 * each claim or sign-in ends by asking the presenter again. Task status drives the screen: the
 * claim-all button collects status 2 rows, a successful claim turns them into status 3, and
 * checkDiamondGet enables the button only while some row is still at status 2. EventBus delivers
 * app-usage seconds and login changes, so the activity registers in initViews and unregisters in
 * onDestroy.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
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
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;
import com.iswsc.view.animation.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineTaskCenterActivity extends GfanBaseActivity<MineTaskCenterContacts.IView, MineTaskCenterPresenter>
        implements MineTaskCenterContacts.IView {

    /**
     * The view fields below are assigned by the MineTaskCenterActivity_ViewBinding constructor and
     * set back to null by its unbind.
     */
    RecyclerView                    mRecyclerView;
    ImageButton                     mBackIb;
    TextView                        mDiamondTV;
    TextView                        mDiamondGetTv;
    TextView                        mDiamondCountTv;
    ImageView                       ivMineIcon;
    TextView                        tvUserName;
    TextView                        tvPastSevenDaysJewel;
    TextView                        tvSignDay;
    TextView                        tvSign;
    RecyclerView                    rvSign;
    /**
     * Holds one flat TaskBean row per task; showTaskList builds the rows from grouped TaskListBean
     * data, and the list may be null when no cache exists.
     */
    JacenRecyclerViewAdapter<TaskBean> mAdapter;
    /**
     * Starts as the intent extra, filled by ARouter injection, and is later replaced by today's
     * jewels from onSuccessLookGoldenDiamond; while it is 0, onResume keeps requesting diamond
     * data.
     */
    int                             mDiamond;
    /**
     * Becomes true on the first showTaskList, so onMessageEvent only calls finishRecord once rows
     * come from the server rather than the cache.
     */
    boolean isNewData = false;
    /**
     * Set true when sign-in starts from a jumpType 4 row; showSignInSuccess then returns early if
     * that row is already claimed.
     */
    boolean                 isOnlyShowSignIn   = false;
    /**
     * Comes from onSuccessLookGoldenDiamond and is opened by onJewelRanking; it stays null until
     * that data arrives.
     */
    private String          rankingJumpUrl;
    /**
     * The one running count animation on mDiamondCountTv; every caller ends it before starting a
     * new one, so two animations never write to the same text.
     */
    private ValueAnimator   valueAnimator;
    /**
     * Created lazily by showSignInDialog, and dismissed and dropped in onBackPressed.
     */
    SignInPopupWindow      signInPopupWindow;
    String jewelRanking;

    @Override
    protected MineTaskCenterPresenter initPresenter() {
        return new MineTaskCenterPresenter(this);
    }


    @Override
    protected void initViews() {
        // Must run before mDiamond is read below, because this is what copies the intent extra
        // into the field.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        initHeader();
        // Paired with the unregister in onDestroy; without it the two @Subscribe handlers never
        // receive events.
        EventBus.getDefault().register(this);

        List<TaskBean> list = null;
        // The cache key adds the user id to the prefix, so each user sees only their own cached
        // rows; an empty string leaves list null.
        String json = Cfsp.getInstance().getString("mine_task_center" + UserInfoControl.getUserId());
        if (!TextUtils.isEmpty(json)) {
            list = JsonUtils.fromJsonList(json, TaskBean.class);
        }

        mAdapter = new JacenRecyclerViewAdapter<>(this, list, new MineTaskListItemImpl());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setAdapter(mAdapter);
        // Gives every row a 10dp inset on the left and right, converted to pixels for the screen
        // density.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ScreenTools.dip2px(MineTaskCenterActivity.this, 10);
                outRect.right = ScreenTools.dip2px(MineTaskCenterActivity.this, 10);
            }
        });

        mBackIb.setOnClickListener(v -> finish());
        mDiamondCountTv.setText(String.valueOf(mDiamond));
        if(valueAnimator != null){
            valueAnimator.end();
        }
        // Counts up from 0 to the injected value; for example, an extra of 25 shows the counter
        // animating 0 to 25, while a missing extra leaves 0 and the counter hidden.
        valueAnimator = AnimationUtil.startNumberAnim(0, mDiamond, "%s", mDiamondCountTv);
        mDiamondCountTv.setVisibility(mDiamond <= 0 ? View.GONE : View.VISIBLE);
        mPresenter.getSignInDate();
        // Evaluated against the cached rows, so the claim button state is right before the network
        // answers.
        checkDiamondGet();

        mAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Drops a click that follows the previous one too quickly, so one tap cannot send
                // two claims.
                if (JacenUtils.isFastClick()) {
                    return;
                }
                int viewId = view.getId();
                // The status button acts by status: a TC1007 row that is not claimable posts
                // SelectHomeRecommentEB and closes the screen, status 2 claims that single task,
                // status 1 follows the task's jump, and status 3 does nothing.
                if (viewId == R.id.mTaskStatusNameLL) {
                    if (!UserInfoControl.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    TaskBean taskBean = mAdapter.getData(position);
                    if (TextUtils.equals(taskBean.getTaskCode(), "TC1007") && taskBean.getStatus() != 2) {
                        EventBus.getDefault().post(new SelectHomeRecommentEB());
                        finish();
                    } else if (taskBean.getStatus() == 2) {
                        mPresenter.gainTask(1, taskBean.getId());
                    } else if (taskBean.getStatus() == 1) {
                        isOnlyShowSignIn = false;
                        jump(taskBean);
                    }
                } else if (mAdapter.getData(position).getJumpType() == 4) {
                    if (!UserInfoControl.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    mPresenter.toSignIn();
                    isOnlyShowSignIn = true;
                }
            }
        });

        mDiamondGetTv.setOnClickListener(v -> {
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            // Gathers the id of every status 2 row and converts the list to an int[] for the
            // varargs gainTask; for example, statuses [2,1,2] with ids [5,6,7] send {5,7}, and no
            // matches show a toast instead.
            List<Integer> taskIds = new ArrayList<>();

            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (mAdapter.getData(i).getStatus() == 2) {
                    taskIds.add(mAdapter.getData(i).getId());
                }
            }
            int[] taskIds2 = new int[taskIds.size()];
            for (int i = 0; i < taskIds.size(); i++) {
                taskIds2[i] = taskIds.get(i);
            }

            if (taskIds2.length == 0) {
                ToastUtil.showToast(this, "暂无可领取的任务");
            } else {
                mPresenter.gainTask(1, taskIds2);
            }
        });
    }

    /**
     * With no token the header shows login prompts; otherwise it shows the user name and the
     * portrait URL stored in Cfsp under "portrait". The login event calls it again.
     */
    private void initHeader() {
        if (TextUtils.isEmpty(UserInfoControl.getUserToken())) {
            tvUserName.setText("未登录");
            tvSign.setText("登录");
            tvSignDay.setText("登录签到获金钻，可提现");
            mDiamondTV.setText("登录赚金钻>");
        } else {
            tvSign.setText("签到");
            tvUserName.setText(UserInfoControl.getUserInfo().getUsername());
            String protrail = Cfsp.getInstance().getString("portrait");
            GlideUtils.loadCircleImage(mContext, protrail, ivMineIcon, false);
            mDiamondTV.setText("今日已领金钻>");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only jumpType 1 reports completion through finishTaskCenterTask after opening the redirect
     * URL; types 2 and 3 open the main circle and group chat, 4 signs in, 5 toasts the
     * description, and any other value does nothing.
     */
    private void jump(TaskBean taskBean) {
        switch (taskBean.getJumpType()) {
            case 1: {
                RouterUtils.getInstance().intentPage(taskBean.getRedirectUrl());
                mPresenter.finishTaskCenterTask(taskBean.getId());
                break;
            }
            case 2: {
                RouterUtils.getInstance().intentMainCircle(this);
                break;
            }
            case 3: {
                RouterUtils.getInstance().intentMainGroupChat(this);
                break;
            }
            case 4: {
                mPresenter.toSignIn();
                break;
            }
            case 5: {
                ToastUtil.showToast(this, taskBean.getDesp());
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_task_center;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Refreshes the task list and sign-in strip each time the screen returns, so changes made
     * elsewhere show up; diamond data is requested only while mDiamond is still 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getTaskList();
        mPresenter.getSignInDate();
        if (mDiamond == 0) {
            mPresenter.getLookGoldenDiamondData();
        }
    }

    /**
     * Saves the current rows so the next initViews can show them at once; nothing is written when
     * the adapter list is null.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mAdapter.getList() != null) {
            Cfsp.getInstance().putString("mine_task_center" + UserInfoControl.getUserId(), JsonUtils.toJson(mAdapter.getList()));
        }
    }

    /**
     * Clears the rows, then appends each non-empty group at the end, flagging its first item to
     * show the type header and its last as the group bottom. For example, groups of 3 and 2 give 5
     * rows, with rows 0 and 3 headed and rows 2 and 4 at the bottom; a single-item group gets both
     * flags. A null list keeps the old rows.
     */
    @Override
    public void showTaskList(List<TaskListBean> list) {
        isNewData = true;
        if (list != null) {
            mAdapter.updateList(null);
            for (int i = 0; i < list.size(); i++) {
                TaskListBean taskListBean = list.get(i);
                if(taskListBean != null && taskListBean.getTaskUserVos() != null && taskListBean.getTaskUserVos().size() > 0){
                    taskListBean.getTaskUserVos().get(0).setShowTaskType(true);
                    taskListBean.getTaskUserVos().get(taskListBean.getTaskUserVos().size() - 1).setBottom(true);
                    mAdapter.addData(taskListBean.getTaskUserVos(), mAdapter.getItemCount());
                }
            }

        }
        checkDiamondGet();
    }

    /**
     * These IView callbacks are left empty, so their results change nothing on this screen.
     */
    @Override
    public void onRefreshSuccess(BaseResponse response) {
    }

    @Override
    public void onRefreshError(String msg) {
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {
    }

    @Override
    public void onLoadError(String msg) {
    }

    @Override
    public void onFailGetJewelRankingData(String s) {

    }

    @Override
    public void onSuccessGetJewelRankingData(List<JewelRankingBean> jewelRankingBeans) {

    }

    /**
     * Marks the first row that matches each claimed id as status 3 with the claimed label. It then
     * adds sourceCount to the number now shown; for example, "25" plus 10 animates 25 to 35, and
     * text that does not parse starts from 0. The list is fetched again so the server's statuses
     * replace these local edits.
     */
    @Override
    public void gainTaskSuccess(int sourceCount, int... taskIds) {
        for (int i = 0; i < taskIds.length; i++) {
            for (int j = 0; j < mAdapter.getItemCount(); j++) {
                if (mAdapter.getData(j).getId() == taskIds[i]) {
                    mAdapter.getData(j).setStatus(3);
                    mAdapter.getData(j).setStatusValue("已领取");
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // ValueAnimator.end jumps a running count to its end value, so the text read next is the
        // previous target rather than a number from midway through.
        if(valueAnimator != null){
            valueAnimator.end();
        }
        String old = mDiamondCountTv.getText().toString();
        if (TextUtils.isEmpty(old)) {
            old = "0";
        }
        int oldInt = 0;
        try {
            oldInt = Integer.parseInt(old);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDiamondCountTv.setVisibility(View.VISIBLE);
        valueAnimator = AnimationUtil.startNumberAnim(oldInt, oldInt + sourceCount, "%s", mDiamondCountTv);
        ToastUtil.showToast(this, "领取成功，+" + sourceCount);
        mPresenter.getTaskList();
        checkDiamondGet();
    }

    /**
     * Finds the first jumpType 4 row. If that row is already claimed and sign-in started from it,
     * the method returns right after the toast, leaving the counter, tvSign and the strip
     * untouched. Otherwise it marks the row claimed and adds its rewards to the counter, for
     * example 35 plus 5 gives 40. With no such row, sourceCount stays 0 and the counter animates
     * to its current value.
     */
    @Override
    public void showSignInSuccess(List<TaskSignInBean> taskSignInBeanList) {
        int sourceCount = 0;
        ToastUtil.showToast(this, "签到成功！");
        if (mAdapter.getList() != null) {
            for (int i = 0; i < mAdapter.getList().size(); i++) {
                if (mAdapter.getData(i).getJumpType() == 4) {
                    if (mAdapter.getData(i).getStatus() == 3 && isOnlyShowSignIn) {
                        return;
                    }
                    mAdapter.getData(i).setStatus(3);
                    mAdapter.getData(i).setStatusValue("已领取");
                    sourceCount = mAdapter.getData(i).getRewards();
                    mAdapter.updateData(mAdapter.getData(i), i);
                    break;
                }
            }
        }
        if(valueAnimator != null){
            valueAnimator.end();
        }
        String old = mDiamondCountTv.getText().toString();
        if (TextUtils.isEmpty(old)) {
            old = "0";
        }
        int oldInt = 0;
        try {
            oldInt = Integer.parseInt(old);
        } catch (Exception e) {
            e.printStackTrace();
        }
        valueAnimator = AnimationUtil.startNumberAnim(oldInt, oldInt + sourceCount, "%s", mDiamondCountTv);
        mDiamondCountTv.setVisibility(View.VISIBLE);
        // Disables signing again at once; the getSignInDate response then sets the button from the
        // server's status.
        tvSign.setEnabled(false);
        mPresenter.getSignInDate();
    }

    @Override
    public void getSignInDateSuccess(LookSignInBean bean) {
        if (!TextUtils.isEmpty(UserInfoControl.getUserToken())) {
            String des = "已连续签到<font color=\"#333333\"><big>" + bean.getSignDay() + "/" + bean.getEndDay() + "</big></font>天";
            tvSignDay.setText(Html.fromHtml(des));
        } else {
            tvSignDay.setText("登录签到获金钻，可提现");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSign.setLayoutManager(layoutManager);
        SignInAdapter adapter = new SignInAdapter(R.layout.sign_in_item_layout);
        rvSign.setAdapter(adapter);
        // The last day in the strip gets the line flag, when the sign-in list is not empty.
        if (!bean.getSignInVos().isEmpty()) {
            bean.getSignInVos().get(bean.getSignInVos().size() - 1).setShowLine(true);
        }
        adapter.setNewData(bean.getSignInVos());
        if (bean.getStatus() == 0) {
            tvSign.setEnabled(true);
        } else {
            tvSign.setEnabled(false);
        }
    }

    /**
     * Replaces mDiamond with today's jewels, which also stops onResume from requesting this again
     * once the value is nonzero. When logged in, a nonzero value animates from 0 and a zero value
     * shows the already-claimed label; logged-out users get the ranking and login prompts instead.
     */
    @Override
    public void onSuccessLookGoldenDiamond(DiamondsDataBean bean) {
        rankingJumpUrl = bean.getRankingsUrl();
        mDiamond = bean.getTodayJewel();
        mDiamondCountTv.setVisibility(mDiamond > 0 ? View.VISIBLE : View.GONE);
        if (UserInfoControl.isLogin()) {
            if (mDiamond != 0) {
                if(valueAnimator != null){
                    valueAnimator.end();
                }
                valueAnimator = AnimationUtil.startNumberAnim(0, mDiamond, "%s", mDiamondCountTv);
            }else {
                mDiamondTV.setText("今日已领金钻>");

            }

            jewelRanking = bean.getJewelRanking();
            tvPastSevenDaysJewel.setText(bean.getJewelMonths());
        } else {
            tvPastSevenDaysJewel.setText("查看金钻排名>");
            mDiamondTV.setText("登录赚金钻>");
        }

    }

    /**
     * After the normal back handling, also closes the sign-in popup and drops it, so
     * showSignInDialog builds a fresh one next time.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(signInPopupWindow != null && signInPopupWindow.isShowing()){
            signInPopupWindow.dismiss();
            signInPopupWindow = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppUserRecordEB appUserRecordEB) {
        if (appUserRecordEB.getUseAppSecond() >= 1800) {
            for (int j = 0; j < mAdapter.getItemCount(); j++) {
                TaskBean taskBean = mAdapter.getData(j);
                if (TextUtils.equals(taskBean.getTaskCode(), "TC1006") && taskBean.getStatus() != 3) {
                    taskBean.setFinishThreadCount(0);
                    taskBean.setStatus(2);
                    taskBean.setStatusValue("领取");
                    mAdapter.updateData(taskBean, j);
                    break;
                }
            }
            return;
        }
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            TaskBean taskBean = mAdapter.getData(i);
            if (TextUtils.equals(taskBean.getTaskCode(), "TC1006")) {
                if(taskBean.getStatus() == 1){
                    taskBean.setFinishThreadCount(1800 - appUserRecordEB.getUseAppSecond());
                    mAdapter.updateData(taskBean, i);
                }else {
                    if (isNewData) {
                        AppRecordUtils.getInstance().finishRecord();
                    }
                }
                break;
            }
        }
    }

    /**
     * Shows the popup centered over mParents and fills its days only when it is not already
     * showing, so a repeated call does not stack a second window.
     */
    private void showSignInDialog(List<TaskSignInBean> taskSignInBeans) {
        if (signInPopupWindow == null) {
            signInPopupWindow = new SignInPopupWindow(mContext);
        }
        if (!signInPopupWindow.isShowing()) {
            signInPopupWindow.showAtLocation(mParents, Gravity.CENTER, 0, 0);
            signInPopupWindow.setDayItemList(taskSignInBeans);
        }
    }

    /**
     * Enables the claim-all button only if at least one row is at status 2; an empty adapter
     * leaves it disabled.
     */
    private void checkDiamondGet() {
        boolean isEnable = false;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getData(i).getStatus() == 2) {
                isEnable = true;
                break;
            }
        }

        mDiamondGetTv.setEnabled(isEnable);
    }

    /**
     * Wired to tvSign's click by the view binding; logged-out users are sent to login instead of
     * signing in.
     */
    void onSignIn(){
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        mPresenter.toSignIn();
    }

    void onJewelRanking(){
        RouterUtils.getInstance().intentPage(rankingJumpUrl);
    }

    void onIncomeDetial(){
        RouterUtils.getInstance().launchIncomeDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnIsLoginMessageEvent err) {
        //刷新金钻数据
        initHeader();
        mPresenter.getLookGoldenDiamondData();
    }
}
