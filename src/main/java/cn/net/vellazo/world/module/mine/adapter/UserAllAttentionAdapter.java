/*
 * Shows each user in a follow list with avatar, nickname, label and fan count, plus one of three
 * follow-state buttons chosen by the row's status. Tapping a button calls LikeManager to follow or
 * unfollow and switches the buttons at once, without waiting for the result. The adapter gets the
 * outcome through weak references to itself as OnFollowListener and OnCancelFollowListener. It
 * then shows a toast, and after a successful follow it asks the optional IAttentionRefresh to
 * reload.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.UserAllAttentionBean;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.mine.adapter.impl.IAttentionRefresh;
import cn.net.vellazo.world.module.mine.dialog.RaffleDialog;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;

public class UserAllAttentionAdapter extends BaseQuickAdapter<UserAllAttentionBean.UserFollowListBean, BaseViewHolder> implements OnFollowListener, OnCancelFollowListener {
  /**
   * Optional; set through setAttentionRefresh and called only after a follow succeeds, never after
   * an unfollow.
   */
  private IAttentionRefresh mAttentionRefresh;

  public UserAllAttentionAdapter(int layoutResId) {
    super(layoutResId);
  }

  public void setAttentionRefresh(IAttentionRefresh attentionRefresh) {
    mAttentionRefresh = attentionRefresh;
  }

  @Override
  protected void convert(BaseViewHolder helper, UserAllAttentionBean.UserFollowListBean item) {
    ImageView ivHeadPortrait = helper.getView(R.id.adapter_aa_iv_head_portrait);
    TextView tvUserName = helper.getView(R.id.adapter_aa_tv_user_name);
    TextView tvTitle = helper.getView(R.id.adapter_aa_tv_title);
    TextView tvAttention = helper.getView(R.id.adapter_aa_tv_attention);
    TextView tvNoAttention = helper.getView(R.id.adapter_aa_tv_no_attention);
    TextView tvEachOtherAttention = helper.getView(R.id.adapter_aa_tv_each_other_attention);

    // A null item leaves the recycled row's views and click listeners as its previous binding left
    // them.
    if (item != null) {
      //头像
      GlideUtils.loadCircleImage(mContext, item.getPortrait(), ivHeadPortrait, true);
      //用户名
      tvUserName.setText(item.getNickName());
      //标签 · 粉丝数量
      tvTitle.setText((TextUtils.isEmpty(item.getLabel()) ? "" : item.getLabel() + "·") + item.getFansCount() + "粉丝");

      // Status 1 shows only the each-other view, 0 only the no-attention view, and any other value
      // only the attention view; all three are set every time because rows are recycled.
      int status = item.getStatus();
      //关注与否状态
      if (status == 1) {
        tvAttention.setVisibility(View.GONE);
        tvNoAttention.setVisibility(View.GONE);
        tvEachOtherAttention.setVisibility(View.VISIBLE);
      } else if (status == 0) {
        tvAttention.setVisibility(View.GONE);
        tvNoAttention.setVisibility(View.VISIBLE);
        tvEachOtherAttention.setVisibility(View.GONE);
      } else {
        tvAttention.setVisibility(View.VISIBLE);
        tvNoAttention.setVisibility(View.GONE);
        tvEachOtherAttention.setVisibility(View.GONE);
      }

      // The callbacks hold the adapter only weakly, so a pending request does not by itself keep
      // the adapter reachable.
      WeakReference<OnFollowListener> followWR = new WeakReference<>(this);
      WeakReference<OnCancelFollowListener> cancelFollowWR = new WeakReference<>(this);

      // status was captured at bind time, so a row bound with 1 that was unfollowed and then
      // followed again returns to the each-other view without rebinding; every other status lands
      // on the no-attention view.
      tvAttention.setOnClickListener(v -> {
        LikeManager.getInstance().follow(item.getUserId(), followWR);
        if (status == 1) {
          tvAttention.setVisibility(View.GONE);
          tvNoAttention.setVisibility(View.GONE);
          tvEachOtherAttention.setVisibility(View.VISIBLE);
        } else {
          tvAttention.setVisibility(View.GONE);
          tvNoAttention.setVisibility(View.VISIBLE);
          tvEachOtherAttention.setVisibility(View.GONE);
        }
      });

      // Unfollowing needs confirmation; only the confirm choice calls cancelFollow and switches
      // the row to the attention view, while the other choice just closes the dialog.
      tvNoAttention.setOnClickListener(v -> {
        RaffleDialog raffleDialog = new RaffleDialog(mContext, R.style.dialog, (dialog1, confirm) -> {
          if (confirm) {
            LikeManager.getInstance().cancelFollow(item.getUserId(), cancelFollowWR);
            tvAttention.setVisibility(View.VISIBLE);
            tvNoAttention.setVisibility(View.GONE);
            tvEachOtherAttention.setVisibility(View.GONE);
            dialog1.dismiss();
          } else {
            dialog1.dismiss();
          }
        }).setTitle("确定不再关注?");
        raffleDialog.setNegativeButton("取消");
        raffleDialog.setPositiveButton("确定");
        raffleDialog.show();
      });

      // Same confirmation and unfollow flow as the no-attention button.
      tvEachOtherAttention.setOnClickListener(v -> {
        RaffleDialog raffleDialog = new RaffleDialog(mContext, R.style.dialog, (dialog1, confirm) -> {
          if (confirm) {
            LikeManager.getInstance().cancelFollow(item.getUserId(), cancelFollowWR);
            tvAttention.setVisibility(View.VISIBLE);
            tvNoAttention.setVisibility(View.GONE);
            tvEachOtherAttention.setVisibility(View.GONE);
            dialog1.dismiss();
          } else {
            dialog1.dismiss();
          }
        }).setTitle("确定不再关注?");
        raffleDialog.setNegativeButton("取消");
        raffleDialog.setPositiveButton("确定");
        raffleDialog.show();
      });
    }

  }

  /**
   * The unfollow outcome only shows a toast; the row's buttons were already switched by the click
   * handler.
   */
  @Override
  public void onCancelFollowSuccess() {
    ToastUtil.showToast(mContext, "取消关注成功");
  }

  @Override
  public void onCancelFollowFailure(String errorMessage) {
    ToastUtil.showToast(mContext, errorMessage);
  }

  @Override
  public void onFollowSuccess() {
    ToastUtil.showToast(mContext, "关注成功");
    if (mAttentionRefresh != null) {
      mAttentionRefresh.onRefresh();
    }
  }

  @Override
  public void onFollowFailure(String errorMessage) {
    ToastUtil.showToast(mContext, errorMessage);
  }

}
