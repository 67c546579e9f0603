/*
 * Shows a circle's recent search keywords and starts a circle search from the search box. Keywords
 * are kept per circle as a JSON string list in Cfsp, under SP_SEARCH_KEYWORDS_CIRCLE plus
 * circleId. A search adds the keyword, saves the list and routes to the result page. onResume
 * reloads the stored list and rebuilds the adapter data as one header row followed by one row
 * holding every keyword. Tapping a keyword row searches it again, and tapping the "最近使用" header
 * clears and saves the history.
 */
package cn.net.vellazo.world.module.circle.search;

import android.support.v7.widget.LinearLayoutManager;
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
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CircleSearchActivity extends BaseRecycleViewActivity<SearchContacts.IView, SearchPresenter, SearchAdapter, SearchBean> implements SearchContacts.IView {

    /**
     * Instance field initializers run before this body, so mDatas is a fresh empty list here and
     * keyWords is still null; onResume rebuilds the list in any case.
     */
    public CircleSearchActivity() {
        mDatas.clear();
        if (Utils.getListSize(keyWords) > 0) {
            if (Utils.getListSize(mDatas) > 0) {
                mDatas.set(0, new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                mDatas.set(1, new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, keyWords));
            } else {
                mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
                mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, keyWords));
            }
        } else {
            showNoData(null);
        }
    }

    /**
     * This is the same list handed to the adapter, so onResume mutates it in place and then resets
     * the adapter with it.
     */
    List<SearchMultipleItem> mDatas = new ArrayList<>();


    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    List<String> keyWords;

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        // This fills circleId from the intent. It must run before circleId is used in storage keys
        // or in routing.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true);
        fullScreen();
        mNavView.setVisibility(View.VISIBLE);
        mNavView.initSearchList(mContext);
        //搜索
        final EditText searchEt = mNavView.getSearchEt();
        // Focus is requested one second (1000 ms) after setup rather than right away.
        searchEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchEt.setFocusable(true);
                searchEt.setFocusableInTouchMode(true);
                searchEt.requestFocus();
            }
        }, 1000);
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = v.getText().toString();
                // With an empty box, the hint is used as the keyword unless it is the "搜索"
                // placeholder. For example, empty text with hint "abc" searches "abc", while empty
                // text with hint "搜索" leaves the keyword empty and nothing happens.
                if (TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(searchEt.getHint())) {
                    if (!"搜索".equals(searchEt.getHint().toString())) {
                        keyword = searchEt.getHint().toString();
                    }
                }
                if (!TextUtils.isEmpty(keyword)) {
                    if (keyWords == null) {
                        keyWords = new ArrayList<>();
                        // A list that has just been created is empty, so this check always passes
                        // the first time.
                        if (!keyWords.contains(keyword)) {
                            keyWords.add(0, keyword);
                        }
                    } else {
                        // The list is trimmed to its first 20 entries before the new one is added,
                        // so it can hold 21. For example, 25 stored keywords become 20, and the
                        // new keyword makes 21.
                        if (keyWords.size() > 20) {
                            keyWords = keyWords.subList(0, 20);
                        }
                        // A keyword already in the history is neither added again nor moved to the
                        // front.
                        if (!TextUtils.isEmpty(keyword) && !keyWords.contains(keyword)) {
                            keyWords.add(0, keyword);
                        }
                    }
                    Cfsp.getInstance().putString(CfSpUtils.SP_SEARCH_KEYWORDS_CIRCLE + circleId, JsonUtils.toJson(keyWords));
                    RouterUtils.getInstance().gotoCircleSearchResultPage(keyword, circleId);
                    Utils.hideKeyBoard(mParents);
                }
            }
            // Returning false leaves the editor action unconsumed.
            return false;
        });

        mAdapter = new SearchAdapter(mDatas);
        // Refresh and load-more are off because rows come only from stored keywords, not from the
        // presenter.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnclickItemClickListener((type, name, obj) -> {
            switch (type) {
                case SearchMultipleItem.MUL_ITEM_HEADER:
                    if ("最近使用".equals(name)) {
                        // Only the header titled "最近使用" clears the history. The empty list is
                        // saved, so the next onResume finds no keywords.
                        keyWords.clear();
                        Cfsp.getInstance().putString(CfSpUtils.SP_SEARCH_KEYWORDS_CIRCLE + circleId, JsonUtils.toJson(keyWords));
                    }
                    break;
                case SearchMultipleItem.MUL_ITEM_RECENTER:
                    RouterUtils.getInstance().gotoCircleSearchResultPage(name, circleId);
                    break;
            }
        });
    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        showCompleted();
        String keywords = Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS_CIRCLE + circleId);
        if (!TextUtils.isEmpty(keywords)) {
            keyWords = JsonUtils.fromJsonList(keywords, String.class);
        }
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        if (Utils.getListSize(keyWords) > 0) {
            mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_HEADER, "最近使用"));
            // All keywords go into a single row item rather than one row per keyword.
            mDatas.add(new SearchMultipleItem(SearchMultipleItem.MUL_ITEM_RECENTER, keyWords));
        }
        mAdapter.setNewData(mDatas);

    }

    @Override
    public void onLoadSuccess(BaseResponse<SearchBean> response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse<SearchBean> response) {

    }

    /**
     * This defaults to 0 when no "circleId" extra is present, which also changes the storage key
     * used.
     */
    @Autowired
    int circleId;

}
