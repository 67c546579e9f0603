/*
 * Shows the members of a circle or of a group in a list that can be refreshed, paged and searched,
 * and lets the user remove a member by swiping a row open. initViews picks the mode: a nonzero
 * circleId injected from the intent selects circle requests, otherwise groupId comes from the
 * teamId query parameter of the intent's data URI. Every request goes through UserListPresenter
 * with a map of string parameters. The IView callbacks below handle the replies by rebuilding or
 * appending to multipleItems, the list the adapter shows. Each successful list reply also rewrites
 * the stored exit-circle permission that decides which rows may slide open.
 */
package cn.net.vellazo.world.module.union.activity;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.UserListBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.union.adapter.RecyclerViewNoBugLinearLayoutManager;
import cn.net.vellazo.world.module.union.adapter.SlideRecyclerView;
import cn.net.vellazo.world.module.union.adapter.UserListAdapter;
import cn.net.vellazo.world.module.union.adapter.UserListMultipleItem;
import cn.net.vellazo.world.module.union.mvp.UserListContacts;
import cn.net.vellazo.world.module.union.mvp.UserListPresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserListActivity extends GfanBaseActivity<UserListContacts.IView, UserListPresenter> implements UserListContacts.IView {

    /**
     * UserListActivity_ViewBinding assigns this field, mEtSearch and mRefreshLayout directly, and
     * sets them back to null on unbind.
     */
    SlideRecyclerView mRecyclerView;

    EditText mEtSearch;

    /**
     * True when a nonzero circleId was injected. Every loader then sends circleId instead of
     * groupId and calls the circle variant of the presenter method.
     */
    private boolean isCircle;

    /**
     * Package-private because the generated ARouter injector in this package assigns it directly.
     * The default 0 means no circle was passed, so the screen works on groupId.
     */
    int circleId;

    /**
     * Taken from the teamId query parameter. It stays null when the intent has no data URI; the
     * search requests then send the string "null", because they pass it through String.valueOf.
     */
    private String groupId;

    /**
     * Current search keyword. When it is non-empty, load-more continues the search instead of the
     * plain list, and a pull-to-refresh sets it back to null.
     */
    private String leaguerNick;

    private UserListAdapter mAdapter;

    SmartRefreshLayout mRefreshLayout;
    /**
     * Header rows and user rows in display order. Adapter positions index straight into it, as the
     * delete and slide callbacks do.
     */
    private List<UserListMultipleItem> multipleItems = new ArrayList<>();

    private int delete_position;

    /**
     * Items whose exit request is still pending, oldest first. Each success removes the head item
     * from multipleItems, and each failure only discards the head.
     */
    private final List<UserListMultipleItem> deleteItems = new ArrayList<>();

    @Override
    protected UserListPresenter initPresenter() {
        return new UserListPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Must run before the circleId check, because the injector is what fills circleId from the
        // intent extra.
        ARouter.getInstance().inject(this);
        // Any nonzero id counts as circle mode, negative values included.
        if (circleId != 0) {
            isCircle = true;
        } else {
            isCircle = false;
        }
        // The URI is read in both modes, but groupId is only sent when isCircle is false. A URI
        // without teamId leaves groupId null.
        Uri data = getIntent().getData();
        Log.i("lscxd", "data======" + data);
        if (data != null) {
            String teamId = data.getQueryParameter("teamId");
            Log.i("lscxd", "teamId======" + teamId);
            groupId = teamId;
        }
        // initView must come first: it creates mAdapter and shows the loading view that the
        // first-page reply handlers close with showCompleted.
        initView();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // Example: circle mode with circleId 12 sends {circleId: "12"} to getDataCircleList; group
        // mode sends {groupId: teamId} to getDataList.
        Map<String, String> map = new HashMap<>();
        if (isCircle) {
            map.put("circleId", String.valueOf(circleId));
            mPresenter.getDataCircleList(map);
        } else {
            map.put("groupId", groupId);
            mPresenter.getDataList(map);
        }
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Load-more continues whatever is on screen, the search or the plain list. Refresh always
        // returns to the unfiltered first page, though the text in the search box is left as it
        // is.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(leaguerNick)) {
                    getSearchMore();
                } else {
                    getLoadMore();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                leaguerNick = null;
                getData();
            }
        });
        showLoading();
        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is built on multipleItems, the same list every reply handler edits.
        mAdapter = new UserListAdapter(multipleItems);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setOnScrollListener(new SlideRecyclerView.OnScrollListener() {
            @Override
            public boolean onItemScroll(int positon) {
                // A row may slide open to reveal delete only when three things hold: the stored
                // exit-circle permission is non-empty, the row carries a listBeanX, and its uid
                // differs from the current user's. Rows without listBeanX never slide.
                return !TextUtils.isEmpty(UserInfoControl.getExitCircleStatus()) && multipleItems.get(positon).listBeanX != null &&
                        multipleItems.get(positon).listBeanX.getUid() != UserInfoControl.getUserId();
            }
        });

        mAdapter.setOnDeleteClickListener(new UserListAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int position) {
                // The clicked item is queued so that onSuccessExitCircle can remove the same row.
                delete_position = position;
                deleteItems.add(multipleItems.get(position));
                // The exit request carries the row's circle id and user id, both read from its
                // listBeanX, so it is built the same way in group mode.
                Map<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(multipleItems.get(position).listBeanX.getCircleId()));
                map.put("userId", String.valueOf(multipleItems.get(position).listBeanX.getUid()));
                mPresenter.getExitCircle(map);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Other actions return false so the
                // EditText handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored before the empty check. An empty submit therefore sets
                    // leaguerNick to "", and later load-more falls back to the plain list.
                    leaguerNick = v.getText().toString();
                    if (!TextUtils.isEmpty(leaguerNick)) {
                        // This loading view is closed by showCompleted in onSuccessSearchData or
                        // onFailSearchData.
                        showLoading();
                        searchUserKey(leaguerNick);
                        KeyBoardCancle();
                    } else {
                        ToastUtil.showToast(mContext, "搜索内容不能为空哦～");
                    }
                    return true;
                }

                return false;
            }
        });

    }

    /**
     * peekDecorView does not create a decor view. When the window has none yet, the keyboard is
     * left alone.
     */
    public void KeyBoardCancle() {
        // 隐藏软键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Asks for the next page of the current search. Both modes call getSearchMoreDataList and
     * differ only in the id key, circleId or groupId.
     */
    private void getSearchMore() {
        Map<String, String> map = new HashMap<>();
        if (isCircle) {
            map.put("circleId", String.valueOf(circleId));
            map.put("leaguerNick", leaguerNick);
            mPresenter.getSearchMoreDataList(map);
        } else {
            map.put("groupId", String.valueOf(groupId));
            map.put("leaguerNick", leaguerNick);
            mPresenter.getSearchMoreDataList(map);
        }
    }

    /**
     * Starts a new search for s. Its reply replaces the list instead of appending to it.
     */
    private void searchUserKey(String s) {
        Map<String, String> map = new HashMap<>();
        if (isCircle) {
            map.put("circleId", String.valueOf(circleId));
            map.put("leaguerNick", s);
            mPresenter.getSearchDataList(map);
        } else {
            map.put("groupId", String.valueOf(groupId));
            map.put("leaguerNick", s);
            mPresenter.getSearchDataList(map);
        }
    }

    @Override
    public void onRefreshError(String resultException) {
        showError(resultException);
    }

    @Override
    public void onLoadError(String resultException) {
        // A failed exit request also ends here, so pending deletes are dropped rather than
        // matched to a later reply.
        deleteItems.clear();
        showCompleted();
        showError(resultException);
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onSuccessGetData(BaseResponse<UserListBean> userListBeanBaseResponse) {
        showCompleted();
        // The null check covers a reply that arrives after the view binding has cleared
        // mRefreshLayout.
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        UserListBean userListBean = userListBeanBaseResponse.getResult();
        // Each response refreshes the stored exit-circle power. It is saved when "CL018" is
        // present and cleared otherwise.
        if (Utils.checkListNotNull(userListBean.getPowers())) {
            // The permission is cleared before the scan, so a powers list without "CL018" revokes
            // a permission saved by an earlier response.
            UserInfoControl.saveExitCircleStatus("");
            for (UserListBean.PowersBean bean : userListBean.getPowers()) {
                if (bean.getId().equals("CL018")) {
                    UserInfoControl.saveExitCircleStatus(bean.getId());
                }
            }
        } else {
            // When checkListNotNull rejects the powers list, the permission is cleared too; it is
            // only written when one is stored.
            if (!TextUtils.isEmpty(UserInfoControl.getExitCircleStatus())) {
                UserInfoControl.saveExitCircleStatus("");
            }
        }
        // The rows are replaced only when one of the two lists passes the check. Otherwise
        // multipleItems keeps its previous rows and showError reports that there is no data.
        if (Utils.checkListNotNull(userListBean.getGoodList()) || Utils.checkListNotNull(userListBean.getList())) {
            multipleItems.clear();
            // Example: 2 talents and 3 users give 7 rows: the talent header, 2 talent rows, the
            // all-users header and 3 user rows. A section with no entries gets no header.
            if (Utils.getListSize(userListBean.getGoodList()) > 0) {
                multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_HEARD, "达人列表"));
                for (UserListBean.GoodListBean goodListBean : userListBean.getGoodList()) {
                    multipleItems.add(new UserListMultipleItem(UserListMultipleItem.TALENT_LIST, goodListBean));
                }
            }
            if (Utils.getListSize(userListBean.getList()) > 0) {
                multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_HEARD, "全部用户"));
                for (UserListBean.ListBeanX listBeanX : userListBean.getList()) {
                    multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_LIST, listBeanX));
                }
            }
            mAdapter.setNewData(multipleItems);
        } else {
            showError("暂无数据");
        }
    }

    /**
     * Ends the loading view and the refresh spinner, keeps the current rows and shows the server's
     * error message as a toast.
     */
    @Override
    public void onFailGetData(BaseResponse<UserListBean> userListBeanBaseResponse) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        ToastUtil.showToast(mContext, userListBeanBaseResponse.getErrorMsg());

    }

    /**
     * Same steps as onSuccessGetData, applied to the circle request: first the permission update,
     * then the rebuild in two sections.
     */
    @Override
    public void onSuccessGetCircleData(BaseResponse<UserListBean> userListBeanBaseResponse) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        UserListBean userListBean = userListBeanBaseResponse.getResult();
        if (Utils.checkListNotNull(userListBean.getPowers())) {
            UserInfoControl.saveExitCircleStatus("");
            for (UserListBean.PowersBean bean : userListBean.getPowers()) {
                if (bean.getId().equals("CL018")) {
                    UserInfoControl.saveExitCircleStatus(bean.getId());
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserInfoControl.getExitCircleStatus())) {
                UserInfoControl.saveExitCircleStatus("");
            }
        }
        if (Utils.checkListNotNull(userListBean.getGoodList()) || Utils.checkListNotNull(userListBean.getList())) {
            multipleItems.clear();
            if (Utils.getListSize(userListBean.getGoodList()) > 0) {
                multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_HEARD, "达人列表"));
                for (UserListBean.GoodListBean goodListBean : userListBean.getGoodList()) {
                    multipleItems.add(new UserListMultipleItem(UserListMultipleItem.TALENT_LIST, goodListBean));
                }
            }
            if (Utils.getListSize(userListBean.getList()) > 0) {
                multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_HEARD, "全部用户"));
                for (UserListBean.ListBeanX listBeanX : userListBean.getList()) {
                    multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_LIST, listBeanX));
                }
            }
            mAdapter.setNewData(multipleItems);
        } else {
            showError("暂无数据");
        }
    }

    @Override
    public void onFailGetCircleData(BaseResponse<UserListBean> userListBeanBaseResponse) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        ToastUtil.showToast(mContext, userListBeanBaseResponse.getErrorMsg());
    }

    /**
     * Only the load-more footer is finished here; showCompleted is not called. Header and talent
     * rows are built only on a first-page load, so each page extends the last section.
     */
    @Override
    public void onSuccessGetCircleMoreData(BaseResponse<UserListBean> userListBeanBaseResponse) {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
        UserListBean userListBean = userListBeanBaseResponse.getResult();
        if (Utils.checkListNotNull(userListBean.getPowers())) {
            UserInfoControl.saveExitCircleStatus("");
            for (UserListBean.PowersBean bean : userListBean.getPowers()) {
                if (bean.getId().equals("CL018")) {
                    UserInfoControl.saveExitCircleStatus(bean.getId());
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserInfoControl.getExitCircleStatus())) {
                UserInfoControl.saveExitCircleStatus("");
            }
        }
        // Example: with 7 rows shown and a page of 4 users, multipleItems grows to 11 and the
        // adapter is reset to it. An empty page shows a toast but does not stop further load-more.
        if (Utils.checkListNotNull(userListBean.getList())) {
            for (UserListBean.ListBeanX listBeanX : userListBean.getList()) {
                multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_LIST, listBeanX));
            }
            mAdapter.setNewData(multipleItems);

        } else {
            ToastUtil.showToast(this, "没有更多数据了~");
        }

    }

    /**
     * Unlike the first-page failures, this one reports through showError rather than a toast, and
     * it keeps the rows already loaded.
     */
    @Override
    public void onFailGetCircleMoreData(BaseResponse<UserListBean> userListBeanBaseResponse) {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
        showError(userListBeanBaseResponse.getErrorMsg());
    }

    /**
     * Group-mode counterpart of onSuccessGetCircleMoreData, with the same steps.
     */
    @Override
    public void onSuccessGetMoreData(BaseResponse<UserListBean> userListBeanBaseResponse) {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
        UserListBean userListBean = userListBeanBaseResponse.getResult();
        if (Utils.checkListNotNull(userListBean.getPowers())) {
            UserInfoControl.saveExitCircleStatus("");
            for (UserListBean.PowersBean bean : userListBean.getPowers()) {
                if (bean.getId().equals("CL018")) {
                    UserInfoControl.saveExitCircleStatus(bean.getId());
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserInfoControl.getExitCircleStatus())) {
                UserInfoControl.saveExitCircleStatus("");
            }
        }
        if (Utils.checkListNotNull(userListBean.getList())) {
            for (UserListBean.ListBeanX listBeanX : userListBean.getList()) {
                multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_LIST, listBeanX));
            }
            mAdapter.setNewData(multipleItems);
        } else {
            ToastUtil.showToast(this, "没有更多数据了~");
        }
    }

    @Override
    public void onFailGetMoreData(BaseResponse<UserListBean> userListBeanBaseResponse) {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
        showError(userListBeanBaseResponse.getErrorMsg());
    }

    @Override
    public void onSuccessSearchData(final BaseResponse<UserListBean> userListBeanBaseResponse) {
        // Cleared first, so a search with no hits leaves an empty list behind the no-data view.
        // Search results never get header or talent rows.
        multipleItems.clear();
        showCompleted();
        UserListBean userListBean = userListBeanBaseResponse.getResult();
        if (Utils.checkListNotNull(userListBean.getPowers())) {
            UserInfoControl.saveExitCircleStatus("");
            for (UserListBean.PowersBean bean : userListBean.getPowers()) {
                if (bean.getId().equals("CL018")) {
                    UserInfoControl.saveExitCircleStatus(bean.getId());
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserInfoControl.getExitCircleStatus())) {
                UserInfoControl.saveExitCircleStatus("");
            }
        }
        if (Utils.checkListNotNull(userListBean.getList())) {
            for (UserListBean.ListBeanX listBeanX : userListBean.getList()) {
                multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_LIST, listBeanX));
            }
            mAdapter.setNewData(multipleItems);

        } else {
            showNoData("当前用户不存在哦~");
            // The listener returns true, so mLoadViewNl consumes every touch while the no-data
            // message is shown.
            mLoadViewNl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Keeps the rows shown before the search and leaves leaguerNick set, so a following load-more
     * still pages the failed search.
     */
    @Override
    public void onFailSearchData(BaseResponse<UserListBean> userListBeanBaseResponse) {
        showCompleted();
        showError(userListBeanBaseResponse.getErrorMsg());
    }

    /**
     * Appends the next page of search hits after the same permission update as the other replies.
     * An empty page shows a toast and changes nothing else.
     */
    @Override
    public void onSuccessSearchMoreData(BaseResponse<UserListBean> userListBeanBaseResponse) {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
        UserListBean userListBean = userListBeanBaseResponse.getResult();
        if (Utils.checkListNotNull(userListBean.getPowers())) {
            UserInfoControl.saveExitCircleStatus("");
            for (UserListBean.PowersBean bean : userListBean.getPowers()) {
                if (bean.getId().equals("CL018")) {
                    UserInfoControl.saveExitCircleStatus(bean.getId());
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserInfoControl.getExitCircleStatus())) {
                UserInfoControl.saveExitCircleStatus("");
            }
        }
        if (Utils.checkListNotNull(userListBean.getList())) {
            for (UserListBean.ListBeanX listBeanX : userListBean.getList()) {
                multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_LIST, listBeanX));
            }
            // The adapter is reset with the same multipleItems list that was just appended to.
            mAdapter.setNewData(multipleItems);
        } else {
            ToastUtil.showToast(this, "没有更多搜索结果了~");
        }

    }

    @Override
    public void onFailSearchMoreData(BaseResponse<UserListBean> userListBeanBaseResponse) {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
        showError(userListBeanBaseResponse.getErrorMsg());
    }

    @Override
    public void onSuccessExitCircle(BaseResponse baseResponse) {
        // The row is removed using the item captured at the delete click, taking pending deletes
        // in click order.
        if (!deleteItems.isEmpty()) multipleItems.remove(deleteItems.remove(0));
        // Redraws every row. When deleteItems is empty, no row is removed but the success toast
        // still appears.
        mAdapter.notifyDataSetChanged();
        ToastUtil.showToast(mContext, "删除成功！");
    }

    @Override
    public void onFailExitCircle(BaseResponse baseResponse) {
        // Drops the oldest pending delete so the queue stays in step with the replies still to
        // come. The row stays, and the server's status reason is shown as a toast.
        if (!deleteItems.isEmpty()) deleteItems.remove(0);
        ToastUtil.showToast(mContext, baseResponse.getStatus().getStatusReason());
    }

    /**
     * Next page of the unfiltered list: getDataCircleMoreList with circleId in circle mode,
     * otherwise getMoreDataList with groupId.
     */
    public void getLoadMore() {
        Map<String, String> map = new HashMap<>();
        if (isCircle) {
            map.put("circleId", String.valueOf(circleId));
            mPresenter.getDataCircleMoreList(map);
        } else {
            map.put("groupId", groupId);
            mPresenter.getMoreDataList(map);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain user_list_rv, et_search and refreshLayout, which the view
        // binding requires.
        return R.layout.activity_user_list_layout;
    }
}
