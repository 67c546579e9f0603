/*
 * Binds one row in a list of a user's fans: nickname, circular avatar, a label-and-fan-count line,
 * and a follow toggle that is hidden on the signed-in user's own row. Tapping `noAttention` calls
 * LikeManager.follow directly. Tapping `attention` first opens a RaffleDialog and calls
 * cancelFollow only on confirm. Either success swaps the two toggle views and fires the shared
 * ConcernOrNotListener, while a failure only toasts the returned message. Tapping anywhere else on
 * the row routes to that user's center.
 */
package cn.net.vellazo.world.module.mine.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HisFansBean;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.dialog.RaffleDialog;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class HisFansBottomItemImpl extends AbsBaseViewItem<HisFansBean.FansListBean, BaseViewHolder> {

    /**
     * Callback fired after each successful follow or unfollow so the owning screen can react; it
     * may be null, since every call is guarded.
     */
    ConcernOrNotListener listener;

    public HisFansBottomItemImpl(ConcernOrNotListener concernOrNotListener) {
        this.listener = concernOrNotListener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.adapter_user_all_attention_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HisFansBean.FansListBean fansListBean, int position) {
        holder.setText(R.id.adapter_aa_tv_user_name, fansListBean.getNickName());
        ImageView imageView = holder.getView(R.id.adapter_aa_iv_head_portrait);
        GlideUtils.loadCircleImage(context, fansListBean.getPortrait(), imageView, false);
        // The label gets a middle-dot separator only when it is non-empty. Label "A" with 12 fans
        // gives "A·12" followed by the fixed suffix. An empty or null label gives "12" plus the
        // suffix.
        holder.setText(R.id.adapter_aa_tv_title, (TextUtils.isEmpty(fansListBean.getLabel()) ? "" : fansListBean.getLabel() + "·") + fansListBean.getFansCount() + "粉丝");
        TextView attention = holder.getView(R.id.adapter_aa_tv_no_attention);
        TextView noAttention = holder.getView(R.id.adapter_aa_tv_attention);
        // Compares the row's user with the signed-in user; on a match both toggle views are hidden
        // and no toggle click listeners are attached for this row.
        if (fansListBean.getUserId() == UserInfoControl.getUserId()) {
            attention.setVisibility(View.GONE);
            noAttention.setVisibility(View.GONE);
        } else {
            // Status 1 shows the view held in `attention` (layout id adapter_aa_tv_no_attention);
            // any other status shows `noAttention`, so exactly one of the two is visible.
            if (1 == fansListBean.getStatus()) {
                attention.setVisibility(View.VISIBLE);
                noAttention.setVisibility(View.GONE);
            } else {
                attention.setVisibility(View.GONE);
                noAttention.setVisibility(View.VISIBLE);
            }
            // Views are swapped only inside the success callback, so a failed request leaves the
            // row unchanged and only shows a toast.
            noAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LikeManager.getInstance().follow(fansListBean.getUserId(), new OnFollowListener() {
                        @Override
                        public void onFollowSuccess() {
                            attention.setVisibility(View.VISIBLE);
                            noAttention.setVisibility(View.GONE);
                            if (listener != null) {
                                listener.callBack();
                            }
                        }

                        @Override
                        public void onFollowFailure(String message) {
                            ToastUtil.showToast(context, message);
                        }
                    });
                }
            });

            attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lambda receives the dialog and whether the user confirmed. The unfollow
                    // request is sent only on confirm, and the dialog is dismissed in both cases.
                    new RaffleDialog(context, R.style.dialog, (dialog, confirm) -> {
                        if (confirm) {
                            LikeManager.getInstance().cancelFollow(fansListBean.getUserId(), new OnCancelFollowListener() {
                                @Override
                                public void onCancelFollowSuccess() {
                                    // Mirrors the follow success path in reverse, hiding
                                    // `attention` and showing `noAttention`, then notifying the
                                    // listener.
                                    attention.setVisibility(View.GONE);
                                    noAttention.setVisibility(View.VISIBLE);
                                    if (listener != null) {
                                        listener.callBack();
                                    }
                                }

                                @Override
                                public void onCancelFollowFailure(String message) {
                                    ToastUtil.showToast(context, message);
                                }
                            });
                        }
                        dialog.dismiss();
                    }).setTitle("确定不再关注?").setNegativeButton("取消").show();
                }
            });
        }

        // Hides the divider only under the last row. With 5 items, position 4 hides it and
        // positions 0 to 3 show it. Both branches set visibility because holders are reused.
        if (position == getItemCount() - 1) {
            holder.setVisibility(R.id.adapter_aa_view, View.GONE);
        } else {
            holder.setVisibility(R.id.adapter_aa_view, View.VISIBLE);
        }

        // Row taps open the user center for this fan's id regardless of follow state, including
        // the signed-in user's own row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(context, fansListBean.getUserId());
            }
        });
    }
}
