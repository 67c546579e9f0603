/*
 * Item provider for game data rows that reports view type 0 and layout 0, and whose convert step
 * binds nothing.
 */
package cn.net.vellazo.world.module.game.gameTabAdapter.provider;

import cn.net.vellazo.world.bean.GameDataBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

class GameRecommendAdapter extends BaseItemProvider<GameDataBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, GameDataBean data, int position) {

    }
}
