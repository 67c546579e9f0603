/*
 * Shows a paged list of users matching a search keyword, with a sort header and a follow button on
 * each row. initViews reads the keyword from the arguments set by newInstance, wires the row and
 * button taps, and then fetches the first page. getData and getLoadMore pass a map of keyword and
 * order_by to SearchUserPresenter, which replies through onRefreshSuccess and onLoadSuccess.
 * Follow and unfollow requests go through LikeManager, and this fragment's own listener callbacks
 * apply the outcome to the row held in mPendingBean.
 */
package cn.net.vellazo.world.module.searchnew.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.searchnew.adapter.SearchUserAdapter;
import cn.net.vellazo.world.module.searchnew.bean.SearchUserBean;
import cn.net.vellazo.world.module.searchnew.mvp.SearchUserContacts;
import cn.net.vellazo.world.module.searchnew.mvp.SearchUserPresenter;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.tablayout1.SegmentTabLayout;
import cn.net.vellazo.world.widget.tablayout1.listener.OnTabSelectListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserFragment extends BaseRecycleViewFragment<SearchUserContacts.IView, SearchUserPresenter, SearchUserAdapter, SearchUserBean>
        implements SearchUserContacts.IView, OnFollowListener, OnCancelFollowListener {


    /**
     * Both references point at this fragment. The follow listener goes to LikeManager.follow and
     * the cancel listener to cancelFollow, so replies arrive in the callbacks below. They are
     * created once, so every tap reuses the same pair.
     */
    private WeakReference<OnFollowListener> followWeakReference = new WeakReference<>(this);
    private WeakReference<OnCancelFollowListener> cancelFollowWeakReference = new WeakReference<>(this);


    @Override
    protected SearchUserPresenter initPresenter() {
        return new SearchUserPresenter(mContext);
    }


    /**
     * The search text is stored under the "keywords" argument key, and initViews reads that same
     * key back, so the two strings must match. Because it is kept as a fragment argument, the
     * keyword is restored when the system recreates the fragment.
     */
    public static SearchUserFragment newInstance(String content) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", content);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initViews() {
        super.initViews();
        // mAdapter must be assigned before init and before the listener calls below, all of which
        // use it.
        mAdapter = new SearchUserAdapter(R.layout.search_new_result_user_item);
        init(mAdapter);
        initHeader();
        // Without arguments, keyword keeps its empty default, so the first request searches with
        // an empty string.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keywords");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A row tap opens that user's profile, reading the bean by position from the adapter's
        // current data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchUserBean adapterInfo = mAdapter.getData().get(position);
            RouterUtils.getInstance().otherPeople(adapterInfo.id);
        });
        // A logged-out user is sent to login and no request is made. The row's is_follow picks the
        // call: 1 means already followed, so it unfollows; any other value follows.
        mAdapter.setOnClickListener((position, adapterInfo) -> {
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchAccountLogin();
                return;
            }
            if (mPendingBean != null) {
                return;
            }
            showDialog();
            // Only one row is remembered, so a tap is ignored until the reply for the previous tap
            // comes back. The success callbacks look the row up again in the current data.
            mPosition = position;
            mPendingBean = adapterInfo;
            if (adapterInfo.is_follow == 1) {
                LikeManager.getInstance().cancelFollow(adapterInfo.id, cancelFollowWeakReference);
            } else {
                LikeManager.getInstance().follow(adapterInfo.id, followWeakReference);
            }
        });
        // The loading state is shown before the first page is requested, which resets the
        // presenter to page 1.
        showLoading();
        getData();
    }


    /**
     * Tab labels for the sort header. onTabSelect maps index 0 to order_by "0" and index 1 to "1".
     */
    String[] titles = new String[]{"最新", "最热"};

    /**
     * Builds the sort header and adds it to flHeader. Each sort change sets order_by, shows the
     * dialog and calls getData, which restarts from page 1 with the new order.
     */
    private void initHeader() {
        View itemView = View.inflate(mContext, R.layout.search_new_header_layout, null);
        SegmentTabLayout segmentTabLayout = itemView.findViewById(R.id.segmentTabLayout);
        TextView nameTv = itemView.findViewById(R.id.nameTv);
        // While the name toggle stays hidden, only the tabs change the order. Its selected state
        // flips order_by between "3" (up arrow) and "2" (down arrow).
        nameTv.setVisibility(View.GONE);
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameTv.setSelected(!nameTv.isSelected());
                if (nameTv.isSelected()) {
                    order_by = "3";
                    nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_search_up), null);

                } else {
                    order_by = "2";
                    nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_search_down), null);

                }
                showDialog();
                getData();
            }
        });
        segmentTabLayout.setTabData(titles);
        // Tab 0 is selected up front to match order_by's initial "0".
        segmentTabLayout.setCurrentTab(0);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    order_by = "0";
                } else {
                    order_by = "1";

                }
                showDialog();
                getData();
            }

            // Left empty, so tapping the tab that is already selected does not reload.
            @Override
            public void onTabReselect(int position) {

            }
        });

        flHeader.addView(itemView);

    }

    /**
     * request() reads both fields on every call, so a change takes effect on the next getData or
     * getLoadMore.
     */
    private String keyword = "";
    private String order_by = "0"; // sort order sent with the search request

    @Override
    public void getData() {
        // The presenter's request resets its page counter to 1, so this always fetches the first
        // page.
        super.getData();
        mPresenter.request(request());
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        // Keeps the same keyword and order; the presenter fills in page_no from its own counter.
        mPresenter.loadMore(request());
    }

    /**
     * Replaces the search text on an existing fragment and reruns the search from page 1 at once.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        showDialog();
        getData();
    }

    /**
     * Built fresh on each call because the presenter writes page_no and page_size into the map it
     * receives. Example: keyword "abc" with the second tab gives {keyword=abc, order_by=1}, to
     * which the paging keys are then added.
     */
    private Map<String, String> request() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("order_by", order_by);
        return map;
    }


    @Override
    public void onRefreshSuccess(BaseResponse<List<SearchUserBean>> response) {
        // The two reply callbacks differ only in setData's first argument: false for the first
        // page, true for a loaded-more page.
        setData(false, false, response);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<SearchUserBean>> response) {
        setData(true, false, response);
    }

    /**
     * mPosition records the tapped position. mPendingBean is the row awaiting a follow reply and
     * acts as the lock checked in the button handler.
     */
    private int mPosition;
    private SearchUserBean mPendingBean;

    @Override
    public void onCancelFollowSuccess() {
        dismissDialog();
        updateFollow(0);
    }

    /**
     * The lock is cleared before anything else, so a later tap works even if the row has gone. If
     * indexOf returns -1 because the list was refreshed in the meantime, the bean still gets the
     * new value but no row is redrawn.
     */
    private void updateFollow(int isFollow) {
        SearchUserBean target = mPendingBean;
        mPendingBean = null;
        if (target == null) {
            return;
        }
        target.is_follow = isFollow;
        List<SearchUserBean> data = mAdapter.getData();
        int position = data.indexOf(target);
        if (position >= 0) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onCancelFollowFailure(String msg) {
        dismissDialog();
        mPendingBean = null;
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onFollowSuccess() {
        dismissDialog();
        updateFollow(1);
    }

    @Override
    public void onFollowFailure(String msg) {
        dismissDialog();
        mPendingBean = null;
        ToastUtil.showToast(mContext, msg);
    }


}
