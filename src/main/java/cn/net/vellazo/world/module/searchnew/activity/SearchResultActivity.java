/*
 * Shows search results in four fixed tabs (posts, games, users, guilds), each a fragment that
 * takes a keyword. The keyword and type from the Intent choose the starting text and tab; later
 * searches and tab switches push the box's current text into whichever fragment is showing.
 * Submitted keywords are added to the history list that SearchActivity also reads, stored as JSON
 * in shared preferences.
 */
package cn.net.vellazo.world.module.searchnew.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.module.post.adapter.FragmentPageAdapter;
import cn.net.vellazo.world.module.search.fragment.SearchBaseFragment;
import cn.net.vellazo.world.module.searchnew.fragment.SearchGameFragment;
import cn.net.vellazo.world.module.searchnew.fragment.SearchPostFragment;
import cn.net.vellazo.world.module.searchnew.fragment.SearchUnionFragment;
import cn.net.vellazo.world.module.searchnew.fragment.SearchUserFragment;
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

/*
 *@描述    搜索结果页
 */
public class SearchResultActivity extends GfanBaseActivity {
    XTabLayout tabLayout;
    ViewPager viewPager;
    public AppCompatEditText searchEt;

    /**
     * Injected from the "type" extra; getPosition turns it into the tab opened first.
     */
    int type;//分类
    /**
     * Injected from the "keywords" extra; used as the starting text and as every fragment's first
     * keyword.
     */
    String keywords;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Newest-first history, loaded once in initViews and rewritten after each search.
     */
    private List<String> keyWords;
    private FragmentPageAdapter<SearchBaseFragment> mFragmentPageAdapter;
    SearchPostFragment searchPostFragment;
    SearchGameFragment searchGameFragment;
    SearchUserFragment searchUserFragment;
    SearchUnionFragment searchUnionFragment;

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).transparentStatusBar().statusBarDarkFont(true).init();
        //搜索关键字
        if (!TextUtils.isEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS_NEW))) {
            keyWords = JsonUtils.fromJsonList(Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS_NEW), String.class);
        }
        if (!TextUtils.isEmpty(keywords)) {
            searchEt.setText(keywords);
        }
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索的时候隐藏软键盘
                if (!TextUtils.isEmpty(v.getText())) {
                    // An empty box skips this branch and clears the current page's keyword instead
                    // of saving anything.
                    if (keyWords == null) {
                        keyWords = new ArrayList<>();
                        if (!TextUtils.isEmpty(v.getText().toString()) && !keyWords.contains(v.getText().toString())) {
                            keyWords.add(0, v.getText().toString());
                        }
                    } else {
                        // Same trim-then-insert order as SearchActivity but with a limit of 10, so
                        // a list of 21 saved there drops to 10 and then grows to 11.
                        if (keyWords.size() > 10) {
                            keyWords = keyWords.subList(0, 10);
                        }
                        if (!TextUtils.isEmpty(v.getText().toString()) && !keyWords.contains(v.getText().toString())) {
                            keyWords.add(0, v.getText().toString());
                        }
                    }
                    // Written to the same key SearchActivity reads, so its history list reflects
                    // this search when the user returns.
                    Cfsp.getInstance().putString(CfSpUtils.SP_SEARCH_KEYWORDS_NEW, JsonUtils.toJson(keyWords));
                    // Only the page on screen is updated; the other three keep their old keyword
                    // until their tab is selected.
                    setKeyword(v.getText().toString());
                    Utils.hideKeyBoard(mParents);
                } else {
                    // Sends an empty keyword to the current page.
                    setKeyword("");
                }
            }
            return false;
        });
        initTab();
    }

    @Override
    public void onCancel() {
        finish();
    }

    private void initTab() {
        // Fragments are created only when the list is empty, so calling initTab again reuses the
        // same four instances.
        if (fragments.size() <= 0) {
            searchUserFragment = SearchUserFragment.newInstance(keywords);
            searchUnionFragment = SearchUnionFragment.newInstance(keywords);
            searchGameFragment = SearchGameFragment.newInstance(keywords);
            searchPostFragment = SearchPostFragment.newInstance(keywords);
            fragments.add(searchPostFragment);
            fragments.add(searchGameFragment);
            fragments.add(searchUserFragment);
            fragments.add(searchUnionFragment);
        }
        // Titles are in the same order as fragments: posts, games, users, guilds.
        String[] mTitles = new String[]{"帖子", "游戏", "用户", "公会"};
        mFragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList(mTitles));
        viewPager.setAdapter(mFragmentPageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps the tab indicator in step while the pager is swiped.
        viewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Runs after the four fragments are added, so getPosition takes its four-fragment branch.
        viewPager.setCurrentItem(getPosition());
        viewPager.setOffscreenPageLimit(0);
        //tab切换监听
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //点击选中时的回调
                Utils.hideKeyBoard(mParents);
                viewPager.setCurrentItem(tab.getPosition());
                // Switching tabs re-runs the current text against the newly shown page, so every
                // tab searches what is in the box.
                setKeyword(searchEt.getText().toString());
                if (!TextUtils.isEmpty(searchEt.getText().toString())) {
                    searchEt.setSelection(searchEt.getText().toString().length());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                //没有选中时的回调
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                //重新选择的回调
            }
        });
    }


    private void setKeyword(String keyword) {
        // Dispatches on the class of the page on screen and calls the matching stored field, so
        // fragments and the four fields must hold the same instances.
        if (fragments.get(viewPager.getCurrentItem()) instanceof SearchUserFragment) {
            searchUserFragment.setKeyword(keyword);
        } else if (fragments.get(viewPager.getCurrentItem()) instanceof SearchUnionFragment) {
            searchUnionFragment.setKeyword(keyword);
        } else if (fragments.get(viewPager.getCurrentItem()) instanceof SearchGameFragment) {
            searchGameFragment.setKeyword(keyword);
        } else if (fragments.get(viewPager.getCurrentItem()) instanceof SearchPostFragment) {
            searchPostFragment.setKeyword(keyword);
        }
    }

    private int getPosition() {
        // The branch for fewer than four fragments shifts by 2 and sends types 2 and below to page
        // 0; e.g. type 4 gives page 2.
        if (fragments.size() < 4) {
            if (type <= 2) {
                return 0;
            } else {
                return type - 2;
            }
        } else {
            // With all four tabs present, type 1 opens posts (page 0) and type 3 opens users (page
            // 2).
            return type - 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_new_result_activity;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
