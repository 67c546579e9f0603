/*
 * Loads the user's games through the presenter, sending the same order_by parameter for both a
 * refresh and load-more. Each response is turned into adapter rows, with a header row only on
 * refresh, and passed to the base class's setData. Load-more failures only mark the load-more as
 * failed, which leaves the rows already shown.
 */
package cn.net.vellazo.world.module.mine.game.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.mine.game.adapter.MyGameAdapter;
import cn.net.vellazo.world.module.mine.game.bean.MyGameBean;
import cn.net.vellazo.world.module.mine.game.mvp.MyGameNewContacts;
import cn.net.vellazo.world.module.mine.game.mvp.MyGameNewPresenter;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGameNewActivity extends BaseRecycleViewActivity<MyGameNewContacts.IView, MyGameNewPresenter, MyGameAdapter, MyGameBean> implements MyGameNewContacts.IView {


    @Override
    protected MyGameNewPresenter initPresenter() {
        return new MyGameNewPresenter(this);
    }

    PopupWindow pop;

    @Override
    public void initViews() {
        super.initViews();
        setTitle(R.string.title_game);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mAdapter = new MyGameAdapter(null);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setShareOnClickInterface(view -> {
        });
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // The map carries no page number; the presenter's request and loadMore calls get identical
        // parameters.
        mPresenter.request(request());
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        mPresenter.loadMore(request());
    }

    Map<String, Object> request() {
        Map<String, Object> map = new HashMap<>();
        // Sent as the string "1", not as an integer.
        map.put("order_by", "1");
        return map;
    }

    private void showPop(View contentView) {
        @SuppressLint("InflateParams") View popView = View.inflate(mContext, R.layout.item_game_pop, null);
        TextView gameShareTv = popView.findViewById(R.id.gameShareTv);
        TextView gameDeleteTv = popView.findViewById(R.id.gameDeleteTv);

        if (pop == null) {
            pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pop.setOutsideTouchable(false);
        }
        // Created on first use and reused, shown 95dp left of and 25dp above the anchor's
        // drop-down position.
        pop.showAsDropDown(contentView, -ScreenTools.dip2px(mContext, 95), -ScreenTools.dip2px(mContext, 25));
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        // The refresh path passes false so the built list starts with the header row.
        setReponse(response, false);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<GameDetailBean>> response) {
        setReponse(response, true);
    }

    /**
     * Wraps the converted rows in a new BaseResponse so the base setData can consume them. The
     * header is added only on refresh, so appended pages do not repeat it. A null or empty result
     * gives a refresh with only the header row, and a load-more with an empty list.
     */
    void setReponse(BaseResponse<List<GameDetailBean>> response, boolean isLoadMore) {
        BaseResponse<List<MyGameBean>> data = new BaseResponse<>();
        List<MyGameBean> myGame = new ArrayList<>();
        if (!isLoadMore) {
            myGame.add(new MyGameBean(MyGameBean.MYGAME_HEADER, "我的游戏"));
        }
        List<GameDetailBean> results = response.getResult();
        if (Utils.checkListNotNull(results)) {
            for (int i = 0; i < results.size(); i++) {
                myGame.add(new MyGameBean(MyGameBean.MYGAME_CONTENT, results.get(i)));
            }
        }
        data.setResult(myGame);
        setData(isLoadMore, false, data);
    }

    @Override
    public void onLoadError(String msg) {
        // Only the load-more is marked as failed; rows already in the adapter stay.
        loadMoreError();
    }

}
