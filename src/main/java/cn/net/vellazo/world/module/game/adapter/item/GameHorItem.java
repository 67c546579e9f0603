/*
 * Binds one cell of a horizontal game list with the game's name, passed through Utils.isEmptyStr,
 * and its rounded icon. The cell sets no click handler of its own, and the layout is
 * game_tab_hor_item_child.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class GameHorItem extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean bean, int i) {
        holder.setText(R.id.titleTv, Utils.isEmptyStr(bean.getGame_name()));
        GlideUtils.loadCornerImageView(context,holder.getView(R.id.iconIv),bean.getIcon(),3,10);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_tab_hor_item_child;
    }
}
