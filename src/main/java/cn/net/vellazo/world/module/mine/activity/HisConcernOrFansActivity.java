/*
 * Lists another user's follows or fans along one of two parallel paths, chosen by isConcern.
 * initViews requests the cached result and then a fresh first page. Pull to refresh and a follow
 * change in any row reload the first page, and load-more calls the presenter with more set to
 * true. Replies rebuild the whole item list or append to the kept full-list section. Errors stop
 * the refresh layout and show the error page only while nothing is listed.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.HisConcernBean;
import cn.net.vellazo.world.bean.HisConcernBottomBean;
import cn.net.vellazo.world.bean.HisConcernTopBean;
import cn.net.vellazo.world.bean.HisFansBean;
import cn.net.vellazo.world.bean.HisFansBottomBean;
import cn.net.vellazo.world.bean.HisFansTopBean;
import cn.net.vellazo.world.module.mine.impl.ConcernOrNotListener;
import cn.net.vellazo.world.module.mine.impl.HisConcernBottomImpl;
import cn.net.vellazo.world.module.mine.impl.HisConcernTopImpl;
import cn.net.vellazo.world.module.mine.impl.HisFansBottomImpl;
import cn.net.vellazo.world.module.mine.impl.HisFansTopImpl;
import cn.net.vellazo.world.module.mine.mvp.HisConcernOrFansContacts;
import cn.net.vellazo.world.module.mine.mvp.HisConcernOrFansPresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.IViewItem;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Another user's follows (conncernOrFans 1) or fans (2): a section of the users shared with me
 * (common follows, or mutual fans; three shown, the rest behind "look more") above the full list,
 * which pages on load-more. The cached first page shows first.
 */
public class HisConcernOrFansActivity extends GfanBaseActivity<HisConcernOrFansContacts.IView, HisConcernOrFansPresenter>
        implements HisConcernOrFansContacts.IView, ConcernOrNotListener {
    /**
     * Only 2 selects fans; 1 or any other value means follows.
     */
    @Autowired
    int conncernOrFans;
    @Autowired
    int otherUserId;
    /**
     * Used as the name in the title; null falls back to "Ta".
     */
    @Autowired
    String sexString;

    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Cap on the users placed in the shared section: 5 shared users show 3, and 2 show 2.
     */
    private static final int TOP_SHOW = 3;
    private final List<IViewItem> mItems = new ArrayList<>();
    private JacenRecyclerViewAdapter<IViewItem> mAdapter;
    /**
     * The full-list section, kept so a further page is appended to it.
     */
    private HisConcernBottomBean mConcernBottom;
    /**
     * Fans counterpart of mConcernBottom, set by showFans.
     */
    private HisFansBottomBean mFansBottom;

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        String who = sexString == null ? "Ta" : sexString;
        setTitle(isConcern() ? who + "的关注" : who + "的粉丝");
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isConcern()) {
            // Both branches share mItems; only the item handlers for the two sections differ
            // between follows and fans.
            mAdapter = new JacenRecyclerViewAdapter<>(this, mItems, new int[]{1, 0}, new HisConcernTopImpl(this), new HisConcernBottomImpl(this));
        } else {
            mAdapter = new JacenRecyclerViewAdapter<>(this, mItems, new int[]{1, 0}, new HisFansTopImpl(this), new HisFansBottomImpl(this));
        }
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(false);
            }
        });
        showLoading();
        // The cache request and load(false) go out together. Each cache or first-page reply
        // rebuilds mItems from scratch, so whichever arrives last decides what is shown.
        if (isConcern()) {
            mPresenter.getConcernCacheData();
        } else {
            mPresenter.getFansCacheData();
        }
        load(false);
    }

    private boolean isConcern() {
        return conncernOrFans != 2;
    }

    private void load(boolean more) {
        Map<String, Object> params = new HashMap<>();
        // Only uid goes into the params; the more flag is passed to the presenter separately.
        params.put("uid", otherUserId);
        if (isConcern()) {
            mPresenter.getConcernList(params, more);
        } else {
            mPresenter.getFansList(params, more);
        }
    }

    /**
     * A follow or unfollow in a row changes both sections, so the first page is fetched again.
     */
    @Override
    public void callBack() {
        load(false);
    }

    /**
     * Runs on every reply, so the refresh spinner and the load-more footer both stop, whichever
     * one started the request.
     */
    private void finishLoad() {
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void showConcern(HisConcernBean result) {
        mItems.clear();
        // The shared section is added only when Utils.checkListNotNull accepts the list; otherwise
        // just the full-list section remains.
        if (Utils.checkListNotNull(result.getAlikeFollowList())) {
            HisConcernTopBean top = new HisConcernTopBean();
            top.setTitle("共同关注");
            top.setConcernNum(result.getAlikeFollowCount());
            top.setUserId(otherUserId);
            List<HisConcernBean.AlikeFollowListBean> alike = result.getAlikeFollowList();
            // Copies at most the first three entries; subList is only a view, so the copy keeps
            // the section independent of the reply's list.
            top.setUserList(new ArrayList<>(alike.subList(0, Math.min(TOP_SHOW, alike.size()))));
            mItems.add(top);
        }
        mConcernBottom = new HisConcernBottomBean();
        mConcernBottom.setTitle("全部关注");
        mConcernBottom.setConcernNum(result.getUserFollowCount());
        // A copy is stored so later pages can be added with addAll without touching the reply; a
        // null list becomes an empty one.
        mConcernBottom.setUserList(result.getUserFollowList() == null ? new ArrayList<>() : new ArrayList<>(result.getUserFollowList()));
        mItems.add(mConcernBottom);
        mAdapter.updateList(mItems);
        // The empty state shows only when there is no shared section and the full list has no
        // users, that is, when mItems holds just the bottom section.
        if (mItems.size() == 1 && mConcernBottom.getUserList().isEmpty()) {
            showNoData("暂无关注");
        }
    }

    private void showFans(HisFansBean result) {
        mItems.clear();
        if (Utils.checkListNotNull(result.getMutualFansList())) {
            HisFansTopBean top = new HisFansTopBean();
            top.setTitle("互相关注");
            top.setConcernNum(result.getMutualFansCount());
            top.setUserId(otherUserId);
            List<HisFansBean.MutualFansListBean> mutual = result.getMutualFansList();
            top.setUserList(new ArrayList<>(mutual.subList(0, Math.min(TOP_SHOW, mutual.size()))));
            mItems.add(top);
        }
        mFansBottom = new HisFansBottomBean();
        mFansBottom.setTitle("全部粉丝");
        mFansBottom.setConcernNum(result.getFansCount());
        mFansBottom.setUserList(result.getFansList() == null ? new ArrayList<>() : new ArrayList<>(result.getFansList()));
        mItems.add(mFansBottom);
        mAdapter.updateList(mItems);
        if (mItems.size() == 1 && mFansBottom.getUserList().isEmpty()) {
            showNoData("暂无粉丝");
        }
    }

    @Override
    public void onOkGetConcernList(HisConcernBean result, boolean more) {
        finishLoad();
        // A null reply changes nothing beyond stopping the spinners.
        if (result == null) {
            return;
        }
        // Three cases: more false, or a load-more before any first page exists, rebuilds the list.
        // A later page with users is appended in place. An empty later page only shows the no-more
        // toast and keeps the list.
        if (!more || mConcernBottom == null) {
            showConcern(result);
        } else if (Utils.checkListNotNull(result.getUserFollowList())) {
            mConcernBottom.getUserList().addAll(result.getUserFollowList());
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(this, "没有更多数据了~");
        }
    }

    @Override
    public void onOkGetFansList(HisFansBean result, boolean more) {
        finishLoad();
        if (result == null) {
            return;
        }
        // Same rebuild-or-append choice as the follows callback, applied to mFansBottom.
        if (!more || mFansBottom == null) {
            showFans(result);
        } else if (Utils.checkListNotNull(result.getFansList())) {
            mFansBottom.getUserList().addAll(result.getFansList());
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(this, "没有更多数据了~");
        }
    }

    @Override
    public void onNotOkGetConcernList(String message, boolean more) {
        finishLoad();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onNotOkGetFansList(String message, boolean more) {
        finishLoad();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void initConcernCacheView(HisConcernBean result) {
        if (result != null) {
            showCompleted();
            showConcern(result);
        }
    }

    @Override
    public void initFansCacheView(HisFansBean result) {
        if (result != null) {
            showCompleted();
            showFans(result);
        }
    }

    @Override
    public void onLoadError(String errMsg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.showToast(this, errMsg);
        // Rows already shown, from the cache or an earlier load, stay visible on error; the error
        // page appears only when mItems is empty.
        if (mItems.isEmpty()) {
            showError();
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    public void onLoadSuccess(BaseResponse data) {

    }

    @Override
    public void onRefreshError(String errMsg) {

    }

    @Override
    protected HisConcernOrFansPresenter initPresenter() {
        return new HisConcernOrFansPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_his_concern_or_fans;
    }
}
