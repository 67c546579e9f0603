/*
 * Binds one user row in the concern list: name, round portrait, a label and fan-count line, and a
 * follow control. Tapping follow calls LikeManager directly; tapping the followed state first asks
 * for confirmation in a RaffleDialog before calling cancelFollow. On either success the two views
 * swap and the shared ConcernOrNotListener is told, and tapping the row opens that user's center.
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
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.dialog.RaffleDialog;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class HisConcernBottomItemImpl extends AbsBaseViewItem<HisConcernBean.UserFollowListBean, BaseViewHolder> {

    /**
     * Passed down from the section binder; it may be null, so each call to it is guarded.
     */
    ConcernOrNotListener listener;

    public HisConcernBottomItemImpl(ConcernOrNotListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.adapter_user_all_attention_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HisConcernBean.UserFollowListBean data, int position) {

        holder.setText(R.id.adapter_aa_tv_user_name, data.getNickName());
        ImageView imageView = (ImageView) holder.getView(R.id.adapter_aa_iv_head_portrait);
        GlideUtils.loadCircleImage(context, data.getPortrait(), imageView, false);
        // Label and count are joined by a dot: label Gamer with 12 fans reads Gamer·12粉丝, and an
        // empty label gives just 12粉丝.
        holder.setText(R.id.adapter_aa_tv_title, (TextUtils.isEmpty(data.getLabel()) ? "" : data.getLabel() + "·") + data.getFansCount() + "粉丝");
        // Despite the ids, concernedTv is the view shown while already following (status 1) and
        // offers the unfollow, while noConcernedTv is the follow button.
        TextView concernedTv = (TextView) holder.getView(R.id.adapter_aa_tv_no_attention);
        TextView noConcernedTv = (TextView) holder.getView(R.id.adapter_aa_tv_attention);
        // A row for the signed-in user gets neither control and no follow handlers.
        if (data.getUserId() == UserInfoControl.getUserId()) {
            concernedTv.setVisibility(View.GONE);
            noConcernedTv.setVisibility(View.GONE);
        } else {
            // Status 1 means followed; any other value shows the follow button.
            if (1 == data.getStatus()) {
                concernedTv.setVisibility(View.VISIBLE);
                noConcernedTv.setVisibility(View.GONE);
            } else {
                concernedTv.setVisibility(View.GONE);
                noConcernedTv.setVisibility(View.VISIBLE);
            }
            // Handlers are set again on each bind, so a recycled holder acts on this row's user
            // id.
            noConcernedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LikeManager.getInstance().follow(data.getUserId(), new OnFollowListener() {
                        @Override
                        public void onFollowSuccess() {
                            // The row is updated in place without a rebind, then the listener lets
                            // the owner react.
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

            concernedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unfollowing needs a yes from the dialog; the lambda gets the dialog and
                    // whether it was confirmed.
                    RaffleDialog dialog = new RaffleDialog(context, R.style.dialog, (dialog1, confirm) -> {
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
                        // Runs on both answers, right after the request is started rather than
                        // when it finishes.
                        dialog1.dismiss();
                    });
                    // 设置提示框的标题
                    dialog.setTitle("确定不再关注?").setNegativeButton("取消").show();
                }
            });
        }

        // Hides the divider on the last row and shows it on every other row, so a recycled holder
        // never keeps it hidden at other positions.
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
