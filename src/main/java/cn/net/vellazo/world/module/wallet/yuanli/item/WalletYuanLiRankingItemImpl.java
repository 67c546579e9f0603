/*
 * Binds one ranking row: the sum from getCp_sum with a fixed suffix, a rank number, the name, a
 * VIP badge and a round avatar loaded through GlideUtils. The rank is not read from the bean but
 * from the row's position, so the order of the list decides the rank each user is shown with.
 */
package cn.net.vellazo.world.module.wallet.yuanli.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class WalletYuanLiRankingItemImpl extends AbsBaseViewItem<WalletYuanLiRankingBean.RankListBean.DataBean, BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, WalletYuanLiRankingBean.RankListBean.DataBean item, int layoutPosition) {

        // String.format turns getCp_sum's value into text before the suffix, so a null sum shows
        // as "null". The rank is position plus one: position 0 shows "1" and position 9 shows
        // "10".
        viewHolder.setText(R.id.mYuanLiBalanceTv, String.format("%s点原力", item.getCp_sum()))
                .setText(R.id.mLevelTv, String.valueOf(layoutPosition + 1))
                .setText(R.id.mNickNameTv, item.getName());

        // When is_vip is null or empty the badge is hidden as for a non-VIP row, so a recycled row
        // does not keep the previous user's badge state.
        if (!TextUtils.isEmpty(item.getIs_vip())) {
            // Only the exact string "1" shows the badge; any other value, such as "0" or "true",
            // hides it.
            if ("1".equals(item.getIs_vip())) {
                viewHolder.getView(R.id.mVipIv).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the space the badge takes in the layout.
                viewHolder.getView(R.id.mVipIv).setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.getView(R.id.mVipIv).setVisibility(View.INVISIBLE);
        }
        // The avatar is loaded on every bind, so a recycled row shows this item's picture; context
        // is the field inherited from AbsBaseViewItem.
        GlideUtils.loadCircleImage(context, item.getAvatar(), (ImageView) viewHolder.getView(R.id.mAvatarIv), false);
    }


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wallet_item_yuanli_ranking;
    }
}
