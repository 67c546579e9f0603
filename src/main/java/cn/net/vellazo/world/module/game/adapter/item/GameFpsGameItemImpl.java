/*
 * Binds one cell of the four-column game grid built by GameFpsItemImpl, showing the rounded icon
 * and the game name; the cell sets no click handler of its own.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class GameFpsGameItemImpl extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean bean, int i) {
        GlideUtils.loadCornerImageView(context, holder.getView(R.id.mGameAvatarIv), bean.getIcon(), 1, 10);
        holder.setText(R.id.mGameNameTv, bean.getGame_name());
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_item_fps_item;
    }
}
