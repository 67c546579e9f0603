/*
 * Renders each task entry in the task strip and handles taps on its status button. convert fills
 * in the name, description, reward, status styling, invite notice and icons, and rewrites the
 * description for task code "TC1006". getTaskTypeView labels the task type and colours the reward.
 * A status tap is dropped when JacenUtils.isFastClick() flags it and sends logged-out users to
 * login; otherwise onClickTaskList claims the reward for status 2, follows the jump type for
 * status 1, and opens the task center in any other case. Successful claims and sign-ins set the
 * entry to status 3 "已领取", refresh the adapter and post a getTaskJewelEvent on the default
 * EventBus.
 */
package cn.net.vellazo.world.module.welfare.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.GainTaskResultBean;
import cn.net.vellazo.world.bean.TaskSignInBean;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.eventbus.getTaskJewelEvent;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.pop.SignInPopupWindow;
import cn.net.vellazo.world.module.welfare.listener.OnGetTaskJewelListener;
import cn.net.vellazo.world.module.welfare.listener.OnSignInListener;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TimeUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WelfareTaskCenterItemAdapter extends BaseQuickAdapter<WelfareBean.TaskListBean.TaskUserVosBean, BaseViewHolder> {
    public WelfareTaskCenterItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.TaskListBean.TaskUserVosBean item) {
        int bgRes = getStatusBG(item.getStatus());
        // When the task counts threads, the description is the mine_task_desc string filled with
        // finished/total (for example, 2 of 5 gives "2/5") and parsed as HTML; otherwise it is the
        // plain description. A reward of 0 leaves the reward label empty rather than showing "+0".
        helper.setText(R.id.mTaskNameTV, item.getName())
                .setText(R.id.mTaskDescTV, item.getThreadCount() > 0 ? Html.fromHtml(mContext.getString(R.string.mine_task_desc, item.getDesp(), item.getFinishThreadCount() + "/" + item.getThreadCount())) : item.getDesp())
                .setText(R.id.mTaskDiamondCountTV, item.getRewards() == 0 ? "" : "+" + item.getRewards())
                .setBackgroundRes(R.id.mTaskStatusNameTV, bgRes)
                .setText(R.id.mTaskDiamondInviteTV, String.format("%s人邀请奖励未领取！", item.getNotGainUserCount()));

        TextView mTaskStatusNameTV = helper.getView(R.id.mTaskStatusNameTV);
        // Status 2 gets red text; every other status gets white.
        if (item.getStatus() == 2) {
            //待领取状态
            mTaskStatusNameTV.setTextColor(mContext.getResources().getColor(R.color.gfan_color_FFF05958));
        } else {
            mTaskStatusNameTV.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
        }
        helper.setText(R.id.mTaskStatusNameTV, item.getStatusValue());
        // Status 3 disables the label, matching the gray background that getStatusBG gives that
        // status. The tap listener sits on the enclosing mTaskStatusNameLL, not on this label.
        mTaskStatusNameTV.setEnabled(item.getStatus() != 3);

        TextView mTaskDiamondInviteTV = helper.getView(R.id.mTaskDiamondInviteTV);
        // The invite notice shows only when at least one invite reward is unclaimed.
        mTaskDiamondInviteTV.setVisibility(item.getNotGainUserCount() > 0 ? View.VISIBLE : View.GONE);
        // For TC1006, the finish count is shown as time through TimeUtil.secToTime, and this
        // replaces the description set above. In statuses 2 and 3 the count is zeroed on the item
        // itself, so the plain description appears and the zero stays in the bound data.
        if (TextUtils.equals(item.getTaskCode(), "TC1006")) {
            if (item.getStatus() == 3 || item.getStatus() == 2) {
                item.setFinishThreadCount(0);
            }
            helper.setText(R.id.mTaskDescTV, item.getFinishThreadCount() != 0 ? Html.fromHtml(mContext.getString(R.string.mine_task_desc, item.getDesp(), TimeUtil.secToTime(item.getFinishThreadCount()))) : item.getDesp());
        }
        TextView mTaskTypeNameTV = helper.getView(R.id.mTaskTypeNameTV);
        TextView mTaskDiamondCountTV = helper.getView(R.id.mTaskDiamondCountTV);

        getTaskTypeView(item.getTaskType(), mTaskTypeNameTV, mTaskDiamondCountTV);
        helper.getView(R.id.mTaskStatusNameLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that JacenUtils.isFastClick flags are ignored before the login check or any
                // request is made.
                if (JacenUtils.isFastClick()) {
                    return;
                } else {
                    if (!UserInfoControl.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    onClickTaskList(v, item);
                }
            }
        });

        ImageView mIconIV = helper.getView(R.id.mIconIV);
        GlideUtils.loadCornerImageView(mContext, mIconIV, item.getIcon(), 3);

        ImageView mTaskDiamondIV = helper.getView(R.id.mTaskDiamondIV);
        GlideUtils.loadAssetsToImageView(mContext, mTaskDiamondIV, R.drawable.task_list_diamond);

        // A tap anywhere else on the row calls launchTaskCenter(0), the same target as the card
        // header.
        helper.itemView.setOnClickListener(v ->
                RouterUtils.getInstance().launchTaskCenter(0));

    }

    /**
     * Maps task types 1, 2 and 3 to a label and a colour; any other type keeps the type 1
     * defaults. Only type 2 wraps its label in the mine_task_tab string parsed as HTML. The colour
     * is applied to the reward count, not to the label.
     */
    private void getTaskTypeView(int taskType, TextView taskTypeNameTV, TextView mTaskDiamondCountTV) {

        String tileName = "新手任务";
        int res = R.color.gfan_color_00B4B4;
        switch (taskType) {
            case 1:
                res = R.color.gfan_color_00B4B4;
                tileName = "新手任务";
                break;
            case 2:
                res = R.color.gfan_color_EF5658;
                tileName = "日常任务";
                break;
            case 3:
                res = R.color.gfan_color_FFBB44;
                tileName = "限时任务";
                break;
            default:
                break;
        }
        if (taskType == 2) {
            taskTypeNameTV.setText(Html.fromHtml(mContext.getResources().getString(R.string.mine_task_tab, tileName)));
        } else {
            taskTypeNameTV.setText(tileName);
        }
        mTaskDiamondCountTV.setTextColor(mContext.getResources().getColor(res));

    }

    /**
     * Created on the first successful sign-in and reused afterwards, shared by all rows of this
     * adapter.
     */
    SignInPopupWindow signInPopupWindow;

    private void onClickTaskList(View v, WelfareBean.TaskListBean.TaskUserVosBean taskListBean) {
        // Status 2 claims the reward with state 1 and this entry's id. Status 1 acts on the jump
        // type. Any other status, such as 0 or 3, opens the task center.
        if (taskListBean.getStatus() == 2) {
            //领取金钻
            getTaskJewel(1, taskListBean, taskListBean.getId());
        } else if (taskListBean.getStatus() == 1) {   // 1 前往,2领取
            // Jump types 1 to 5 lead to the redirect URL, the community circle, messages, sign-in,
            // or a toast of the description. Any other jump type does nothing.
            switch (taskListBean.getJumpType()) {
                case 1:
                    // Tasks whose name contains "发帖" need a bound phone. Without one, a dialog
                    // offers to bind it: confirming opens the bind-phone page, and the dialog
                    // closes either way.
                    if (taskListBean.getName().contains("发帖")) {
                        if (!TextUtils.isEmpty(UserInfoControl.getPhone())) {
                            RouterUtils.getInstance().intentPage(taskListBean.getRedirectUrl());
                        } else {
                            PositiveNegativeDialog dialog = new PositiveNegativeDialog(mContext, R.style.dialog, "发帖必须绑定手机号,确定继续吗?\n"
                                    , (dialog1, confirm) -> {
                                if (confirm) {
                                    RouterUtils.getInstance().launchBindPhone();
                                }
                                dialog1.dismiss();
                            });
                            dialog.setTitle("发帖");
                            dialog.show();
                        }
                    } else {
                        RouterUtils.getInstance().intentPage(taskListBean.getRedirectUrl());
                    }
                    break;
                case 2: //跳转到游戏社区
                    RouterUtils.getInstance().intentMainCircle(mContext);
                    break;
                case 3: //跳转到消息界面
                    RouterUtils.getInstance().gotoMessage();
                    break;
                case 4:
                    signIn(v, taskListBean);
                    break;
                case 5: // Toast
                    ToastUtil.showToast(mContext, taskListBean.getDesp());
                    break;
            }
        } else {
            RouterUtils.getInstance().launchTaskCenter(0);
        }
    }

    /**
     * 签到
     */
    private void signIn(View v, WelfareBean.TaskListBean.TaskUserVosBean taskListBean) {
        // The sign-in result arrives through the listener. On success the pop-up shows the
        // returned days and the entry is marked as claimed. On failure the message is toasted and
        // the entry stays unchanged.
        LikeManager.getInstance().getSignIn(new OnSignInListener() {
            @Override
            public void onSignInSuccess(List<TaskSignInBean> taskSignInBeans) {
                showSignInDialog(taskSignInBeans, v);
                // Status 3 with "已领取" gives the gray, disabled look on the next bind.
                // notifyDataSetChanged rebinds every row, and the event notifies subscribers of
                // getTaskJewelEvent.
                taskListBean.setStatus(3);
                taskListBean.setStatusValue("已领取");
                notifyDataSetChanged();
                EventBus.getDefault().post(new getTaskJewelEvent());
            }

            @Override
            public void onSignInFail(String msg) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    private void showSignInDialog(List<TaskSignInBean> taskSignInBeans, View v) {
        if (signInPopupWindow == null) {
            signInPopupWindow = new SignInPopupWindow(mContext);
        }
        // If the pop-up is already showing, it is left as is and the new day list is not applied.
        // Otherwise the list is set just after the pop-up is shown, centred on the tapped view.
        if (!signInPopupWindow.isShowing()) {
            signInPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
            signInPopupWindow.setDayItemList(taskSignInBeans);
        }
    }

    /**
     * 获取任务奖励
     */
    private void getTaskJewel(int state, WelfareBean.TaskListBean.TaskUserVosBean taskListBean, int... taskIds) {
        // state and taskIds go straight to LikeManager. On success the toast shows the returned
        // number (for example, 20 gives "领取成功，+20"), and the entry is updated the same way as
        // after a sign-in.
        LikeManager.getInstance().getTaskJewel(state, new OnGetTaskJewelListener() {
            @Override
            public void onGetTaskJewelSuccess(GainTaskResultBean value) {
                int number = value.getNumber();
                ToastUtil.showToast(mContext, "领取成功，+" + number);
                taskListBean.setStatus(3);
                taskListBean.setStatusValue("已领取");
                notifyDataSetChanged();
                EventBus.getDefault().post(new getTaskJewelEvent());
            }

            @Override
            public void onGetTaskJewelFail(String reason) {
                ToastUtil.showToast(mContext, reason);
            }
        }, taskIds);
    }

    /**
     * Status 1 and any unlisted status, including 0, share the red shape; status 2 is pink and
     * status 3 is gray.
     */
    private int getStatusBG(int status) {
        int bgRes;
        //0待完成，1前往，2领取，3已领取
        switch (status) {
            case 1:
                bgRes = R.drawable.shape_task_status_red;
                break;
            case 2:
                bgRes = R.drawable.shape_task_status_pink;
                break;
            case 3:
                bgRes = R.drawable.shape_task_status_gray;
                break;
            default:
                bgRes = R.drawable.shape_task_status_red;
                break;
        }
        return bgRes;
    }
}
