/*
 * Shows the search landing screen: recent keywords, hot topics and hot circles, plus a search box
 * that records keywords and opens the result screen. On each resume, the stored keyword history is
 * read from Cfsp, and then getData requests the landing data. onRefreshSuccess rebuilds mDatas as
 * header rows, each followed by its item rows. Searches and row taps leave through RouterUtils.
 * The history is written back to the same Cfsp key after every change, and SearchResultActivity
 * also reads and writes that key.
 */
package cn.net.vellazo.world.module.search.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchBean;
import cn.net.vellazo.world.bean.SearchMultipleItem;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.module.search.adapter.SearchAdapter;
import cn.net.vellazo.world.module.search.mvp.SearchContacts;
import cn.net.vellazo.world.module.search.mvp.SearchPresenter;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.EditTextUtils;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseRecycleViewActivity<SearchContacts.IView, SearchPresenter, SearchAdapter, SearchBean>
        implements SearchContacts.IView {

    /**
     * Filled from the launching intent by ARouter.inject in initViews. keyWord prefills the box,
     * and a non-empty hintKey replaces its hint.
     */
    String keyWord;
    String hintKey;
    /**
     * Rows shown by the adapter. The same list instance is given to the SearchAdapter and to
     * setNewData, so it is cleared and refilled in place rather than replaced.
     */
    List<SearchMultipleItem> mDatas = new ArrayList<>();
    /**
     * Circle id from the latest non-null SearchBean, opened when the hot-topics header is tapped.
     * It stays 0 until such a response arrives.
     */
    private int cicleId;
    /**
     * Keyword history, newest first. It is null until loaded from storage in onResume or created
     * by the first search.
     */
    List<String> keyWords;

    @Override
    public void onRefreshSuccess(BaseResponse<SearchBean> bean) {
        dismissDialog();
        showCompleted();
        refreshCompleted();
        SearchBean searchBean = bean.getResult();
        if (searchBean != null) {
            cicleId = searchBean.getCicleId();

            mDatas.clear();
            mAdapter.notifyDataSetChanged();

            if (Utils.getListSize(keyWords) > 0) {
                mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, keyWords));
            }
            if (Utils.getListSize(searchBean.getHostTopics()) > 0) {
                //热门话题
                mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "热门话题"));
                // Each topic row carries a position flag: 1 for the first, 2 for the last and 0
                // otherwise. With three topics the flags are 1, 0, 2. A single topic gets 1,
                // because the first check wins.
                for (int i = 0; i < searchBean.getHostTopics().size(); i++) {
                    if (i == 0) {
                        mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HOT_TOPIC,
                                searchBean.getHostTopics().get(i), 1));
                    } else if (i == searchBean.getHostTopics().size() - 1) {
                        mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HOT_TOPIC,
                                searchBean.getHostTopics().get(i), 2));
                    } else {
                        mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HOT_TOPIC,
                                searchBean.getHostTopics().get(i), 0));
                    }
                }
            }
            if (Utils.getListSize(searchBean.getHostCircles()) > 0) {
                //热门圈子
                mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "热门圈子"));
                for (SearchBean.HostCirclesBean hostCircle : searchBean.getHostCircles()) {
                    mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HOT_CIRCLE, hostCircle));
                }
            }
        } else {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
            if (Utils.getListSize(keyWords) > 0) {
                if (Utils.getListSize(mDatas) > 0) {
                    //历史搜索词
                    mDatas.set(0, new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                    mDatas.set(1, new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, keyWords));
                } else {
                    mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                    mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, keyWords));
                }
            } else {
                // Reached only when the result is null and there is no history, so an empty list
                // is then set on the adapter.
                showNoData(null);
            }
        }
        mAdapter.setNewData(mDatas);
    }

    @Override
    public void onLoadError(String e) {

    }

    @Override
    public void onLoadSuccess(BaseResponse<SearchBean> bean) {

    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before hintKey and keyWord are read below, since this call is what fills them
        // from the intent.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true);
        fullScreen();
        mNavView.setVisibility(View.VISIBLE);
        mNavView.initSearchList(mContext);

        EditText searchEt = mNavView.getSearchEt();
        if (!TextUtils.isEmpty(hintKey)) {
            searchEt.setHint(hintKey);
        }
        searchEt.setText(keyWord);
        EditTextUtils.setEditTextInhibitInputSpace(searchEt);
        searchEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchEt.setFocusable(true);
                searchEt.setFocusableInTouchMode(true);
                searchEt.requestFocus();
            }
        }, 1000);

        // On the keyboard's search action, an empty box falls back to the hint, unless the hint is
        // empty or equals the fixed text checked below. A non-empty keyword goes to the front of
        // the history if new, the history is saved as JSON, and the result screen opens at tab 0.
        // Returning false leaves the event unconsumed.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = v.getText().toString();
                if (TextUtils.isEmpty(keyword)
                        && !TextUtils.isEmpty(searchEt.getHint())
                        && !"搜索".equals(searchEt.getHint().toString())) {
                    keyword = searchEt.getHint().toString();
                }
                if (!TextUtils.isEmpty(keyword)) {
                    if (keyWords == null) {
                        keyWords = new ArrayList<>();
                        if (!keyWords.contains(keyword)) {
                            keyWords.add(0, keyword);
                        }
                    } else {
                        // The list is cut to 20 before the new keyword is added, so it can hold 21
                        // entries. For example, 21 stored entries become 20, then 21 again after a
                        // new keyword.
                        if (keyWords.size() > 20) {
                            keyWords = keyWords.subList(0, 20);
                        }
                        // A keyword already in the history keeps its old place and is not moved to
                        // the front.
                        if (!TextUtils.isEmpty(keyword) && !keyWords.contains(keyword)) {
                            keyWords.add(0, keyword);
                        }
                    }
                    Cfsp.getInstance().putString(CfSpUtils.SP_SEARCH_KEYWORDS, JsonUtils.toJson(keyWords));
                    RouterUtils.getInstance().launchSearchResult(mContext, keyword, 0);
                }
            }


            return false;
        });
        // The adapter wraps mDatas before init. Load-more is turned off because the whole list
        // comes from one request.
        mAdapter = new SearchAdapter(mDatas);
        mRefreshLayout.setEnableLoadMore(false);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        // Row taps are routed by item type. Topics and circles open their own pages, and a recent
        // keyword reruns that search at tab 0. The hot-topics header opens the circle stored in
        // cicleId, and the recent header clears the history.
        mAdapter.setOnclickItemClickListener((type, name, bean) -> {
            switch (type) {
                case SearchMultipleItem.MUL_ITEM_HOT_TOPIC://话题
                    SearchBean.HostTopicsBean topicBean = (SearchBean.HostTopicsBean) bean;
                    RouterUtils.getInstance().gotoTopicMainPage(topicBean.getTopic_id());
                    break;
                case SearchMultipleItem.MUL_ITEM_HEADER://类别标题
                    if ("热门话题".equals(name)) {
                        RouterUtils.getInstance().circleMain(cicleId);
                    } else if ("最近使用".equals(name)) {
                        keyWords.clear();
                        // Saving the emptied list at once makes the next onResume reload an empty
                        // history instead of the old keywords.
                        Cfsp.getInstance().putString(CfSpUtils.SP_SEARCH_KEYWORDS, JsonUtils.toJson(keyWords));
                        // The recent title and its keyword row are the first two rows, unless the
                        // adapter's clear icon has already removed them.
                        if (!mDatas.isEmpty() && "最近使用".equals(mDatas.get(0).name)) {
                            // Removes exactly the header and keyword rows that onRefreshSuccess
                            // places at the top.
                            mDatas.subList(0, 2).clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case SearchMultipleItem.MUL_ITEM_HOT_CIRCLE://圈子
                    SearchBean.HostCirclesBean circleBean = (SearchBean.HostCirclesBean) bean;
                    RouterUtils.getInstance().circleMain(circleBean.getCircleId());
                    Map<String, String> map = new HashMap<>();
                    map.put("circleId", String.valueOf(circleBean.getCircleId()));
                    map.put("circleName", circleBean.getCircleName());
                    map.put("clickSource", "搜索");
                    break;
                case SearchMultipleItem.MUL_ITEM_RECENTER://搜索词跳转
                    RouterUtils.getInstance().launchSearchResult(mContext, name, 0);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("source", "app");
        map.put("type", "all");
        mPresenter.getSearch(map);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS))) {
            keyWords = JsonUtils.fromJsonList(Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS), String.class);
        }
        getData();
    }

}
