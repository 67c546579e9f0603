/*
 * Binds one gift card in the horizontal GM02 list: title, description, code, count and icon.
 * Status 0 shows the claim button; any other status shows the code view, which copies the code to
 * the clipboard on tap. The claim button uses the holder itself as its click listener.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class GameGm02ItemImpl extends AbsBaseViewItem<GameDetailBean.TopListBean.GiftListBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean.TopListBean.GiftListBean bean, int i) {
        // The count drops the denominator when the total is 0 or less, so current 3 with total 10
        // shows "3/10" and current 3 with total 0 shows "3".
        holder.setText(R.id.mGameTimeTv, bean.getTitle())
                .setText(R.id.mDescTv, bean.getDescription())
                .setText(R.id.mGameGiftCopyTv, bean.getNovice())
                .setText(R.id.tv1, bean.getCurrent_count() + (bean.getTotal_count() <= 0 ? "" : "/" + bean.getTotal_count()));
        if (bean.getStatus() == 0) {
            holder.getView(R.id.mGameGiftTv).setVisibility(View.VISIBLE);
            holder.getView(R.id.mGameGiftCopyTv).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.mGameGiftTv).setVisibility(View.GONE);
            holder.getView(R.id.mGameGiftCopyTv).setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.mGameGiftCopyTv).setOnClickListener((View v) -> {
            String novice = bean.getNovice();
            Utils.copyToClipboard(context, novice);
        });
        GlideUtils.loadCornerImageView(context, holder.getView(R.id.mGameAvatarIv), bean.getIcon(), 1, 5);
        holder.getView(R.id.mGameGiftTv).setOnClickListener(holder);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_item_mine_time;
    }
}
