/*
 * Binds one mutual-fan row inside the nested list built by HisFansTopImpl, using the same row
 * layout as the plain fans list. It shows name, circular avatar, and a label-and-fan-count line. A
 * follow toggle is hidden when the row is the signed-in user. Follow goes straight to LikeManager,
 * while unfollow requires confirmation in a RaffleDialog. Each success flips the two toggle views
 * and notifies the listener forwarded from the header, and each failure toasts the returned
 * message.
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

public class HisFansTopItemImpl extends AbsBaseViewItem<HisFansBean.MutualFansListBean, BaseViewHolder> {

    /**
     * Listener forwarded from HisFansTopImpl; it is notified only after a successful follow or
     * unfollow, and null means no notification.
     */
    ConcernOrNotListener listener;

    public HisFansTopItemImpl(ConcernOrNotListener concernOrNotListener) {
        this.listener = concernOrNotListener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.adapter_user_all_attention_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HisFansBean.MutualFansListBean myAttentionBean, int position) {
        holder.setText(R.id.adapter_aa_tv_user_name, myAttentionBean.getNickName());
        ImageView imageView = holder.getView(R.id.adapter_aa_iv_head_portrait);
        GlideUtils.loadCircleImage(context, myAttentionBean.getPortrait(), imageView, false);
        // The separator dot is added only for a non-empty label. Label "B" with 7 fans yields
        // "B·7" plus the suffix, while a missing label yields just "7" plus the suffix.
        holder.setText(R.id.adapter_aa_tv_title, (TextUtils.isEmpty(myAttentionBean.getLabel()) ? "" : myAttentionBean.getLabel() + "·") + myAttentionBean.getFansCount() + "粉丝");
        TextView attention = holder.getView(R.id.adapter_aa_tv_no_attention);
        TextView noAttention = holder.getView(R.id.adapter_aa_tv_attention);
        // A row for the signed-in user hides both toggles and skips attaching their click
        // listeners, so nothing on it can trigger a self-follow.
        if (myAttentionBean.getUserId() == UserInfoControl.getUserId()) {
            attention.setVisibility(View.GONE);
            noAttention.setVisibility(View.GONE);
        } else {
            // Status 1 makes the view in `attention` (id adapter_aa_tv_no_attention) visible; any
            // other value makes `noAttention` visible instead.
            if (1 == myAttentionBean.getStatus()) {
                attention.setVisibility(View.VISIBLE);
                noAttention.setVisibility(View.GONE);
            } else {
                attention.setVisibility(View.GONE);
                noAttention.setVisibility(View.VISIBLE);
            }
            noAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle views captured here are changed only when the server reports
                    // success; on failure the row stays as it was.
                    LikeManager.getInstance().follow(myAttentionBean.getUserId(), new OnFollowListener() {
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
                    // Closing the dialog without confirming sends no request, and dismiss runs on
                    // both outcomes so the dialog never stays open.
                    new RaffleDialog(context, R.style.dialog, (dialog, confirm) -> {
                        if (confirm) {
                            LikeManager.getInstance().cancelFollow(myAttentionBean.getUserId(), new OnCancelFollowListener() {
                                @Override
                                public void onCancelFollowSuccess() {
                                    // Reverses the follow success path: `attention` is hidden,
                                    // `noAttention` is shown, and then the listener is called.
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

        // getItemCount is the nested list's size here, so the divider is hidden only under the
        // last mutual fan. With 3 items, only position 2 hides it.
        if (position == getItemCount() - 1) {
            holder.setVisibility(R.id.adapter_aa_view, View.GONE);
        } else {
            holder.setVisibility(R.id.adapter_aa_view, View.VISIBLE);
        }

        // Tapping the row itself routes to this user's center, independent of the toggle state.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(context, myAttentionBean.getUserId());
            }
        });

    }
}
