/*
 * Binds MYGAME_EXPENDVIEW rows by filling a nested vertical RecyclerView with the item's gameData
 * list, one expend text row per GameKeyBean. The outer layout is the same one shared with the
 * detail, version and picture rows.
 */
package cn.net.vellazo.world.module.game.adapter.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.adapter.GameDetailExpendAdapter;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class GameExpendProvider extends BaseItemProvider<MyGameDetailBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return MyGameDetailBean.MYGAME_EXPENDVIEW;
    }

    @Override
    public int layout() {
        return R.layout.game_detail_item_recycler_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, MyGameDetailBean data, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List<MyGameDetailBean.GameKeyBean> gameData = data.gameData;
        // A new adapter is made on each bind, so a recycled row drops the list of the item it held
        // before.
        GameDetailExpendAdapter detailExpendAdapter = new GameDetailExpendAdapter(R.layout.game_detail_expend_text_layout);
        recyclerView.setAdapter(detailExpendAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The inner list keeps the order of gameData; no extra background, margin or padding is
        // applied to this row.
        detailExpendAdapter.setNewData(gameData);
    }
}
