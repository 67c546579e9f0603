/*
 * Binds MYGAME_HEADER rows, which are section titles that show the item's name in the headerTv
 * view.
 */
package cn.net.vellazo.world.module.game.adapter.provider;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class GameHeaderProvider extends BaseItemProvider<MyGameDetailBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return MyGameDetailBean.MYGAME_HEADER;
    }

    @Override
    public int layout() {
        return R.layout.game_detail_item_header_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, MyGameDetailBean data, int position) {
        // Header items are built with the (itemType, name) constructor; this is the only row type
        // that reads name.
        helper.setText(R.id.headerTv, data.name);
    }
}
