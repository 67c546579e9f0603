/*
 * Shows a searchable, paged list of followed users and hands the tapped one back to the caller, or
 * opens that user's page when jumpUserCenter is set. initViews wires the list, pull-to-refresh and
 * load-more, and the keyboard search action. Every load goes through request, which resets pageNo
 * to 1 for a first page and asks the presenter for PAGE_SIZE rows filtered by keyword. The
 * presenter answers through showAttentionList or onError, which replace or append rows, advance
 * pageNo and decide whether more pages remain.
 */
package cn.net.vellazo.world.module.publish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.AttentionBean;
import cn.net.vellazo.world.common.Contacts;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.publish.adapter.AttentionListItemImpl;
import cn.net.vellazo.world.module.publish.mvp.AttentionListContacts;
import cn.net.vellazo.world.module.publish.mvp.AttentionListPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 我关注的人：可搜索、分页。选中后把 type(@用户)、linkUrl、nickName 返回给编辑页；
 * jumpUserCenter 为 true 时改为打开此人的主页。
 */
public class AttentionListActivity extends GfanBaseActivity<AttentionListContacts.IView, AttentionListPresenter> implements AttentionListContacts.IView {

    /**
     * Rows asked for per page. The no-more-data check in showAttentionList compares the adapter's
     * total row count with the server's count, not with this size.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Set from the launching route's extras by the inject call in initViews. False, the default,
     * means the picked user is returned as a result.
     */
    @Autowired
    boolean jumpUserCenter;

    EditText mSearchEt;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    JacenRecyclerViewAdapter<AttentionBean> mAdapter;
    /**
     * Current search text, trimmed, and empty means no filter. It is kept between pages so
     * load-more continues the same search, and the empty-state message also uses it.
     */
    String keyword = "";
    /**
     * Next page to request, counted from 1. request(true) resets it to 1 and every successful
     * response increments it, so after the first 20 rows arrive it is 2 and load-more asks for
     * page 2.
     */
    int pageNo = 1;

    @Override
    protected AttentionListPresenter initPresenter() {
        return new AttentionListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Injection runs here so jumpUserCenter is already set before any tap can reach onSelect.
        ARouter.getInstance().inject(this);
        setTitle("我关注的人");
        mSearchEt = findViewById(R.id.searchEt);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JacenRecyclerViewAdapter<>(this, new ArrayList<>(), new AttentionListItemImpl());
        mRecyclerView.setAdapter(mAdapter);
        // The row is looked up by adapter position at click time, so rows from appended pages are
        // covered too.
        mAdapter.setClickListener((v, position) -> onSelect(mAdapter.getData(position)));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                request(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request(true);
            }
        });
        // Only the keyboard's search action starts a new search, and typing alone does not reload.
        // Returning true consumes the action.
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(mSearchEt);
                keyword = mSearchEt.getText().toString().trim();
                showLoading();
                request(true);
                return true;
            }
            return false;
        });
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        request(true);
    }

    /**
     * isFirst true means a refresh or a new search: pageNo goes back to 1 and the result replaces
     * the list. False requests the current pageNo and appends it. The current user id is sent with
     * every request.
     */
    private void request(boolean isFirst) {
        if (isFirst) {
            pageNo = 1;
        }
        mPresenter.getFollowList(keyword, pageNo, PAGE_SIZE, UserInfoControl.getUserId(), isFirst);
    }

    /**
     * When jumping to the user's page this screen stays open. Otherwise the caller receives
     * RESULT_OK with type set to Contacts.MEATION_USER plus the row's link and nickname, and this
     * screen closes.
     */
    private void onSelect(AttentionBean bean) {
        if (jumpUserCenter) {
            RouterUtils.getInstance().intentPage(bean.getRelated_link());
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("type", Contacts.MEATION_USER);
        intent.putExtra("linkUrl", bean.getRelated_link());
        intent.putExtra("nickName", bean.getNickName());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showAttentionList(List<AttentionBean> result, int count, boolean isFirst) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A null result is treated as an empty page, so the checks below need no null guard.
        List<AttentionBean> list = result == null ? new ArrayList<>() : result;
        if (isFirst) {
            mAdapter.updateList(list);
            if (list.isEmpty()) {
                // The empty message depends on whether a search is active. For example, keyword
                // "abc" shows a not-found text quoting abc.
                showNoData(keyword.isEmpty() ? "还没有关注的人" : "没有找到“" + keyword + "”");
            }
        } else {
            mAdapter.addData(list, mAdapter.getItemCount());
        }
        // Incremented after every successful response, including an empty one, so the next
        // load-more asks for the following page.
        pageNo++;
        // No more data when this page came back empty or the rows shown reach the server's total.
        // With count 45, two pages of 20 leave load-more on, and a third page of 5 reaches 45 and
        // turns it off.
        mRefreshLayout.setNoMoreData(list.isEmpty() || mAdapter.getItemCount() >= count);
    }

    @Override
    public void onError(String message, boolean showToast) {
        super.onError(message, showToast);
        mRefreshLayout.finishRefresh();
        // finishLoadMore(false) marks the load as failed. pageNo was not advanced, so the next
        // load-more asks for the same page again.
        mRefreshLayout.finishLoadMore(false);
        // The full error view appears only when nothing is listed. With rows already on screen,
        // the earlier pages stay visible.
        if (mAdapter.getItemCount() == 0) {
            showError(message);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
    }
}
