/*
 * Binds one titled block holding a two-column grid of games drawn by GameNewFpsitem;
 * GameNewFpsItemImpl lines these blocks up horizontally. Each bind installs a fresh
 * GridLayoutManager and adapter, then fills the adapter from the bean's game_list.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class GameNewFpsImpl extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_tab_item_fps;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean data, int position) {
        holder.setText(R.id.mGameTypeTv, data.getTitle());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The decoration survives recycling of the holder, so this check keeps the 9 dp spacing
        // from being added twice.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new GridLayoutItemDecoration(2, ScreenTools.dip2px(context, 9f), false));
        }
        final JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter(context, null, new GameNewFpsitem());
        recyclerView.setAdapter(adapter);
        // The tapped bean is read back from the adapter by position and cast to GameDetailBean.
        // Its id then opens the detail route with 0 as the second argument.
        adapter.setClickListener((view, position1) -> RouterUtils.getInstance().launchGameDetail(((GameDetailBean) adapter.getData(position1)).getId(), 0));
        adapter.updateList(data.getGame_list());
    }
}
