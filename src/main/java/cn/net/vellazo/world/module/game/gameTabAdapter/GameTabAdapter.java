/*
 * Adapts a list of game content entries to a multi-type recycler list, where each row's view type
 * comes from the entry's view mode; the item-provider registration hook is left empty.
 */
package cn.net.vellazo.world.module.game.gameTabAdapter;

import cn.net.vellazo.world.bean.GameMainBean;
import cn.net.vellazo.world.module.main.circle.utils.TypeUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

class GameTabAdapter extends MultipleItemRvAdapter<GameMainBean.ContentListBean, BaseViewHolder> {

    public GameTabAdapter(List<GameMainBean.ContentListBean> contentList) {
        super(contentList);
        // Completes the base adapter's multi-type setup after super has stored the list.
        finishInitialize();
    }

    @Override
    protected int getViewType(GameMainBean.ContentListBean contentListBean) {
        return TypeUtils.parseViewModelToTypeGame(contentListBean.getView_mode());
    }

    @Override
    public void registerItemProvider() {

    }
}
