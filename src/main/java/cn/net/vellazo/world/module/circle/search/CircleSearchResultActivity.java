/*
 * Hosts circle search results as three tabbed fragments, "综合", "用户" and "文章", in a ViewPager. Each
 * fragment gets the circleId in its arguments. The search box starts with the keyword passed in
 * the intent. On the IME search action it saves the keyword to a history shared across circles
 * under SP_SEARCH_KEYWORDS and hands the text to the current page's fragment. Selecting a tab
 * re-runs that tab's search with the box's current text.
 */
package cn.net.vellazo.world.module.circle.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.module.circle.search.fragment.CircleSearchArticleFragment;
import cn.net.vellazo.world.module.circle.search.fragment.CircleSearchBaseFragment;
import cn.net.vellazo.world.module.circle.search.fragment.CircleSearchSynFragment;
import cn.net.vellazo.world.module.circle.search.fragment.CircleSearchUserFragment;
import cn.net.vellazo.world.module.post.adapter.FragmentPageAdapter;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleSearchResultActivity extends GfanBaseActivity {

    /**
     * No presenter is used; the fragments do the searching.
     */
    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    XTabLayout mXTabLayout;
    ViewPager mViewPager;
    public EditText searchEt;

    FragmentPageAdapter mFragmentPageAdapter;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // This must run before initTab, because the fragment arguments are built from circleId.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true);
        fullScreen();
        mNavView.initSearch();
        initTab();

        searchEt = mNavView.getSearchEt();
        // keyWord comes from the intent and may be empty.
        searchEt.setText(keyWord);
        if (!TextUtils.isEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS))) {
            keyWords = JsonUtils.fromJsonList(Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS), String.class);
        }
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(v.getText())) {
                    if (keyWords == null) {
                        keyWords = new ArrayList<>();
                        if (!TextUtils.isEmpty(v.getText().toString()) && !keyWords.contains(v.getText().toString())) {
                            keyWords.add(0, v.getText().toString());
                        }
                    } else {
                        // The list is trimmed to 10 entries before the new keyword is added, so it
                        // can hold 11. For example, 12 stored keywords become 10, and a new
                        // keyword makes 11. Duplicates are not re-added.
                        if (keyWords.size() > 10) {
                            keyWords = keyWords.subList(0, 10);
                        }
                        if (!TextUtils.isEmpty(v.getText().toString()) && !keyWords.contains(v.getText().toString())) {
                            keyWords.add(0, v.getText().toString());
                        }
                    }
                    Cfsp.getInstance().putString(CfSpUtils.SP_SEARCH_KEYWORDS, JsonUtils.toJson(keyWords));
                    // Only the fragment on the visible page gets the keyword. The other pages
                    // search again when their tab is selected.
                    baseFragmentList.get(mViewPager.getCurrentItem()).setKeyword(v.getText().toString());
                    Utils.hideKeyBoard(mParents);
                } else {
                    // Searching with an empty box sends an empty keyword to the current fragment
                    // and saves nothing.
                    baseFragmentList.get(mViewPager.getCurrentItem()).setKeyword("");
                }
            }
            return false;
        });
    }

    public void setSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * The list order matches the tab titles and the ViewPager positions 0 to 2.
     */
    List<CircleSearchBaseFragment> baseFragmentList = new ArrayList<>();

    private void initTab() {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putInt("circleId", circleId);
        // The fragments are created only once, so calling initTab again reuses them with their
        // original arguments.
        if (baseFragmentList.size() <= 0) {
            CircleSearchSynFragment synFragment = new CircleSearchSynFragment();
            synFragment.setArguments(bundle);
            baseFragmentList.add(synFragment);
            CircleSearchUserFragment userFragment = new CircleSearchUserFragment();
            userFragment.setArguments(bundle);
            baseFragmentList.add(userFragment);//用户
            CircleSearchArticleFragment articleFragment = new CircleSearchArticleFragment();
            articleFragment.setArguments(bundle);
            baseFragmentList.add(articleFragment);
        }
        String[] s = {"综合", "用户", "文章"};
        mFragmentPageAdapter = new FragmentPageAdapter<>(getSupportFragmentManager(), baseFragmentList, Arrays.asList(s));
        mViewPager.setAdapter(mFragmentPageAdapter);
        mXTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));
        mViewPager.setCurrentItem(0);
        XTabLayout.Tab postTab = mXTabLayout.getTabAt(0);
        // The tab is selected before the listener is attached, so this selection does not trigger
        // a search.
        postTab.select();
        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Utils.hideKeyBoard(mParents);
                mViewPager.setCurrentItem(tab.getPosition());
                // This reads searchEt, which is assigned after initTab returns. That is fine
                // because the listener only runs on later tab changes.
                baseFragmentList.get(tab.getPosition()).searchKeyword(searchEt.getText().toString());
                if (!TextUtils.isEmpty(searchEt.getText().toString())) {
                    searchEt.setSelection(searchEt.getText().toString().length());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    public void setKeyWord(String key) {
        // This may be called before initViews has assigned searchEt, in which case it does
        // nothing.
        if (searchEt != null) {
            searchEt.setText(key);
        }
    }

    @Autowired
    String keyWord;

    @Autowired
    int circleId;

    private List<String> keyWords;

    /**
     * The tab position tracks the ViewPager through the page-change listener added in initTab.
     */
    public int getCurrentPos() {
        return mXTabLayout.getSelectedTabPosition();
    }

    /**
     * This layout must contain the xTabLayout and viewPager views that the view binding requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.post_search_result_activity;
    }
}
