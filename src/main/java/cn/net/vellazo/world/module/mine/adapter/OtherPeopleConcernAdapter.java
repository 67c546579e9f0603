/*
 * Shows another user's follow list. Each row has an avatar, a nickname, a label-and-fan-count
 * line, and either a follow or an unfollow button chosen from the entry's status. A follow tap
 * calls LikeManager.follow right away, while an unfollow tap first asks for confirmation in a
 * dialog and then calls cancelFollow. Both calls get a weak reference to this adapter, which
 * implements the follow and cancel-follow listener interfaces. Their success handlers show a toast
 * and trigger the optional refresh callbacks, and their failure handlers toast the message.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HisConcernBean;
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

public class OtherPeopleConcernAdapter
        extends BaseQuickAdapter<HisConcernBean.UserFollowListBean, BaseViewHolder>
        implements OnFollowListener, OnCancelFollowListener {

    /**
     * Optional; notified after a follow succeeds.
     */
    private IBeanVermicelliAttentionRefresh mBeanVermicelliAttentionRefresh;

    public void setBeanVermicelliAttentionRefresh(IBeanVermicelliAttentionRefresh beanVermicelliAttentionRefresh) {
        mBeanVermicelliAttentionRefresh = beanVermicelliAttentionRefresh;
    }

    /**
     * Optional; notified after an unfollow succeeds.
     */
    private IBeanVermicelliEachOtherRefresh mBeanVermicelliEachOtherRefresh;

    public void setBeanVermicelliEachOtherRefresh(IBeanVermicelliEachOtherRefresh beanVermicelliEachOtherRefresh) {
        mBeanVermicelliEachOtherRefresh = beanVermicelliEachOtherRefresh;
    }

    public OtherPeopleConcernAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HisConcernBean.UserFollowListBean bean) {
        final ImageView mImageView = (ImageView) baseViewHolder.getView(R.id.adapter_aa_iv_head_portrait);
        final TextView mTextViewUserName = (TextView) baseViewHolder.getView(R.id.adapter_aa_tv_user_name);
        final TextView mTextViewTitle = (TextView) baseViewHolder.getView(R.id.adapter_aa_tv_title);
        final TextView mTextViewAttention = (TextView) baseViewHolder.getView(R.id.adapter_aa_tv_attention);
        final TextView mTextViewNoAttention = (TextView) baseViewHolder.getView(R.id.adapter_aa_tv_no_attention);
        final TextView mTextViewEachOtherAttention = (TextView) baseViewHolder.getView(R.id.adapter_aa_tv_each_other_attention);

        // A null entry leaves the row's views as they were from its previous binding.
        if (null != bean) {
            //加载网络图片
            GlideUtils.loadCircleImage(mContext, bean.getPortrait(), mImageView, true);
            mTextViewUserName.setText(bean.getNickName());
            // A label 达人 with 12 fans gives 达人·12粉丝; an empty or null label gives just 12粉丝.
            mTextViewTitle.setText((TextUtils.isEmpty(bean.getLabel()) ?
                    "" : bean.getLabel() + "·") + bean.getFansCount() + "粉丝");

            // Status 1 shows the unfollow button and any other status shows the follow button; the
            // mutual-follow view is always hidden here.
            if (bean.getStatus() == 1) {
                mTextViewAttention.setVisibility(View.GONE);
                mTextViewNoAttention.setVisibility(View.VISIBLE);
                mTextViewEachOtherAttention.setVisibility(View.GONE);
            } else {
                mTextViewAttention.setVisibility(View.VISIBLE);
                mTextViewNoAttention.setVisibility(View.GONE);
                mTextViewEachOtherAttention.setVisibility(View.GONE);
            }

            // A weak reference does not keep the adapter reachable; one goes to the follow call
            // and the other to the unfollow call.
            WeakReference reference = new WeakReference<>(OtherPeopleConcernAdapter.this);
            WeakReference reference1 = new WeakReference<>(OtherPeopleConcernAdapter.this);
            // The buttons are swapped at once, before the outcome is known; the failure handlers
            // below only show a toast and leave the views as swapped.
            mTextViewAttention.setOnClickListener(v -> {
                LikeManager.getInstance().follow(bean.getUserId(), reference);
                mTextViewAttention.setVisibility(View.GONE);
                mTextViewNoAttention.setVisibility(View.VISIBLE);
                mTextViewEachOtherAttention.setVisibility(View.GONE);
            });

            mTextViewNoAttention.setOnClickListener(v -> {
                // Only a confirmed dialog unfollows and swaps the buttons; both answers dismiss
                // the dialog.
                RaffleDialog dialog = new RaffleDialog(mContext, R.style.dialog, (raffleDialog, confirm) -> {
                    if (confirm) {
                        LikeManager.getInstance().cancelFollow(bean.getUserId(), reference1);
                        mTextViewAttention.setVisibility(View.VISIBLE);
                        mTextViewNoAttention.setVisibility(View.GONE);
                        mTextViewEachOtherAttention.setVisibility(View.GONE);
                        raffleDialog.dismiss();
                    } else {
                        raffleDialog.dismiss();
                    }
                }).setTitle("确定不再关注?");
                dialog.setNegativeButton("取消");
                dialog.show();
            });
        }
    }

    @Override
    public void onCancelFollowSuccess() {
        ToastUtil.showToast(mContext, "取消关注成功");
        if (mBeanVermicelliEachOtherRefresh != null) {
            mBeanVermicelliEachOtherRefresh.onEachRefresh();
        }
    }

    @Override
    public void onCancelFollowFailure(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onFollowSuccess() {
        ToastUtil.showToast(mContext, "关注成功");
        if (mBeanVermicelliAttentionRefresh != null) {
            mBeanVermicelliAttentionRefresh.onAttentionRefresh();
        }
    }

    @Override
    public void onFollowFailure(String message) {
        ToastUtil.showToast(mContext, message);
    }
}
