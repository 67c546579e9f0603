/*
 * Binds rows of type MYGAME_INFO in the game detail list: it inflates the award layout and shows
 * the item's desc text in its keyTv view.
 */
package cn.net.vellazo.world.module.game.adapter.provider;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class GameAwardProvider extends BaseItemProvider<MyGameDetailBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return MyGameDetailBean.MYGAME_INFO;
    }

    @Override
    public int layout() {
        return R.layout.game_detail_award_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, MyGameDetailBean data, int position) {
        // Only desc is read here; the bean's name, gameData and videoInfo are ignored for this row
        // type.
        helper.setText(R.id.keyTv, data.desc);
    }
}
