/*
 * Lists a group's members in a vertical list, with the refresh and load-more parts supplied by
 * BaseRecycleViewActivity. initViews requests the first page through getData, which sends a false
 * flag; getLoadMore sends the same groupId with a true flag. The presenter answers through the
 * onOk and onNotOk callbacks, which fill or extend GroupUserAdapter. Tapping a row opens that
 * member's user center.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GroupManageBean;
import cn.net.vellazo.world.module.circle.adapter.GroupUserAdapter;
import cn.net.vellazo.world.module.home.mvp.GroupUserContacts;
import cn.net.vellazo.world.module.home.mvp.GroupUserPersenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupUserActivity extends BaseRecycleViewActivity<GroupUserContacts.IView, GroupUserPersenter, GroupUserAdapter, GroupManageBean.CircleLeaguerListBean> implements GroupUserContacts.IView {



    /**
     * Filled by ARouter injection in initViews. It is 0 when the launch carried no long "groupId"
     * extra.
     */
    long groupId;
    /**
     * Holds the list from the last first-page reply. Load-more pages are appended to the adapter,
     * not to this field.
     */
    private List<GroupManageBean.CircleLeaguerListBean> groupUserList;

    @Override
    protected GroupUserPersenter initPresenter() {
        return new GroupUserPersenter(GroupUserActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_user;
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        // Injection has to come before getData at the end of this method, or the request would
        // carry groupId 0.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new GroupUserAdapter();
        init(mAdapter);
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map map = new HashMap();
        // Sent as text, so 42 becomes "42". The map holds no page number, so the boolean flag is
        // the only difference from getLoadMore's request.
        map.put("groupId", groupId + "");

        mPresenter.getGroupUserList(map, false);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map map = new HashMap();
        map.put("groupId", groupId + "");

        mPresenter.getGroupUserList(map, true);
    }

    private void addClickEvent() {
        // The listener is registered again after each successful reply. It looks up groupUserList
        // by the tapped position when the tap happens.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.getInstance().gotoUserCenter(GroupUserActivity.this,groupUserList.get(position).getUid());
            }
        });
    }

    @Override
    public void onOkGetGroupUserList(List<GroupManageBean.CircleLeaguerListBean> groupUserList) {
        showCompleted();
        // The refresh layout may be absent, hence the null check. Finishing it stops the refresh
        // indicator whether or not data came back.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        this.groupUserList = groupUserList;
        // An empty or missing reply shows the no-data view and leaves the adapter untouched.
        if (!Utils.checkListNotNull(this.groupUserList)) {
            showNoData(getString(R.string.load_no_data));
        } else {
            mAdapter.setNewData(this.groupUserList);
            addClickEvent();
        }
    }

    @Override
    public void onNotOkGetGroupUserList(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkGetGroupUserListMore(List<GroupManageBean.CircleLeaguerListBean> moreGroupList) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }

        // Rows are appended only when the page has some and the adapter exists. Otherwise the
        // no-more-data toast is shown instead.
        if (Utils.checkListNotNull(moreGroupList) && mAdapter != null) {
            mAdapter.addData(moreGroupList);
            addClickEvent();
        } else {
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }
    }

    @Override
    public void onNotOkGetGroupUserListMore(String msg) {
        // A failed load-more is handed to the base class without showing the message.
        loadMoreError();
    }


}
