/*
 * Hosts search results as five tab pages that share one search box. initViews injects the intent
 * extras, builds the tabs at the given position, and loads the keyword history from the Cfsp key
 * the landing screen also uses. A search action saves the keyword and passes it to the current
 * page's fragment through setKeyword. Switching tabs sends the box's text to the newly shown
 * fragment through searchKeyword.
 */
package cn.net.vellazo.world.module.search.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.module.post.adapter.FragmentPageAdapter;
import cn.net.vellazo.world.module.search.fragment.SearchArticleFragment;
import cn.net.vellazo.world.module.search.fragment.SearchBaseFragment;
import cn.net.vellazo.world.module.search.fragment.SearchCircleFragment;
import cn.net.vellazo.world.module.search.fragment.SearchProductFragment;
import cn.net.vellazo.world.module.search.fragment.SearchSynFragment;
import cn.net.vellazo.world.module.search.fragment.SearchUserFragment;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchResultActivity extends GfanBaseActivity {
    public EditText searchEt;
    XTabLayout mXTabLayout;

    ViewPager mViewPager;

    FragmentPageAdapter mFragmentPageAdapter;

    /**
     * Fragment order must match the title order in initTab, with indexes 0 to 4.
     */
    List<SearchBaseFragment> baseFragmentList = new ArrayList<>();
    String keyWord;
    /**
     * Index of the tab to open first. It must be within 0..4, since it is passed to getTabAt and
     * select.
     */
    int position;

    /**
     * Newest-first keyword history, cut to 10 entries here before an insert.
     */
    private List<String> keyWords;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true);
        fullScreen();
        mNavView.initSearch();

        // initTab runs before searchEt is assigned. This order works only because the tab listener
        // that reads searchEt is attached after the initial select call.
        initTab();
        searchEt = mNavView.getSearchEt();
        searchEt.setText(keyWord);

        if (!TextUtils.isEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS))) {
            keyWords = JsonUtils.fromJsonList(Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS), String.class);
        }
        // An empty box sends an empty keyword to the current page without touching history. A
        // non-empty one updates history, hands the text to the current page and hides the
        // keyboard.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(v.getText())) {
                    if (keyWords == null) {
                        keyWords = new ArrayList<>();
                        if (!TextUtils.isEmpty(v.getText().toString()) && !keyWords.contains(v.getText().toString())) {
                            keyWords.add(0, v.getText().toString());
                        }
                    } else {
                        // Cut to 10 before inserting, so up to 11 entries are saved. The landing
                        // screen cuts the same stored list at 20 instead.
                        if (keyWords.size() > 10) {
                            keyWords = keyWords.subList(0, 10);
                        }
                        if (!TextUtils.isEmpty(v.getText().toString()) && !keyWords.contains(v.getText().toString())) {
                            keyWords.add(0, v.getText().toString());
                        }
                    }
                    Cfsp.getInstance().putString(CfSpUtils.SP_SEARCH_KEYWORDS, JsonUtils.toJson(keyWords));
                    baseFragmentList.get(mViewPager.getCurrentItem()).setKeyword(v.getText().toString());
                    Utils.hideKeyBoard(mParents);
                } else {
                    baseFragmentList.get(mViewPager.getCurrentItem()).setKeyword("");
                }
            }
            return false;
        });
    }

    /**
     * Lets callers switch pages. The tab layout follows through the page-change listener added in
     * initTab.
     */
    public void setSelect(int pos) {
        mViewPager.setCurrentItem(pos);
    }

    private void initTab() {
        // Fragments are created only once, and a second call reuses the existing list.
        if (baseFragmentList.size() <= 0) {
            baseFragmentList.add(new SearchSynFragment());
            baseFragmentList.add(new SearchProductFragment());
            baseFragmentList.add(new SearchCircleFragment());
            baseFragmentList.add(new SearchUserFragment());
            baseFragmentList.add(new SearchArticleFragment());
        }
        String[] mTitles = {"综合", "产品", "圈子", "用户", "文章"};
        mFragmentPageAdapter = new FragmentPageAdapter<>(getSupportFragmentManager(), baseFragmentList, Arrays.asList(mTitles));
        mViewPager.setAdapter(mFragmentPageAdapter);
        mXTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));
        mViewPager.setCurrentItem(position);
        mViewPager.setOffscreenPageLimit(0);
        mXTabLayout.getTabAt(position).select();
        // Each tab selection hides the keyboard, shows that page and reruns the search there with
        // the box's text, then puts the cursor at the end of the text.
        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Utils.hideKeyBoard(mParents);
                mViewPager.setCurrentItem(tab.getPosition());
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

    /**
     * Null-guarded because searchEt is assigned only in initViews.
     */
    public void setKeyWord(String keyWord) {
        if (searchEt != null) {
            searchEt.setText(keyWord);
        }
    }

    public int getCurrentPos() {
        return mXTabLayout.getSelectedTabPosition();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_search_result_activity;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
