/*
 * Supplies the game_item_mine_time layout for ImageListBean entries in the strip GameMineItemImpl
 * creates. Binding writes no data, so each entry shows the layout as inflated.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class GameMineTimeItemImpl extends AbsBaseViewItem<GameDetailBean.ImageListBean, BaseViewHolder> {


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_item_mine_time;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean.ImageListBean data, int position) {

    }
}
