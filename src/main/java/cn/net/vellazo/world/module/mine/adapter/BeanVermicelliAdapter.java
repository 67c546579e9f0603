/*
 * Binds each fan entry of a follow list into a row with avatar, nickname, a label-and-fan-count
 * line, and one of two follow buttons chosen by the entry's status. Tapping the follow button asks
 * LikeManager to follow that user and switches the row at once. Tapping the mutual button first
 * asks for confirmation in a RaffleDialog, then cancels the follow and switches back. The adapter
 * is itself the result listener for both requests, passed through weak references; on success it
 * shows a toast and calls whichever refresh callback its owner has set.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.BeanVermicelliBean;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.mine.adapter.impl.IBeanVermicelliAttentionRefresh;
import cn.net.vellazo.world.module.mine.adapter.impl.IBeanVermicelliEachOtherRefresh;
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
public class BeanVermicelliAdapter extends BaseQuickAdapter<BeanVermicelliBean.FansListBean, BaseViewHolder> implements OnFollowListener, OnCancelFollowListener {

    /**
     * Called after a follow succeeds; it may stay null, and then success only shows a toast.
     */
    private IBeanVermicelliAttentionRefresh mBeanVermicelliAttentionRefresh;
    /**
     * Called after a cancel-follow succeeds; null is allowed and skips the refresh.
     */
    private IBeanVermicelliEachOtherRefresh mBeanVermicelliEachOtherRefresh;

    public BeanVermicelliAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setBeanVermicelliAttentionRefresh(IBeanVermicelliAttentionRefresh beanVermicelliAttentionRefresh) {
        mBeanVermicelliAttentionRefresh = beanVermicelliAttentionRefresh;
    }

    public void setBeanVermicelliEachOtherRefresh(IBeanVermicelliEachOtherRefresh beanVermicelliEachOtherRefresh) {
        mBeanVermicelliEachOtherRefresh = beanVermicelliEachOtherRefresh;
    }

    /**
     * Views are looked up by id on every bind, and setOnClickListener replaces the previous
     * listener, so a reused holder always acts on the item it currently shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, BeanVermicelliBean.FansListBean item) {
        ImageView imageView = helper.getView(R.id.adapter_aa_iv_head_portrait);
        TextView name = helper.getView(R.id.adapter_aa_tv_user_name);
        TextView title = helper.getView(R.id.adapter_aa_tv_title);
        TextView attention = helper.getView(R.id.adapter_aa_tv_attention);
        TextView noAttention = helper.getView(R.id.adapter_aa_tv_no_attention);
        TextView bothAttention = helper.getView(R.id.adapter_aa_tv_each_other_attention);
        if (null != item) {
            GlideUtils.loadCircleImage(mContext, item.getPortrait(), imageView, true);
            name.setText(item.getNickName());
            // The label and the count are joined by a middle dot only when the label is non-empty.
            // For example, label "设计" with 12 fans gives "设计·12粉丝", and a null or empty label
            // gives "12粉丝".
            title.setText((TextUtils.isEmpty(item.getLabel()) ? "" : item.getLabel() + "·") + item.getFansCount() + "粉丝");

            // Status 1 shows only the mutual button, and any other value shows only the follow
            // button; the no-follow view is hidden in both branches.
            if (item.getStatus() == 1) {
                attention.setVisibility(View.GONE);
                noAttention.setVisibility(View.GONE);
                bothAttention.setVisibility(View.VISIBLE);
            } else {
                attention.setVisibility(View.VISIBLE);
                noAttention.setVisibility(View.GONE);
                bothAttention.setVisibility(View.GONE);
            }

            // The manager gets only weak references to this adapter, so a pending request does not
            // on its own keep the adapter reachable.
            WeakReference<OnFollowListener> onFollowListenerRef = new WeakReference<>(this);
            WeakReference<OnCancelFollowListener> onCancelFollowListenerRef = new WeakReference<>(this);

            // The row switches to the mutual button before the request returns; onFollowFailure
            // only shows the message.
            attention.setOnClickListener(v -> {
                LikeManager.getInstance().follow(item.getUserId(), onFollowListenerRef);
                attention.setVisibility(View.GONE);
                noAttention.setVisibility(View.GONE);
                bothAttention.setVisibility(View.VISIBLE);
            });
            // The follow is cancelled only when the dialog callback reports true; the dialog is
            // dismissed in both cases.
            bothAttention.setOnClickListener(v -> {
                final RaffleDialog raffleDialog = new RaffleDialog(mContext, R.style.dialog, (dialog, view) -> {
                    if (view) {
                        LikeManager.getInstance().cancelFollow(item.getUserId(), onCancelFollowListenerRef);
                        attention.setVisibility(View.VISIBLE);
                        noAttention.setVisibility(View.GONE);
                        bothAttention.setVisibility(View.GONE);
                    }
                    dialog.dismiss();
                }).setTitle("确定不再关注?");
                raffleDialog.setNegativeButton("取消");
                raffleDialog.show();
            });
        }
    }

    /**
     * The callback carries no user id, so it cannot tell which row it belongs to; it shows a toast
     * and leaves refreshing to the owner.
     */
    @Override
    public void onCancelFollowSuccess() {
        ToastUtil.showToast(mContext, "取消关注成功");
        if (mBeanVermicelliEachOtherRefresh != null)
            mBeanVermicelliEachOtherRefresh.onEachRefresh();
    }

    @Override
    public void onCancelFollowFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onFollowSuccess() {
        ToastUtil.showToast(mContext, "关注成功");
        if (mBeanVermicelliAttentionRefresh != null)
            mBeanVermicelliAttentionRefresh.onAttentionRefresh();
    }

    /**
     * The message comes from the manager and is shown unchanged.
     */
    @Override
    public void onFollowFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }
}
