/*
 * Runs the search entry screen. It loads tab categories through SearchPresenter and shows a list
 * of past keywords, read from and written back to shared preferences. A typed search or a tapped
 * history item opens the result screen through RouterUtils, carrying the type injected from the
 * Intent. The history list is reloaded from preferences in onResume, so entries that
 * SearchResultActivity saved under the same key appear here on return.
 */
package cn.net.vellazo.world.module.searchnew.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.searchnew.adapter.SearchHistoryAdapter;
import cn.net.vellazo.world.module.searchnew.bean.SearchBean;
import cn.net.vellazo.world.module.searchnew.fragment.SearchFragment;
import cn.net.vellazo.world.module.searchnew.mvp.SearchContacts;
import cn.net.vellazo.world.module.searchnew.mvp.SearchPresenter;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.EditTextUtils;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @des 搜索首页
 */
public class SearchActivity extends GfanBaseActivity<SearchContacts.IView, SearchPresenter> implements SearchContacts.IView {

    XTabLayout tabLayout;
    ViewPager viewPager;
    RecyclerView recyclerView;
    public AppCompatEditText searchEt;

    /**
     * Index-aligned with titles: entry i of each belongs to the same SearchBean; both are rebuilt
     * on every successful refresh.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private SimpleFragmentPagerAdapter adapter;
    /** 查询关键字 */
    List<String> keyWords;
    /** 查询历史 */
    SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Injected by ARouter from the "type" extra and passed along to every result launch and to
     * each SearchFragment.
     */
    int type;//分类

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must come before the listeners and getData below, because they read type.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).transparentStatusBar().statusBarDarkFont(true).init();
        searchHistoryAdapter = new SearchHistoryAdapter(R.layout.search_history_item);
        recyclerView.setAdapter(searchHistoryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        EditTextUtils.setEditTextInhibitInputSpace(searchEt);

        // A tapped history entry is searched as-is and is not moved or re-saved in the history.
        searchHistoryAdapter.setOnItemClickListener((adapter, view, position) -> RouterUtils.getInstance().launchSearchResult(type, searchHistoryAdapter.getItem(position)));

        //搜索关键字
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索的时候隐藏软键盘
                Utils.hideKeyBoard(searchEt);
                // Any action other than IME_ACTION_SEARCH skips the whole block; the listener
                // always returns false.
                String keys = v.getText().toString();
                // An empty box falls back to a custom hint when one is shown, so the hint is
                // searched for.
                if (TextUtils.isEmpty(keys)) {
                    if (!TextUtils.isEmpty(searchEt.getHint()) && !"搜索".equals(searchEt.getHint().toString())) {
                        keys = searchEt.getHint().toString();
                    }
                }

                // If the box and the usable hint are both empty, nothing is saved and no result
                // screen opens.
                if (!TextUtils.isEmpty(keys)) {
                    if (keyWords == null) {
                        keyWords = new ArrayList<>();
                        if (!keyWords.contains(keys)) {
                            keyWords.add(0, keys);
                        }
                    } else {
                        // Trimming happens before the insert, so a list of 25 drops to 20 and then
                        // grows to 21 with a new keyword; a keyword already present is not added
                        // again and keeps its place.
                        if (keyWords.size() > 20) {
                            keyWords = keyWords.subList(0, 20);
                        }
                        if (!TextUtils.isEmpty(keys) && !keyWords.contains(keys)) {
                            keyWords.add(0, keys);
                        }
                    }
                    // History is stored as a JSON string array, newest first, under the key shared
                    // with SearchResultActivity.
                    Cfsp.getInstance().putString(CfSpUtils.SP_SEARCH_KEYWORDS_NEW, JsonUtils.toJson(keyWords));
                    RouterUtils.getInstance().launchSearchResult(type, keys);
                }
            }
            return false;
        });
        getData();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS_NEW))) {
            keyWords = JsonUtils.fromJsonList(Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS_NEW), String.class);
        }
        // keyWords stays at its last value when the stored string is empty, so the adapter gets
        // whatever was held before, possibly null.
        searchHistoryAdapter.setNewData(keyWords);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_new_activity;
    }

    @Override
    public void getData() {
        super.getData();
        HashMap<String, String> maps = new HashMap<>();
        // Sends an empty parameter map; the reply arrives in onRefreshSuccess or onRefreshFail.
        mPresenter.getSearch(maps);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<SearchBean>> baseResponse) {
        showCompleted();
        // Clearing first stops a repeated refresh from appending duplicate tabs.
        titles.clear();
        fragments.clear();
        List<SearchBean> results = baseResponse.getResult();
        // With an empty or missing result list, the pager keeps its previous adapter and
        // visibility.
        if (Utils.checkListNotNull(results)) {
            viewPager.setVisibility(View.VISIBLE);
            for (int i = 0; i < results.size(); i++) {
                SearchBean searchBean = results.get(i);
                titles.add(searchBean.title);
                fragments.add(SearchFragment.newInstance(type, searchBean.list));
            }
            // A new adapter is built each time so the tab layout picks up the new titles through
            // setupWithViewPager.
            adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
        super.onRefreshFail(baseResponse);
        // The pager is hidden rather than cleared, so old tabs reappear if a later refresh
        // succeeds.
        viewPager.setVisibility(View.GONE);
        showError(baseResponse.getErrorMsg());
    }
}
