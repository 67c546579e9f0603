/*
 * Binds one entry of the played-games list: type heading, game name, a cleared time label and a
 * rounded icon loaded through GlideUtils. A horizontal RecyclerView with a GameMineTimeItemImpl
 * adapter is set up, but it stays hidden and is given no list here. Tapping the mTvCircle view
 * opens this game's detail route with 2 as the second argument.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

/**
 * 我玩过的游戏
 */
public class GameMineItemImpl extends AbsBaseViewItem<GameDetailBean, BaseViewHolder> {


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_item_mine;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final GameDetailBean data, int position) {
        // The time label is set to an empty string on every bind, so text left from an earlier
        // binding of the recycled holder is cleared.
        holder.setText(R.id.mGameTypeTv, data.getGameType())
                .setVisibility(R.id.mGameTypeTv, TextUtils.isEmpty(data.getGameType()) ? View.GONE : View.VISIBLE)
                .setText(R.id.mGameNameTv, data.getGame_name()).setText(R.id.mGameTimeTv, "");
        GlideUtils.loadCornerImageView(context, (ImageView) holder.getView(R.id.mGameAvatarIv), data.getIcon(), 1, 10);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // The strip is set to GONE on every bind, so it takes no space in the row.
        recyclerView.setVisibility(View.GONE);
        final JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter(context, null, new GameMineTimeItemImpl());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        holder.getView(R.id.mTvCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看
                RouterUtils.getInstance().launchGameDetail(data.getId(), 2);
            }
        });
    }
}
