/*
 * Binds a titled section whose body is a nested four-column grid of games, with each cell bound by
 * GameFpsGameItemImpl. Each bind creates a new layout manager, spacing decoration and adapter over
 * bean.getGame_list(), so a recycled holder shows the new section's games.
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

public class GameFpsItemImpl extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean bean, int i) {
        holder.setText(R.id.mGameTypeTv, bean.getTitle());
        RecyclerView rcv = holder.getView(R.id.rcv);
        rcv.setLayoutManager(new GridLayoutManager(context, 4));
        int itemDecorationCount = rcv.getItemDecorationCount();
        for (int j = 0; j < itemDecorationCount; j++) {
            rcv.removeItemDecorationAt(j);
        }
        // The spacing is 10dp converted to pixels for the current screen density, spread across 4
        // columns.
        rcv.addItemDecoration(new GridLayoutItemDecoration(4, ScreenTools.dip2px(context, 10), false));
        JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter(context, bean.getGame_list(), new GameFpsGameItemImpl());
        rcv.setAdapter(adapter);
        // The click finds the game by position in the bean's list, so that list must not change
        // between bind and tap. The detail page opens with mode 0.
        adapter.setClickListener((v, position) -> RouterUtils.getInstance().launchGameDetail(bean.getGame_list().get(position).getId(), 0));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_item_fps;
    }
}
