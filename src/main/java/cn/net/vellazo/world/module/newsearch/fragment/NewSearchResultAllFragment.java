/*
 * Shows the combined search tab. It reads the keyword, source, optional content id and history
 * flag from its arguments, asks NewSearchResultPresenter for a result of type "all", and shows
 * each non-empty circle, topic and user section as one row of a multi-type list. initViews builds
 * the list and sends the first request, and changeSearchKeyword sends it again for a new keyword.
 * The presenter answers through onSearchResultSuccess or onSearchResultFailure. Refresh and
 * load-more are both turned off, so each response replaces the whole list.
 */
package cn.net.vellazo.world.module.newsearch.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseSearchFragment;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.module.newsearch.NewSearchConst;
import cn.net.vellazo.world.module.newsearch.adapter.result.SearchResultAllCircleImpl;
import cn.net.vellazo.world.module.newsearch.adapter.result.SearchResultAllTopicImpl;
import cn.net.vellazo.world.module.newsearch.adapter.result.SearchResultAllUserImpl;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchResultContacts;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchResultPresenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchResultAllFragment extends GfanBaseSearchFragment<NewSearchResultContacts.IView, NewSearchResultPresenter> implements NewSearchResultContacts.IView {
    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;
    @BindView(R.id.srl_search_result)
    SmartRefreshLayout mSrlSearchResult;
    private String mKeyword;
    /**
     * Stays 0 when no content id was given, and getData then leaves contentId out of the request.
     */
    private int mSearchId;
    private String mSearchSource;
    private DelegateAdapter mAdapter;
    /**
     * Holds one NewSearchResultBean per non-empty section, and each bean's type picks which row
     * implementation draws it.
     */
    private JacenVLayoutAdapter<NewSearchResultBean> mContentAdapter;
    /**
     * Passed unchanged to the search analytics call after every successful response.
     */
    private boolean isHistory;

    @Override
    protected NewSearchResultPresenter initPresenter() {
        return new NewSearchResultPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    /**
     * The keys written here must match the ones initViews reads back, and searchId is stored under
     * "contentId".
     */
    public static NewSearchResultAllFragment newInstance(String keyword, String source, int searchId, boolean isHistory) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("source", source);
        bundle.putInt("contentId", searchId);
        bundle.putBoolean("isHistory", isHistory);
        NewSearchResultAllFragment newSearchResultAllFragment = new NewSearchResultAllFragment();
        newSearchResultAllFragment.setArguments(bundle);
        return newSearchResultAllFragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing int or boolean reads as 0 or false. With no arguments at all, keyword and
        // source stay null and go into the request map as null values.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mKeyword = arguments.getString("keyword");
            mSearchSource = arguments.getString("source");
            mSearchId = arguments.getInt("contentId");
            isHistory = arguments.getBoolean("isHistory");
        }
        // The result is one response that is not paged, so both gestures are off and the header is
        // given no height.
        mSrlSearchResult.setEnableLoadMore(false);
        mSrlSearchResult.setEnableRefresh(false);
        mSrlSearchResult.setHeaderHeight(0);

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        mAdapter = new DelegateAdapter(virtualLayoutManager);
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mRvSearchResult.setAdapter(mAdapter);
        // initAdapter runs before getData so that mContentAdapter exists by the time a response
        // reaches initContent.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The three types are listed in the same order as the three row implementations passed
        // after them. The adapter starts with a null list and is filled by initContent.
        int[] types = {NewSearchConst.SEARCH_RESULT_TOPIC, NewSearchConst.SEARCH_RESULT_CIRCLE, NewSearchConst.SEARCH_RESULT_USER};
        mContentAdapter = new JacenVLayoutAdapter<>(mContext, null, linearLayoutHelper, types,
                new SearchResultAllTopicImpl(), new SearchResultAllCircleImpl(), new SearchResultAllUserImpl());
        mContentAdapter.setStartItemType(100);
        mAdapter.addAdapter(mContentAdapter);
    }

    /**
     * Builds a new list in which each section is wrapped in its own bean that carries only that
     * section and its type, in the order circle, topic, user. For example, 3 circles, no topics
     * and 2 users give two rows: circle, then user. If every section is empty, the list is empty
     * and the old results are cleared.
     */
    private void initContent(NewSearchResultBean bean) {
        List<NewSearchResultBean> list = new ArrayList<>();

        NewSearchResultBean.CircleBean circle = bean.getCircle();
        if (circle != null && circle.getCircleList() != null && circle.getCircleList().size() > 0) {
            NewSearchResultBean circleBean = new NewSearchResultBean();
            circleBean.setCircle(circle);
            circleBean.setType(NewSearchConst.SEARCH_RESULT_CIRCLE);
            list.add(circleBean);
        }

        NewSearchResultBean.TopicBean topic = bean.getTopic();
        if (topic != null && topic.getTopicList() != null && topic.getTopicList().size() > 0) {
            NewSearchResultBean topicBean = new NewSearchResultBean();
            topicBean.setTopic(topic);
            topicBean.setType(NewSearchConst.SEARCH_RESULT_TOPIC);
            list.add(topicBean);
        }

        NewSearchResultBean.UserBean user = bean.getUser();
        if (user != null && user.getUserList() != null && user.getUserList().size() > 0) {
            NewSearchResultBean userBean = new NewSearchResultBean();
            userBean.setUser(user);
            userBean.setType(NewSearchConst.SEARCH_RESULT_USER);
            list.add(userBean);
        }

        mContentAdapter.updateList(list);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", mKeyword);
        map.put("type", "all");
        map.put("source", mSearchSource);
        // A content id of 0 counts as absent and is never sent.
        if (mSearchId != 0) {
            map.put("contentId", String.valueOf(mSearchId));
        }
        // The presenter can be null, and then no request is made and the view keeps its current
        // state.
        if (mPresenter != null) {
            mPresenter.getSearchResult(map);
        }
    }

    @Override
    public void changeSearchKeyword(String keyword) {
        // TextUtils.equals also handles null keywords. Returning early on the same keyword avoids
        // a duplicate request and a duplicate analytics event.
        if (TextUtils.equals(keyword, this.mKeyword)) {
            return;
        }
        this.mKeyword = keyword;
        getData();
    }

    @Override
    public void onSearchResultSuccess(NewSearchResultBean bean) {
        showCompleted();
        initContent(bean);
        // Tracks after the rows are shown, using the current keyword. The fixed label tells this
        // tab apart from the circle and post tabs.
        AnalysysManager.trackSearch(mKeyword, isHistory, "综合");
    }

    @Override
    public void onSearchResultFailure(String msg) {
        // Only switches to the error state and leaves the previously shown rows in the adapter.
        showError();
    }

    @Override
    public void onRefreshFail(BaseResponse message) {
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }
}
