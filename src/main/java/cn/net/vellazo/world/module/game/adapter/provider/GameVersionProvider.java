/*
 * Binds MYGAME_VERSION rows as a nested vertical RecyclerView of key/value rows built from
 * gameData. It uses the same inner adapter and row layout as the detail row, but leaves the
 * RecyclerView's background, margins and padding as the layout defines them.
 */
package cn.net.vellazo.world.module.game.adapter.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.adapter.GameDetailDescAdapter;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class GameVersionProvider extends BaseItemProvider<MyGameDetailBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return MyGameDetailBean.MYGAME_VERSION;
    }

    @Override
    public int layout() {
        return R.layout.game_detail_item_recycler_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, MyGameDetailBean data, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List<MyGameDetailBean.GameKeyBean> gameData = data.gameData;
        // A fresh adapter on each bind stops a recycled row from showing the previous item's rows.
        GameDetailDescAdapter detailExpendAdapter = new GameDetailDescAdapter(R.layout.game_detail_detail_layout);
        recyclerView.setAdapter(detailExpendAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Data is set after the layout manager, and rows appear in gameData order.
        detailExpendAdapter.setNewData(gameData);
    }
}
