/*
 * Shows the full game list passed in through a route argument as one vertical list with no refresh
 * or load-more. ARouter injection fills data first. Each game is then marked type 1, and the list
 * goes to a multi-type adapter built with seven item views. Tapping a row of type 0, 1 or 2 opens
 * that game's detail page, and taps on other types do nothing.
 */
package cn.net.vellazo.world.module.game.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.module.game.adapter.item.GameCommendItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameHorItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameMineItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameNewFirmItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameNewFpsItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameRecommendItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameTagItemImpl;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.RouterUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class GameAllActivity extends BaseRecycleViewActivity {

    GameDetailBean data;

    private JacenRecyclerViewAdapter<GameDetailBean> adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        enableSliding = true;

        // This must run before data is read below; otherwise data stays null and the list stays
        // empty.
        ARouter.getInstance().inject(this);

        ImmersionBar.with(mContext)
                .keyboardEnable(false)
                .statusBarDarkFont(true) //状态栏字体深色
                .init();

        initTopMenu(mRecyclerView);

        setTitle("全部游戏");

        if (data != null) {
            data.setShow_count(data.getTotal_count());
            for (GameDetailBean b : data.getGame_list()) {
                // Setting type 1 on every game puts them all in the set that the click listener
                // below opens as detail pages.
                b.setType(1);
            }
        }

        // The adapter starts with no items; the list is only filled by updateList further down.
        adapter = new JacenRecyclerViewAdapter<>(mContext, null, new int[]{0, 1, 2, 3, 4, 5,6}, new GameMineItemImpl(),
                new GameCommendItemImpl(), new GameRecommendItemImpl(), new GameTagItemImpl(), new GameHorItemImpl(), new GameNewFpsItemImpl(), new GameNewFirmItemImpl());

        // All content comes from the route argument, so pull-to-refresh and load-more are both
        // turned off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.setClickListener((View view, int position) -> {
            int type = adapter.getData(position).getType();
            // 类型0、1、2进入游戏详情
            if (type == 0 || type == 1 || type == 2) {
                RouterUtils.getInstance().launchGameDetail(adapter.getData(position).getId(), 0);
            }
        });

        if (data != null) {
            adapter.updateList(data.getGame_list());
        }

        // This runs whether or not data arrived, so an empty list also ends in the completed
        // state.
        showCompleted();
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // No presenter is created because this screen loads nothing beyond the route argument.
        return null;
    }
}
