/*
 * Shows a pageable list of users, either recommended users or users not yet followed, chosen by
 * the injected flag. initViews injects the extras, sets the title and list adapter, makes each row
 * open that user's centre, and then loads the first page. getData and getLoadMore make the same
 * presenter call and differ only in isLoadMore. The presenter answers through the onOk/onNotOk
 * callbacks, which stop both refresh indicators and then replace the list, append to it, show the
 * no-data view or show an error toast.
 */
package cn.net.vellazo.world.module.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RecommendUserBean;
import cn.net.vellazo.world.module.home.adapter.RecommendUserAdapter;
import cn.net.vellazo.world.module.home.mvp.RecommendUserContacts;
import cn.net.vellazo.world.module.home.mvp.RecommendUserPersenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

public class RecommendUserActivity extends BaseRecycleViewActivity<RecommendUserContacts.IView, RecommendUserPersenter, RecommendUserAdapter, RecommendUserBean>
        implements RecommendUserContacts.IView {


    @Autowired
    boolean flag;//false:加载推荐用户，true:加载未关注用户

    @Autowired
    String pageTitle;//页面标题


    @Override
    protected RecommendUserPersenter initPresenter() {
        return new RecommendUserPersenter(this);
    }


    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadError(String s) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        // Injection must come before setTitle and getData, because both read pageTitle and flag.
        // Before injection, flag is false and pageTitle is null.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle(pageTitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RecommendUserAdapter();
        init(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's current data at the tapped position, so the
                // user id matches what the row shows now.
                RouterUtils.getInstance().gotoUserCenter(RecommendUserActivity.this, ((RecommendUserBean) adapter.getData().get(position)).getId());
            }
        });

        // The first page is requested only after injection and adapter setup, so flag picks the
        // right request and the results have an adapter to fill.
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_user;
    }

    @Override
    public void getData() {
        super.getData();
        // Both branches send an empty parameter map. isLoadMore false marks a fresh load, so its
        // results replace the list.
        if (flag) {
            mPresenter.getNotConncernUser(new HashMap<>(), false);
        } else {
            mPresenter.getRecommendUserList(new HashMap<>(), false);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        // This is the same choice as getData but with isLoadMore true, so the results are appended
        // instead of replacing the rows.
        if (flag) {
            mPresenter.getNotConncernUser(new HashMap<>(), true);
        } else {
            mPresenter.getRecommendUserList(new HashMap<>(), true);
        }
    }


    @Override
    public void onOkGetRecommendUserList(List<RecommendUserBean> list, boolean isLoadMore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        // Both indicators are finished whatever kind of request ended, so neither spinner is left
        // running.
        mRefreshLayout.finishLoadMore();
        // For load-more, a null or empty page is ignored and the rows stay. For a fresh load, an
        // empty page shows "暂无数据" and setNewData is not called, so the old rows are not replaced.
        if (isLoadMore) {
            if (Utils.checkListNotNull(list)) {
                mAdapter.addData(list);
            }
        } else {
            if (Utils.checkListNotNull(list)) {
                mAdapter.setNewData(list);
            } else {
                showNoData("暂无数据");
            }
        }
    }

    @Override
    public void onNotOkGetRecommendUserList(String msg, boolean isLoadMore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The existing rows stay as they are; only the message is shown.
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkGetNotConncernUser(List<RecommendUserBean> list, boolean isLoadMore) {
        // Not-followed results use the recommended-list handling, so both modes fill the list the
        // same way.
        onOkGetRecommendUserList(list, isLoadMore);
    }

    @Override
    public void onNotOkGetNotConncernUser(String msg, boolean isLoadMore) {
        // Failure handling matches onNotOkGetRecommendUserList.
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.showToast(this, msg);
    }


}
