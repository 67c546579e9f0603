/*
 * Hosts six search-result fragments behind one search box, all created with the keyword, source
 * and contentId injected from the Intent. The activity holds the current keyword. The IME action
 * replaces it and saves it to history, and each page receives it when it becomes current, so pages
 * that were off-screen during a search catch up once shown. Result sections can switch pages by
 * posting OnSearchResultAllChangeTabEvent on the default EventBus. The activity listens for it
 * from initViews until onDestroy.
 */
package cn.net.vellazo.world.module.newsearch.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.base.GfanBaseSearchFragment;
import cn.net.vellazo.world.eventbus.OnSearchResultAllChangeTabEvent;
import cn.net.vellazo.world.module.newsearch.NewSearchConst;
import cn.net.vellazo.world.module.newsearch.SearchRecordUtils;
import cn.net.vellazo.world.module.newsearch.fragment.NewSearchResultAllFragment;
import cn.net.vellazo.world.module.newsearch.fragment.NewSearchResultCircleFragment;
import cn.net.vellazo.world.module.newsearch.fragment.NewSearchResultPostFragment;
import cn.net.vellazo.world.module.newsearch.fragment.NewSearchResultShopFragment;
import cn.net.vellazo.world.module.newsearch.fragment.NewSearchResultTopicFragment;
import cn.net.vellazo.world.module.newsearch.fragment.NewSearchResultUserFragment;
import cn.net.vellazo.world.module.newsearch.fragment.SearchFragmentPagerAdapter;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索结果页：综合、圈子、话题、用户、帖子、商品六个页签共用一个搜索框，新关键字推给当前页签，切页签时再推给新页签
 */
public class NewSearchResultActivity extends GfanBaseActivity {
    @BindView(R.id.tab_new_search_result)
    XTabLayout mTabResult;
    @BindView(R.id.view_pager_new_search_result)
    ViewPager mViewPager;
    @BindView(R.id.et_new_search_result)
    EditText mEditText;

    @Autowired
    String keyword;
    @Autowired
    String source;
    @Autowired
    int contentId;

    private final List<GfanBaseSearchFragment> mFragments = new ArrayList<>();

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_search_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Has to run before setText and initTab read keyword, source and contentId.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        // onChangeTab only receives events between this call and the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mEditText.setText(keyword);
        // keyword may be null when the Intent has no extra, and keyword.length() needs a non-null
        // value.
        if (!TextUtils.isEmpty(keyword)) {
            mEditText.setSelection(keyword.length());
        }
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Empty input is ignored, but text made only of spaces is still used as a keyword.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(v.getText())) {
                keyword = v.getText().toString();
                SearchRecordUtils.insertSearchRecord(keyword);
                // Only the visible page gets the new keyword now. The others get it through
                // onPageSelected when they are shown.
                mFragments.get(mViewPager.getCurrentItem()).changeSearchKeyword(keyword);
                Utils.hideKeyBoard(mEditText);
            }
            return false;
        });
        initTab();
    }

    private void initTab() {
        // 顺序与 NewSearchConst.TAB_ALL..TAB_SHOP 一致
        mFragments.add(NewSearchResultAllFragment.newInstance(keyword, source, contentId, false));
        mFragments.add(NewSearchResultCircleFragment.newInstance(keyword, source, contentId, false));
        mFragments.add(NewSearchResultTopicFragment.newInstance(keyword, source, contentId, false));
        mFragments.add(NewSearchResultUserFragment.newInstance(keyword, source, contentId, false));
        mFragments.add(NewSearchResultPostFragment.newInstance(keyword, source, contentId, false));
        mFragments.add(NewSearchResultShopFragment.newInstance(keyword, source, contentId, false));
        List<String> titles = Arrays.asList("综合", "圈子", "话题", "用户", "帖子", "商品");
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new SearchFragmentPagerAdapter(getSupportFragmentManager(), mFragments, titles));
        mTabResult.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every selection, even when the page already holds this keyword.
                mFragments.get(position).changeSearchKeyword(keyword);
            }
        });
        // 从商城搜索进来的直接看商品
        if (NewSearchConst.SEARCH_SOURCE_SHOP.equals(source)) {
            // Set after the page listener is attached, so the jump also fires onPageSelected and
            // sends the keyword to the shop page.
            mViewPager.setCurrentItem(NewSearchConst.TAB_SHOP);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTab(OnSearchResultAllChangeTabEvent event) {
        // event.position is used as an index into the pages in the order initTab added them, which
        // the TAB_ constants follow.
        mViewPager.setCurrentItem(event.position);
    }

    @OnClick(R.id.tv_new_search_result_cancel)
    void clickFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
