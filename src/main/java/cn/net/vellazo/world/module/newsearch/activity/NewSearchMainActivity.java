/*
 * Builds the search home as a vlayout list of up to three typed rows, plus a separate suggestion
 * list that takes its place while the search box holds non-blank text. showRows rebuilds the rows
 * each time from two sources. One is the local history, read fresh on every call. The other is
 * mHotRows, cached from the presenter's main-data callback, so history changes and the network
 * result can arrive in either order. Every search path ends in gotoSearchResult, which saves the
 * keyword, refreshes the rows and opens the result page with this screen's own source and
 * contentId.
 */
package cn.net.vellazo.world.module.newsearch.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.NewSearchMainBean;
import cn.net.vellazo.world.bean.NewSearchMainFuzzyBean;
import cn.net.vellazo.world.module.newsearch.NewSearchConst;
import cn.net.vellazo.world.module.newsearch.SearchRecordUtils;
import cn.net.vellazo.world.module.newsearch.adapter.NewSearchFuzzyAdapter;
import cn.net.vellazo.world.module.newsearch.adapter.NewSearchMainCircleImpl;
import cn.net.vellazo.world.module.newsearch.adapter.NewSearchMainTopicImpl;
import cn.net.vellazo.world.module.newsearch.adapter.NewSearchMainUseImpl;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchMainContacts;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchMainPresenter;
import cn.net.vellazo.world.module.newsearch.mvp.OnClearUsedListener;
import cn.net.vellazo.world.module.newsearch.mvp.OnFuzzyItemClickListener;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索首页：最近搜索、热门话题、热门圈子，输入时显示联想词；搜索的关键字记入历史并打开结果页
 */
public class NewSearchMainActivity extends GfanBaseActivity<NewSearchMainContacts.IView, NewSearchMainPresenter>
        implements NewSearchMainContacts.IView, OnFuzzyItemClickListener, OnClearUsedListener {

    /**
     * Filled from the launching Intent by ARouter.inject in initViews. Passed on to every
     * suggestion request and to the result page.
     */
    @Autowired
    String source;
    /**
     * 0 means no content id; the suggestion request then leaves the CONTENT_ID key out.
     */
    @Autowired
    int contentId;

    private EditText mSearchEt;
    private RecyclerView mMainRv;
    private RecyclerView mFuzzyRv;
    private JacenVLayoutAdapter<NewSearchMainBean> mMainAdapter;
    /**
     * 热门话题、热门圈子两行，接口返回后填入
     */
    private final List<NewSearchMainBean> mHotRows = new ArrayList<>();
    private NewSearchFuzzyAdapter mFuzzyAdapter;

    @Override
    protected NewSearchMainPresenter initPresenter() {
        return new NewSearchMainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_search_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Has to run before any suggestion request or navigation reads source and contentId.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        mSearchEt = findViewById(R.id.et_new_search_main);
        mMainRv = findViewById(R.id.rv_new_search_main);
        mFuzzyRv = findViewById(R.id.rv_new_search_main_fuzzy);
        findViewById(R.id.tv_new_search_main_cancel).setOnClickListener(v -> finish());

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        int[] types = {NewSearchConst.SEARCH_MAIN_USE, NewSearchConst.SEARCH_MAIN_TOPIC, NewSearchConst.SEARCH_MAIN_CIRCLE};
        // Starts with no data; showRows supplies every list it shows.
        mMainAdapter = new JacenVLayoutAdapter<>(mContext, null, new LinearLayoutHelper(), types,
                new NewSearchMainUseImpl(this, this), new NewSearchMainTopicImpl(), new NewSearchMainCircleImpl());
        delegateAdapter.addAdapter(mMainAdapter);
        mMainRv.setLayoutManager(layoutManager);
        mMainRv.setAdapter(delegateAdapter);

        mFuzzyAdapter = new NewSearchFuzzyAdapter(R.layout.item_new_search_main_fuzzy, this);
        mFuzzyRv.setLayoutManager(new LinearLayoutManager(mContext));
        mFuzzyRv.setAdapter(mFuzzyAdapter);

        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                gotoSearchResult(v.getText().toString());
            }
            return false;
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 有输入时查联想词，清空后回到首页内容
                if (TextUtils.isEmpty(s.toString().trim())) {
                    // Text made only of spaces counts as empty, so it shows the home rows and
                    // sends no request.
                    mFuzzyRv.setVisibility(View.GONE);
                    mMainRv.setVisibility(View.VISIBLE);
                } else {
                    // Each edit that leaves non-blank text sends one request carrying the trimmed
                    // keyword.
                    Map<String, String> params = new HashMap<>();
                    params.put(NewSearchConst.KEYWORD, s.toString().trim());
                    // source is put in even when it is null, since HashMap accepts null values.
                    params.put(NewSearchConst.SOURCE, source);
                    if (contentId != 0) {
                        params.put(NewSearchConst.CONTENT_ID, String.valueOf(contentId));
                    }
                    mPresenter.getNewSearchFuzzy(params);
                }
            }
        });
        // The history row appears at once; the hot rows join when the response to getData arrives
        // and showRows runs again.
        showRows();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getNewSearchMainData();
    }

    /**
     * 最近搜索一行（没有记录时不显示）在前，热门话题、热门圈子在后
     */
    private void showRows() {
        List<NewSearchMainBean> rows = new ArrayList<>();
        List<String> record = SearchRecordUtils.getSearchRecord();
        if (Utils.checkListNotNull(record)) {
            NewSearchMainBean used = new NewSearchMainBean();
            used.setUseLists(record);
            used.setType(NewSearchConst.SEARCH_MAIN_USE);
            rows.add(used);
        }
        // The adapter gets a new list on each call, so mHotRows stays intact for the next rebuild.
        rows.addAll(mHotRows);
        mMainAdapter.updateList(rows);
    }

    private void gotoSearchResult(String keyword) {
        // Rejects null, empty and whitespace-only input, but saves and sends the keyword
        // untrimmed.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        SearchRecordUtils.insertSearchRecord(keyword);
        // Rebuilding here puts the new keyword into the history row, so it is already there when
        // the user comes back.
        showRows();
        RouterUtils.getInstance().gotoNewSearchResultPage(keyword, source, contentId);
    }

    @Override
    public void onGetNewSearchMainDataSuccess(NewSearchMainBean result) {
        // A null result keeps the hot rows from the previous response.
        if (result == null) return;
        // Cleared before refilling so a repeated getData replaces the rows instead of adding more.
        // For example, a response with topics but an empty circle list leaves only the topic row,
        // placed after the history row.
        mHotRows.clear();
        if (Utils.checkListNotNull(result.getTopicLists())) {
            NewSearchMainBean topic = new NewSearchMainBean();
            topic.setTopicLists(result.getTopicLists());
            topic.setType(NewSearchConst.SEARCH_MAIN_TOPIC);
            mHotRows.add(topic);
        }
        if (Utils.checkListNotNull(result.getCircleLists())) {
            NewSearchMainBean circle = new NewSearchMainBean();
            circle.setCircleLists(result.getCircleLists());
            circle.setType(NewSearchConst.SEARCH_MAIN_CIRCLE);
            mHotRows.add(circle);
        }
        showRows();
    }

    @Override
    public void onGetNewSearchMainDataFailure(String errorMsg) {
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void onFuzzySearchSuccess(NewSearchMainFuzzyBean result) {
        // 输入框已清空时，迟到的联想结果不再显示
        if (result == null || TextUtils.isEmpty(mSearchEt.getText().toString().trim())) return;
        // Showing suggestions hides the home rows until the box is cleared again.
        mFuzzyAdapter.setNewData(result.getData());
        mFuzzyRv.setVisibility(View.VISIBLE);
        mMainRv.setVisibility(View.GONE);
    }

    @Override
    public void onFuzzySearchFailure(String errorMsg) {
    }

    @Override
    public void onFuzzyItemClick(String item) {
        // Searches with the tapped text itself; the search box is not updated to match.
        gotoSearchResult(item);
    }

    @Override
    public void onUsedClear() {
        // Rebuilding after clearing removes the history row and keeps the cached hot rows.
        SearchRecordUtils.clearSearchRecord();
        showRows();
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
    }
}
