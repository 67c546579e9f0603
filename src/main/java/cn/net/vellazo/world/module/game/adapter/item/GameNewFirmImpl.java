/*
 * Binds one provider card: a title, an emptied description, a circular icon and a two-column grid
 * of the provider's games drawn by GameNewFpsitem. GameNewFirmItemImpl lines these cards up in a
 * horizontal strip. Tapping a grid cell reads the tapped bean back from the adapter and opens its
 * detail route with 0.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

/**
 * 游戏供应商
 */
public class GameNewFirmImpl extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_tab_item_game_provider;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean data, int position) {
        holder.setText(R.id.titleTv, Utils.isEmptyStr(data.getTitle()))
                .setText(R.id.descTv, "");
        GlideUtils.loadCircleImage(context, data.getIcon(), (ImageView) holder.getView(R.id.iconIv), false);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // A recycled RecyclerView keeps its decorations between binds. The count check adds the 9
        // dp spacing only when none is present; adding it on every bind would stack the offsets.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new GridLayoutItemDecoration(2, ScreenTools.dip2px(context, 9f), false));
        }
        final JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter(context, null, new GameNewFpsitem());
        recyclerView.setAdapter(adapter);
        adapter.setClickListener((view, position1) -> RouterUtils.getInstance().launchGameDetail(((GameDetailBean) adapter.getData(position1)).getId(), 0));
        adapter.updateList(data.getGame_list());
    }
}
