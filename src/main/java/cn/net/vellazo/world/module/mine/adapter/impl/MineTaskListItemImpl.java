/*
 * Binds one task entry in the mine task list: name, progress description, reward, invite reminder,
 * status button and grouping background. Two flags on the bean say whether the row starts a
 * task-type section, ends it, or both, and this picks the rounded background and separator line.
 * The helper methods map the numeric task type and status to a label and a status drawable. Clicks
 * on the status area go to the view holder.
 */
package cn.net.vellazo.world.module.mine.adapter.impl;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TaskBean;
import cn.net.vellazo.world.utils.TimeUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MineTaskListItemImpl extends AbsBaseViewItem<TaskBean, BaseViewHolder> {
  @Override
  public int getViewHolderLayoutId() {
    return R.layout.item_mine_task_list;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, TaskBean item, int position) {
    int resId = getStatusBG(item.getStatus());
    // Progress appears only when threadCount is positive: 2 finished of 5 is passed as "2/5" into
    // the mine_task_desc string and rendered as HTML. A reward of 0 shows no text, otherwise "+N".
    // Status 3 disables the status button.
    holder
        .setText(R.id.mTaskNameTV, item.getName())
        .setText(R.id.mTaskDescTV, item.getThreadCount() > 0 ? Html
            .fromHtml(context.getString(R.string.mine_task_desc, item.getDesp(),
                item.getFinishThreadCount() + "/" + item.getThreadCount())) : item.getDesp())
        .setText(R.id.mTaskDiamondCountTV, item.getRewards() == 0 ? "" : "+" + item.getRewards())
        .setVisibility(R.id.mTaskTypeNameTV, item.isShowTaskType() ? View.VISIBLE : View.GONE)
        .setBackgroundResource(R.id.mTaskStatusNameTV, resId)
        .setEnabled(R.id.mTaskStatusNameTV, item.getStatus() != 3)
        .setText(R.id.mTaskDiamondInviteTV, String.format("%s人邀请奖励未领取！", item.getNotGainUserCount()))
        .setVisibility(R.id.mTaskDiamondInviteTV, item.getNotGainUserCount() > 0 ? View.VISIBLE : View.GONE)
        .setText(R.id.mTaskStatusNameTV, item.getStatusValue());

    // The line is hidden first and shown again only for rows that are not section bottoms, because
    // the view may be recycled from another row.
    holder.setVisibility(R.id.line, View.GONE);
    // Header-and-bottom rows get the fully rounded shape, header-only the top shape, bottom-only
    // the bottom shape, and middle rows plain white.
    if (item.isShowTaskType() && item.isBottom()) {
      holder.setBackgroundResource(R.id.mItemRl, R.drawable.bg_jr_tv_common);
    } else if (item.isShowTaskType()) {
      holder.setVisibility(R.id.line, View.VISIBLE);
      holder.setBackgroundResource(R.id.mItemRl, R.drawable.bg_jr_tv_common_top);
    } else if (item.isBottom()) {
      holder.setBackgroundResource(R.id.mItemRl, R.drawable.bg_jr_tv_common_bottom);
    } else {
      holder.setVisibility(R.id.line, View.VISIBLE);
      holder.setBackgroundColor(R.id.mItemRl, context.getResources().getColor(R.color.white));
    }
    // Task TC1006 replaces the description. For status 2 or 3 its finish count is zeroed on the
    // bean itself, so later binds also see 0 and show the plain description; otherwise a nonzero
    // count is formatted by TimeUtil.secToTime.
    if (TextUtils.equals(item.getTaskCode(), "TC1006")) {
      if (item.getStatus() == 3 || item.getStatus() == 2) {
        item.setFinishThreadCount(0);
      }

      holder.setText(R.id.mTaskDescTV, item.getFinishThreadCount() != 0 ? Html
          .fromHtml(context.getString(R.string.mine_task_desc, item.getDesp(),
              TimeUtil.secToTime(item.getFinishThreadCount()))) : item.getDesp());
    }
    TextView statusTV = holder.getView(R.id.mTaskStatusNameTV);
    // Only statuses 1, 2 and 3 set a text color; other values keep whatever color the view already
    // had.
    if (item.getStatus() == 1) {
      statusTV.setTextColor(
          context.getResources().getColor(R.color.gfan_color_000000));
    } else if (item.getStatus() == 2) {
      statusTV.setTextColor(
          context.getResources().getColor(R.color.gfan_color_FFFFB900));
    } else if (item.getStatus() == 3) {
      statusTV.setTextColor(
          context.getResources().getColor(R.color.gfan_color_999999));
    }
    TextView mTaskTypeNameTV = holder.getView(R.id.mTaskTypeNameTV);
    TextView mTaskDiamondCountTV = holder.getView(R.id.mTaskDiamondCountTV);
    getTaskTypeView(item.getTaskType(), mTaskTypeNameTV, mTaskDiamondCountTV);
    holder.setText(R.id.mTaskTypeNameTV, item.getTaskTypeName());
    // The holder itself is registered as the click listener for the status area.
    holder.getView(R.id.mTaskStatusNameLL).setOnClickListener(holder);
    GlideUtils.loadCornerImageView(context, holder.getView(R.id.mIconIV), item.getIcon(), 3);
    GlideUtils.loadImageRound(context, "", R.drawable.task_list_diamond, 0, true, false, holder.getView(R.id.mTaskDiamondIV), 3);
    GlideUtils.loadAssetsToImageView(context, holder.getView(R.id.mTaskDiamondIV), R.drawable.task_list_diamond);
  }


  /**
   * 任务类型切换
   */
  private void getTaskTypeView(int type, TextView tv, TextView diamondTV) {
    String name = "新手任务";
    switch (type) {
      case 1:
        name = "新手任务";
        break;
      case 2:
        name = "日常任务";
        break;
      case 3:
        name = "限时任务";
        break;
      default:
        name = "新手任务";
        break;
    }
    if (type == 2) {
      tv.setText(Html
          .fromHtml(context.getResources().getString(R.string.mine_task_tab, name)));
    } else {
      tv.setText(name);
    }
    diamondTV.setTextColor(context.getResources().getColor(R.color.gfan_color_FFFFB900));
  }

  /**
   * 状态背景
   */
  private int getStatusBG(int status) {
    int res = R.drawable.shape_task_status_red;
    switch (status) {
      case 1:
        res = R.drawable.shape_task_status_red;
        break;
      case 2:
        res = R.drawable.shape_task_status_pink;
        break;
      case 3:
        res = R.drawable.shape_task_status_gray;
        break;
      default:
        res = R.drawable.shape_task_status_red;
        break;
    }
    return res;
  }


}
