/*
 * Binds the tag section: a four-column grid of TagGameBean cells drawn by GameTagItem and filled
 * from the bean's tag_list. Tapping a cell reads that tag back from the adapter and opens the tag
 * route with its id and 1.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TagGameBean;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

/**
 * 游戏tag
 */
public class GameTagItemImpl extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_tab_tag;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean data, int position) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // The grid's decoration persists across rebinds of the recycled holder, so the 40 dp
        // spacing is added only when no decoration is present yet.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new GridLayoutItemDecoration(4, ScreenTools.dip2px(context, 40f), false));
        }
        // The adapter and layout manager are replaced on every bind, so no state from the previous
        // tag list carries over.
        final JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter(context, null, new GameTagItem());
        recyclerView.setAdapter(adapter);
        adapter.setClickListener((view, position1) -> RouterUtils.getInstance().launchTags(((TagGameBean) adapter.getData(position1)).id, 1));
        adapter.updateList(data.getTag_list());
    }
}
