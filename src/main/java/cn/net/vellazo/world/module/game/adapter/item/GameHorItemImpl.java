/*
 * Binds one section of a game list: a type heading, a "look more" link and a horizontal strip of
 * games drawn by GameHorItem. The section bean carries show_count, total_count and its own
 * game_list. The link appears only when total_count exceeds show_count. The strip is cut to the
 * first show_count games when the loaded list is longer. Taps on the link or on a strip entry go
 * through RouterUtils.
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
 * 包含跟多的条目属性
 */
public class GameHorItemImpl extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_tab_hor_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean data, int position) {
        // The heading is set to GONE when the type text is empty, so it takes no space instead of
        // showing blank.
        holder.setText(R.id.mGameTypeTv, data.getGameType())
                .setVisibility(R.id.mGameTypeTv, TextUtils.isEmpty(data.getGameType()) ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.lookMoreTv, data.getTotal_count() > data.getShow_count() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.lookMoreTv).setOnClickListener(v -> {
           //看更多
            RouterUtils.getInstance().launchGameAll(data);
        });
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        final JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter(context, null, new GameHorItem());
        recyclerView.setAdapter(adapter);
        List<GameDetailBean> mList = data.getGame_list();
        // A strip position indexes straight into mList. This is correct because the list the strip
        // shows is always mList itself or a prefix of it.
        adapter.setClickListener((view, position1) -> RouterUtils.getInstance().launchGameDetail(mList.get(position1).getId(), 0));
        // Example: show_count 4, total_count 10 and six games loaded shows the first four. With
        // only three loaded, all three are shown even though the link is visible.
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
