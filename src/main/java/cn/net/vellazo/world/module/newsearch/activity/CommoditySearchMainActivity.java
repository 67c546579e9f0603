/*
 * Runs commodity search in two states: a history panel filled from SearchRecordUtils, and a result
 * panel holding a ViewPager with two keyword fragments. Both entry points, the IME search action
 * and a history tag tap, go into search(). search() saves the keyword, creates the fragments on
 * the first call and only pushes the new keyword to them on later calls. Clearing history wipes
 * the store and calls showHistory again, which reloads the list and rebuilds the tag adapter.
 * There is no presenter, and the activity sends no requests itself.
 */
package cn.net.vellazo.world.module.newsearch.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.base.GfanBaseSearchFragment;
import cn.net.vellazo.world.module.newsearch.SearchRecordUtils;
import cn.net.vellazo.world.module.newsearch.adapter.NewSearchMainUseAdapter;
import cn.net.vellazo.world.module.newsearch.fragment.SearchFragmentPagerAdapter;
import cn.net.vellazo.world.module.newsearch.fragment.TBCommodityFragment;
import cn.net.vellazo.world.module.newsearch.fragment.YZCommodityFragment;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品搜索：搜索框下先显示商品搜索历史，搜索后显示淘宝、有赞两个商品结果页签，新关键字推给两个页签
 */
public class CommoditySearchMainActivity extends GfanBaseActivity {

    private EditText mSearchEt;
    private View mHistoryLl;
    private TagFlowLayout mHistoryTfl;
    private View mResultLl;
    private ViewPager mViewPager;
    /**
     * Empty until the first search. search() uses its emptiness to tell the first search from
     * later ones, so removing entries would make the next search build a second pager adapter.
     */
    private final List<GfanBaseSearchFragment> mFragments = new ArrayList<>();
    /**
     * Kept so a tag tap can turn its position back into a keyword. showHistory assigns it together
     * with the tag adapter, so positions match what is shown.
     */
    private List<String> mRecord;

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_search_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        mSearchEt = findViewById(R.id.et_commodity_search_main);
        mHistoryLl = findViewById(R.id.ll_commodity_search_main_history);
        mHistoryTfl = findViewById(R.id.tfl_commodity_search_main_history);
        mResultLl = findViewById(R.id.ll_commodity_search_main_result);
        mViewPager = findViewById(R.id.view_pager_commodity_search_main);
        findViewById(R.id.tv_commodity_search_main_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_commodity_search_main_clear).setOnClickListener(v -> {
            SearchRecordUtils.clearCommoditySearchRecord();
            showHistory();
        });
        mHistoryTfl.setOnTagClickListener((view, position, parent) -> {
            search(mRecord.get(position));
            return false;
        });
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.getText().toString());
            }
            // Returning false leaves the editor's default handling of the action in place.
            return false;
        });
        // The screen always opens in the history state; the result panel appears only after the
        // first search.
        showHistory();
    }

    private void showHistory() {
        mRecord = SearchRecordUtils.getCommoditySearchRecord();
        // A null or empty record list hides the whole history block.
        mHistoryLl.setVisibility(Utils.checkListNotNull(mRecord) ? View.VISIBLE : View.GONE);
        // Null is replaced by an empty list so the tag adapter always gets a list.
        mHistoryTfl.setAdapter(new NewSearchMainUseAdapter(mRecord == null ? new ArrayList<>() : mRecord));
    }

    private void search(String keyword) {
        // Only null or zero-length input is rejected; a keyword made only of spaces still goes
        // through.
        if (TextUtils.isEmpty(keyword)) return;
        // On the IME path the field already holds the keyword, so nothing changes. After a tag tap
        // the tag text is copied into the field and the cursor moves to its end.
        if (!TextUtils.equals(mSearchEt.getText(), keyword)) {
            mSearchEt.setText(keyword);
            mSearchEt.setSelection(keyword.length());
        }
        Utils.hideKeyBoard(mSearchEt);
        // The history panel is not rebuilt here. It is hidden below and only reloaded on start or
        // after clearing.
        SearchRecordUtils.insertCommoditySearchRecord(keyword);
        if (mFragments.isEmpty()) {
            mFragments.add(TBCommodityFragment.newInstance(keyword));
            mFragments.add(YZCommodityFragment.newInstance(keyword));
            // The title list is matched to the fragments by index, so its order must follow the
            // two add calls above.
            mViewPager.setAdapter(new SearchFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList("淘宝", "有赞")));
            ((XTabLayout) findViewById(R.id.tab_commodity_search_main)).setupWithViewPager(mViewPager);
        } else {
            // Later searches reuse the same two fragment instances and only send them the new
            // keyword.
            for (GfanBaseSearchFragment fragment : mFragments) {
                fragment.changeSearchKeyword(keyword);
            }
        }
        mHistoryLl.setVisibility(View.GONE);
        mResultLl.setVisibility(View.VISIBLE);
    }
}
