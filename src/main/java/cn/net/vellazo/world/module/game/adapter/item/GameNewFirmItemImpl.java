/*
 * Binds a section of provider cards: type heading, a "look more" link and a horizontal strip whose
 * entries are each drawn by GameNewFirmImpl. Each bean in the section's game_list is itself a
 * provider with its own game_list, so the data nests three levels deep. The link shows only when
 * total_count exceeds show_count, and it opens the full list route with the section bean.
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
public class GameNewFirmItemImpl extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_tab_hor_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean data, int position) {
        holder.setText(R.id.mGameTypeTv, data.getGameType())
                .setVisibility(R.id.mGameTypeTv, TextUtils.isEmpty(data.getGameType()) ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.lookMoreTv, data.getTotal_count() > data.getShow_count() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.lookMoreTv).setOnClickListener(v -> {
            //看更多
            RouterUtils.getInstance().launchGameAll(data);
        });
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is built on each bind, and no tap listener is set on this strip. Taps are
        // handled by the grid inside each GameNewFirmImpl card.
        final JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter(context, null, new GameNewFirmImpl());
        recyclerView.setAdapter(adapter);
        List<GameDetailBean> mList = data.getGame_list();
        // Truncation needs both conditions. Example: show_count 2, total_count 5 and four
        // providers loaded shows only the first two.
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
