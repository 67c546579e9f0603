/*
 * Binds one user row in the common-concern list with the same layout and follow flow as the bottom
 * section's rows, but without the signed-in user check, so the follow controls show on every row.
 * Follow goes straight to LikeManager, unfollow goes through a confirming RaffleDialog, and each
 * success swaps the two controls and notifies the shared listener; tapping the row opens the
 * user's center.
 */
package cn.net.vellazo.world.module.mine.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HisConcernBean;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.mine.dialog.RaffleDialog;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class HisConcernTopItemImpl extends AbsBaseViewItem<HisConcernBean.AlikeFollowListBean, BaseViewHolder> {

    /**
     * May be null; both success paths check before calling it.
     */
    ConcernOrNotListener listener;

    public HisConcernTopItemImpl(ConcernOrNotListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.adapter_user_all_attention_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HisConcernBean.AlikeFollowListBean data, int position) {

        holder.setText(R.id.adapter_aa_tv_user_name, data.getNickName());
        ImageView imageView = (ImageView) holder.getView(R.id.adapter_aa_iv_head_portrait);
        GlideUtils.loadCircleImage(context, data.getPortrait(), imageView, false);
        // An empty label drops the dot: label Coder with 30 fans shows Coder·30粉丝, and no label
        // shows 30粉丝.
        holder.setText(R.id.adapter_aa_tv_title, (TextUtils.isEmpty(data.getLabel()) ? "" : data.getLabel() + "·") + data.getFansCount() + "粉丝");
        // concernedTv, from the no_attention id, is shown when following and leads to unfollow;
        // noConcernedTv is the follow button.
        TextView concernedTv = (TextView) holder.getView(R.id.adapter_aa_tv_no_attention);
        TextView noConcernedTv = (TextView) holder.getView(R.id.adapter_aa_tv_attention);
        //已关注
        if (1 == data.getStatus()) {
            concernedTv.setVisibility(View.VISIBLE);
            noConcernedTv.setVisibility(View.GONE);
        } else {
            noConcernedTv.setVisibility(View.VISIBLE);
            concernedTv.setVisibility(View.GONE);
        }
        // Set on each bind, replacing the handler of a recycled holder, so the request uses this
        // row's user id.
        noConcernedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LikeManager.getInstance().follow(data.getUserId(), new OnFollowListener() {
                    @Override
                    public void onFollowSuccess() {
                        // The captured views are flipped directly, so the row shows the new state
                        // before any refresh the listener may trigger.
                        concernedTv.setVisibility(View.VISIBLE);
                        noConcernedTv.setVisibility(View.GONE);
                        if (listener != null) {
                            listener.callBack();
                        }
                    }

                    @Override
                    public void onFollowFailure(String errorMessage) {
                        ToastUtil.showToast(context, errorMessage);
                    }
                });
            }
        });

        // Unfollow is a two-step action: this tap only opens the dialog.
        concernedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RaffleDialog dialog = new RaffleDialog(context, R.style.dialog, (dialog1, confirm) -> {
                    // Only a confirmed answer sends cancelFollow; a failure shows the error
                    // message as a toast and leaves the views unchanged.
                    if (confirm) {
                        LikeManager.getInstance().cancelFollow(data.getUserId(), new OnCancelFollowListener() {
                            @Override
                            public void onCancelFollowSuccess() {
                                concernedTv.setVisibility(View.GONE);
                                noConcernedTv.setVisibility(View.VISIBLE);
                                if (listener != null) {
                                    listener.callBack();
                                }
                            }

                            @Override
                            public void onCancelFollowFailure(String errorMessage) {
                                ToastUtil.showToast(context, errorMessage);
                            }
                        });
                    }
                    // Dismissed for both answers, without waiting for the request.
                    dialog1.dismiss();
                });
                // 设置提示框的标题
                dialog.setTitle("确定不再关注?").setNegativeButton("取消").show();
            }
        });

        // Hides the divider under the last row and shows it for other
        // positions.
        if (position == getItemCount() - 1) {
            holder.setVisibility(R.id.adapter_aa_view, View.GONE);
        } else {
            holder.setVisibility(R.id.adapter_aa_view, View.VISIBLE);
        }

        //跳转到用户中心
        holder.itemView.setOnClickListener(view -> {
            RouterUtils.getInstance().gotoUserCenter(context, data.getUserId());
        });

    }

}
