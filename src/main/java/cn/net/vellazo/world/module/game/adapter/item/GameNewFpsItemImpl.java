/*
 * Binds a section of titled game grids: type heading, a "look more" link and a horizontal strip of
 * GameNewFpsImpl blocks. Each block expands its own game_list into a two-column grid. The
 * section's show_count and total_count decide whether the link shows and how many blocks the strip
 * receives. The link passes the whole section bean to the full list route.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 含更多的
 */
public class GameNewFpsItemImpl extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_tab_hor_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean data, int position) {
        // The heading is set to GONE when the type text is empty, so it takes no space.
        holder.setText(R.id.mGameTypeTv, data.getGameType())
                .setVisibility(R.id.mGameTypeTv, TextUtils.isEmpty(data.getGameType()) ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.lookMoreTv, data.getTotal_count() > data.getShow_count() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.lookMoreTv).setOnClickListener(v -> {
            //看更多
            RouterUtils.getInstance().launchGameAll(data);
        });
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter(context, null, new GameNewFpsImpl());
        recyclerView.setAdapter(adapter);
        List<GameDetailBean> mList = data.getGame_list();
        // Example: show_count 3, total_count 8 and five blocks loaded passes blocks 0 to 2. When
        // total_count equals show_count, the whole list is passed unchanged.
        if (data.getTotal_count() > data.getShow_count() && mList.size() > data.getShow_count()) {
            List<GameDetailBean> newList = new ArrayList<>();
            for (int i = 0; i < data.getShow_count(); i++) {
                newList.add(mList.get(i));
            }
            adapter.updateList(newList);
        } else {
            adapter.updateList(mList);
        }
    }

}
