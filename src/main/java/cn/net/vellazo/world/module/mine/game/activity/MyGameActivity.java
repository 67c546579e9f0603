/*
 * Builds the "my games" list by sending package names to the presenter in pages of 100 and showing
 * the games that come back. If a game list is cached under SP_GAME_HAS, the pages are cut from
 * that cached list; otherwise they are cut from every installed package. getData resets paging and
 * sends page 0. Each success in onSuccessHeader appends to mDataResult and the adapter, advances
 * page and calls requestMore, which sends the next page until the page count is reached. A full
 * pass over installed packages that finds games saves all results to the cache, so later loads
 * send only the cached games' package names.
 */
package cn.net.vellazo.world.module.mine.game.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.mine.game.adapter.MyGameAdapter;
import cn.net.vellazo.world.module.mine.game.bean.MyGameBean;
import cn.net.vellazo.world.module.mine.game.mvp.MyGameContacts;
import cn.net.vellazo.world.module.mine.game.mvp.MyGamePresenter;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.PackageUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGameActivity extends BaseRecycleViewActivity<MyGameContacts.IView, MyGamePresenter, MyGameAdapter, MyGameBean> implements MyGameContacts.IView {
    /**
     * Games parsed from the cache; when non-empty, paging runs over their package names instead of
     * all installed packages.
     */
    List<GameDetailBean> myGameReponseBeans;
    CacheManager cacheInfoManager;
    /**
     * Number of package names per request, and the divisor used by both max-page counts.
     */
    int pageSize = 100;
    /**
     * Zero-based index of the page being requested; reset in getData and advanced after every
     * response.
     */
    int page = 0;
    /**
     * Every game returned across all pages of one pass; this whole list is what gets cached.
     */
    List<GameDetailBean> mDataResult = new ArrayList<>();


    @Override
    protected MyGamePresenter initPresenter() {
        return new MyGamePresenter(this);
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
        // Load-more by scrolling is off because requestMore fetches each further page right after
        // a response.
        mRefreshLayout.setEnableLoadMore(false);
        mAdapter.setShareOnClickInterface(view -> {
        });
        PackageUtils.cleanList();
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // Both resets are needed so a refresh starts from page 0 and does not cache results left
        // over from an earlier pass.
        page = 0;
        mDataResult.clear();
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
        String boolCache = cacheInfoManager.queryValue(CfSpUtils.SP_GAME_HAS);
        // TextUtils.isEmpty covers both a missing and an empty value; in that case the field keeps
        // whatever it held before (null on first load).
        if (!TextUtils.isEmpty(boolCache)) {
            myGameReponseBeans = JsonUtils.fromJsonList(boolCache, GameDetailBean.class);
        }
        request(page);
    }

    void request(int page) {
        LogUtils.i("page =====>>>" + page);
        Map<String, Object> map = new HashMap<>();
        // The package source is picked on every request, so all pages of one pass come from the
        // same list.
        if (Utils.checkListNotNull(myGameReponseBeans)) {
            map.put("package_names", getLoaclGameGame(page));
        } else {
            map.put("package_names", getLoaclGame(page));
        }
        mPresenter.getData(map);
    }

    List<String> getLoaclGame(int page) {
        List<PackageInfo> packages = PackageUtils.getAllPackages(mContext);
        List<String> list = new ArrayList<>();
        // Example: with 250 packages, page 2 covers indices 200 to 249, since pageEnd = min(300,
        // 250) = 250.
        int pageEnd = Math.min((page + 1) * pageSize, packages.size());
        for (int i = page * pageSize; i < pageEnd; i++) {
            list.add(packages.get(i).packageName);
        }
        return list;
    }

    int getLocalAppMaxPage() {
        List<PackageInfo> packages = PackageUtils.getAllPackages(mContext);
        // Rounds up: 250 packages give 250/100 = 2 plus 1 for the remainder of 50, so 3 pages; 200
        // give exactly 2; none give 0.
        int pageMax = packages.size() / pageSize;
        if ((packages.size() % pageSize) > 0) {
            pageMax += 1;
        }
        return pageMax;
    }

    List<String> getLoaclGameGame(int page) {
        List<String> list = new ArrayList<>();
        if (!Utils.checkListNotNull(myGameReponseBeans)) {
            return list;
        }
        int pageEnd = Math.min((page + 1) * pageSize, myGameReponseBeans.size());
        for (int i = page * pageSize; i < pageEnd; i++) {
            list.add(myGameReponseBeans.get(i).getPackage_name());
        }
        return list;
    }

    int getLocalGameMaxPage() {
        if (!Utils.checkListNotNull(myGameReponseBeans)) {
            return 0;
        }
        int pageMax = myGameReponseBeans.size() / pageSize;
        if ((myGameReponseBeans.size() % pageSize) > 0) {
            pageMax += 1;
        }
        return pageMax;
    }

    private void showPop(View contentView) {
        @SuppressLint("InflateParams") View popView = View.inflate(mContext, R.layout.item_game_pop, null);
        TextView gameShareTv = popView.findViewById(R.id.gameShareTv);
        TextView gameDeleteTv = popView.findViewById(R.id.gameDeleteTv);

        if (pop == null) {
            pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pop.setOutsideTouchable(false);
        }
        // The popup is created on first use and reused afterwards, shown 95dp left of and 25dp
        // above the anchor's drop-down position.
        pop.showAsDropDown(contentView, -ScreenTools.dip2px(mContext, 95), -ScreenTools.dip2px(mContext, 25));
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        // Only ends the refresh indicator; the results arrive in onSuccessHeader.
        refreshCompleted();
    }

    @Override
    public void onSuccessHeader(BaseResponse<List<GameDetailBean>> r) {
        refreshCompleted();
        List<GameDetailBean> reponseBeans = r.getResult();
        // Results go into mDataResult before display, so the cache holds every page of the pass.
        if (Utils.checkListNotNull(reponseBeans)) {
            mDataResult.addAll(reponseBeans);
        }
        // The first page replaces the adapter contents with a header row followed by one content
        // row per game. An empty first page shows the no-data state but still goes on to the next
        // page.
        if (page == 0) {
            if (Utils.checkListNotNull(reponseBeans)) {
                mAdapter.clean();
                List<MyGameBean> datas = new ArrayList<>();
                datas.add(new MyGameBean(MyGameBean.MYGAME_HEADER, "我的游戏"));
                for (GameDetailBean entity : reponseBeans) {
                    datas.add(new MyGameBean(MyGameBean.MYGAME_CONTENT, entity));
                }
                mAdapter.setNewData(datas);
            } else {
                mAdapter.clean();
                showNoData("暂无数据");
            }
            // page advances even when a page returns nothing, so the loop still reaches the page
            // count and stops.
            page++;
            requestMore();
        } else {
            if (Utils.checkListNotNull(reponseBeans)) {
                List<MyGameBean> datas = new ArrayList<>();
                for (GameDetailBean entity : reponseBeans) {
                    datas.add(new MyGameBean(MyGameBean.MYGAME_CONTENT, entity));
                }
                // Later pages are appended. If every earlier page was empty and the adapter holds
                // nothing, a header with a different title is put first.
                if (Utils.checkListNotNull(mAdapter.getData())) {
                    mAdapter.addDatas(datas);
                } else {
                    datas.add(0, new MyGameBean(MyGameBean.MYGAME_HEADER, "玩过的游戏"));
                    mAdapter.setNewData(datas);
                }
            }
            page++;
            requestMore();
        }
    }

    // Requests the next page of package names until all pages are done, then caches the result
    void requestMore() {
        // Only the installed-packages branch writes the cache; a pass over cached games leaves the
        // stored list as it is.
        if (Utils.checkListNotNull(myGameReponseBeans)) {
            if (page < getLocalGameMaxPage()) {
                request(page);
            } else {
                if (Utils.checkListNotNull(mAdapter.getData())) {
                    showCompleted();
                } else {
                    // Reached when every page came back empty, replacing any earlier no-data state
                    // with the same message.
                    showNoData("暂无数据");
                }
            }
        } else {
            if (page < getLocalAppMaxPage()) {
                request(page);
            } else {
                if (Utils.checkListNotNull(mAdapter.getData())) {
                    showCompleted();
                    // The cache is written only once all pages are done and at least one game was
                    // shown, so an empty pass never stores an empty list.
                    cacheInfoManager.saveOrUpdate(CfSpUtils.SP_GAME_HAS, JsonUtils.toJson(mDataResult));
                } else {
                    showNoData("暂无数据");
                }
            }
        }


    }

    @Override
    public void onFailHeader(BaseResponse<List<GameDetailBean>> response) {
        // No requestMore follows a failure, so the remaining pages of this pass are not requested
        // and nothing is cached.
        refreshCompleted();
        showNoData(response.getErrorMsg());
    }

}
