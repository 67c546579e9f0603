/*
 * Binds MYGAME_DETAIL rows as a vertical nested RecyclerView with one inner row per GameKeyBean in
 * the item's gameData. Unlike the version row, which uses the same inner adapter and layout, it
 * also gives the list a light background, side margins and extra bottom padding.
 */
package cn.net.vellazo.world.module.game.adapter.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.adapter.GameDetailDescAdapter;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;
import cn.net.vellazo.world.utils.ScreenTools;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class GameDescProvider extends BaseItemProvider<MyGameDetailBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return MyGameDetailBean.MYGAME_DETAIL;
    }

    @Override
    public int layout() {
        return R.layout.game_detail_item_recycler_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, MyGameDetailBean data, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List<MyGameDetailBean.GameKeyBean> gameData = data.gameData;
        // A new inner adapter is built on every bind, so a recycled row never keeps the list of
        // the item it showed before.
        GameDetailDescAdapter detailExpendAdapter = new GameDetailDescAdapter(R.layout.game_detail_detail_layout);
        recyclerView.setAdapter(detailExpendAdapter);
        recyclerView.setBackgroundResource(R.color.gfan_color_f8f8f8);
        // The cast needs the RecyclerView's parent in this layout to be a LinearLayout; any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Margins are set to fixed values rather than added to, so binding the same recycled view
        // again leaves them at 10dp each side.
        layoutParams.leftMargin = ScreenTools.dip2px(mContext, 10);
        layoutParams.rightMargin = ScreenTools.dip2px(mContext, 10);
        recyclerView.setLayoutParams(layoutParams);
        int margin = ScreenTools.dip2px(mContext, 10);
        // This gives no side padding, 10dp at the top and twice that, 20dp, at the bottom.
        recyclerView.setPadding(0, margin, 0, margin * 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The data is set last, after the adapter and the vertical layout manager are attached, so
        // the inner rows follow the order of gameData from top to bottom.
        detailExpendAdapter.setNewData(gameData);
    }
}
