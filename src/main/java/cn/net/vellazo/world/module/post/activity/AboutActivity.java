/*
 * Hosts a search screen with four tabbed result pages that share one search box in the navigation
 * bar. initViews injects tabIndex, builds the pager and tabs, and then wires the box. Pressing
 * search sends the text to the page on screen, and switching tabs hands the current text to the
 * newly selected page. Fragments and titles are matched by position.
 */
package cn.net.vellazo.world.module.post.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.post.adapter.FragmentPageAdapter;
import cn.net.vellazo.world.module.post.fragment.AboutBaseFragment;
import cn.net.vellazo.world.module.post.fragment.AboutProductFragment;
import cn.net.vellazo.world.module.post.fragment.AboutSynthesizeFragment;
import cn.net.vellazo.world.module.post.fragment.AboutTzFragment;
import cn.net.vellazo.world.module.post.fragment.AboutUserFragment;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AboutActivity extends GfanBaseActivity {

    @BindView(R.id.xTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    FragmentPageAdapter mFragmentPageAdapter;
    List<AboutBaseFragment> baseFragmentList = new ArrayList<>();

    /**
     * This is null until initViews assigns it.
     */
    public EditText searchEt;

    /**
     * The starting tab, set from the intent; it must be 0–3 to match one of the four tabs.
     */
    @Autowired
    int tabIndex;
    String keyWord;

    /**
     * Changes only the box text, and only after initViews has assigned searchEt.
     */
    public void setKeyWord(String keyWord) {
        if (searchEt != null) {
            searchEt.setText(keyWord);
        }
    }

    /**
     * The tab strip follows through the page-change listener added in initTab.
     */
    public void setSelect(int select) {
        mViewPager.setCurrentItem(select);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_about_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true);
        fullScreen();
        mNavView.initSearch();
        // This must come before initTab, which reads tabIndex.
        ARouter.getInstance().inject(this);
        searchEt = mNavView.getSearchEt();
        searchEt.setText(keyWord);
        initTab();

        // Non-empty text goes to the visible page's setKeyword and closes the keyboard, empty text
        // clears that page's keyword, and returning false leaves the action unconsumed.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(v.getText())) {
                    baseFragmentList.get(mViewPager.getCurrentItem()).setKeyword(v.getText().toString());
                    Utils.hideKeyBoard(mParents);
                } else {
                    baseFragmentList.get(mViewPager.getCurrentItem()).setKeyword("");

                }

            }

            return false;
        });
    }

    private void initTab() {
        // The list is filled only when empty, so a repeat call does not add the fragments twice.
        if (baseFragmentList.size() <= 0) {
            baseFragmentList.add(new AboutSynthesizeFragment());
            baseFragmentList.add(new AboutProductFragment());
            baseFragmentList.add(new AboutUserFragment());
            baseFragmentList.add(new AboutTzFragment());
        }
        String[] mTitle = {"综合", "产品", "用户", "文章"};

        mFragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), baseFragmentList, Arrays.asList(mTitle));
        mViewPager.setAdapter(mFragmentPageAdapter);
        mXTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));
        mViewPager.setCurrentItem(tabIndex);
        mXTabLayout.getTabAt(tabIndex).select();


        // The listener is registered after the initial select, so that selection skips it; later
        // changes hide the keyboard, sync the pager, search the new page with the box text and
        // move the cursor to the end.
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

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
