/*
 * Binds mutual-follow entries into rows with avatar, nickname, label-and-fan-count text and either
 * a follow or a mutual button, chosen by the entry's status. A follow tap calls LikeManager.follow
 * and switches the row immediately. A mutual tap opens a RaffleDialog and, on confirm, cancels the
 * follow and switches back. The adapter receives both results through weak references and reports
 * them only as toasts; it holds no refresh callbacks.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.EachOtherBean;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.mine.dialog.RaffleDialog;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;

/**
 * 关注
 */
public class EachOtherAdapter extends BaseQuickAdapter<EachOtherBean, BaseViewHolder> implements OnFollowListener, OnCancelFollowListener {

    public EachOtherAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Button listeners are reassigned on every bind, so a recycled holder never acts on an earlier
     * item.
     */
    @Override
    protected void convert(BaseViewHolder helper, EachOtherBean item) {
        ImageView imageView = helper.getView(R.id.adapter_aa_iv_head_portrait);
        TextView name = helper.getView(R.id.adapter_aa_tv_user_name);
        TextView title = helper.getView(R.id.adapter_aa_tv_title);
        TextView attention = helper.getView(R.id.adapter_aa_tv_attention);
        TextView noAttention = helper.getView(R.id.adapter_aa_tv_no_attention);
        TextView bothAttention = helper.getView(R.id.adapter_aa_tv_each_other_attention);
        if (null != item) {
            GlideUtils.loadCircleImage(mContext, item.getPortrait(), imageView, true);
            name.setText(item.getNickName());
            // "·" separates the label and count only when a label exists, e.g. "设计·3粉丝" versus
            // "3粉丝".
            title.setText((TextUtils.isEmpty(item.getLabel()) ? "" : item.getLabel() + "·") + item.getFansCount() + "粉丝");

            // Status 1 shows the mutual button and any other status shows the follow button; the
            // no-follow view is always hidden.
            if (item.getStatus() == 1) {
                attention.setVisibility(View.GONE);
                noAttention.setVisibility(View.GONE);
                bothAttention.setVisibility(View.VISIBLE);
            } else {
                attention.setVisibility(View.VISIBLE);
                noAttention.setVisibility(View.GONE);
                bothAttention.setVisibility(View.GONE);
            }

            // LikeManager is given weak references, so a pending request does not on its own keep
            // this adapter reachable.
            WeakReference<OnFollowListener> onFollowListenerRef = new WeakReference<>(this);
            WeakReference<OnCancelFollowListener> onCancelFollowListenerRef = new WeakReference<>(this);

            // The visible state changes at once, before the request finishes; a failure only shows
            // the returned message.
            attention.setOnClickListener(v -> {
                LikeManager.getInstance().follow(item.getUserId(), onFollowListenerRef);
                attention.setVisibility(View.GONE);
                noAttention.setVisibility(View.GONE);
                bothAttention.setVisibility(View.VISIBLE);
            });
            // Confirmation is required: a true dialog result cancels the follow and restores the
            // follow button, and either result dismisses the dialog.
            bothAttention.setOnClickListener(v -> {
                final RaffleDialog raffleDialog = new RaffleDialog(mContext, R.style.dialog, (dialog, view) -> {
                    if (view) {
                        LikeManager.getInstance().cancelFollow(item.getUserId(), onCancelFollowListenerRef);
                        attention.setVisibility(View.VISIBLE);
                        noAttention.setVisibility(View.GONE);
                        bothAttention.setVisibility(View.GONE);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }).setTitle("确定不再关注?");
                raffleDialog.setNegativeButton("取消");
                raffleDialog.show();
            });
        }
    }

    /**
     * Success only shows a toast; the list is not refreshed here, so the row keeps the state set
     * when it was tapped.
     */
    @Override
    public void onCancelFollowSuccess() {
        ToastUtil.showToast(mContext, "取消关注成功");
    }

    @Override
    public void onCancelFollowFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * As with cancelling, a successful follow is reported only by a toast.
     */
    @Override
    public void onFollowSuccess() {
        ToastUtil.showToast(mContext, "关注成功");
    }

    @Override
    public void onFollowFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }
}
