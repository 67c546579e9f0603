/*
 * Lists the groups of one circle. circleId is injected from the Intent during initViews. Each
 * onResume then asks the presenter for that circle's groups, and the presenter replies through
 * onGetGroupListSuccess, which fills the adapter, or onGetGroupListFailure, which shows a toast.
 * Tapping the create-group entry opens the group editor for the same circle.
 */
package cn.net.vellazo.world.module.newcircle.manager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.module.newcircle.adapter.GroupListAdapter;
import cn.net.vellazo.world.module.newcircle.mvp.CircleGroupListContacts;
import cn.net.vellazo.world.module.newcircle.mvp.CircleGroupListPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.CommonListItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListActivity extends GfanBaseActivity<CircleGroupListContacts.IView, CircleGroupListPresenter> implements CircleGroupListContacts.IView {

    RecyclerView recyclerView;
    CommonListItem cliCreateGroup;

    // injected from the "circleId" intent extra by ARouter
    int circleId;
    List<GroupRoonBean> listItemBeans;
    private GroupListAdapter mAdapter;

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    protected CircleGroupListPresenter initPresenter() {
        return new CircleGroupListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_group_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Injection has to happen here, before onResume builds the request. Otherwise the request
        // would carry the field's default of 0.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // listItemBeans has not been assigned yet, so the adapter is built before any data exists
        // and is filled later through setNewData.
        mAdapter = new GroupListAdapter(listItemBeans);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again on every resume, so coming back from another screen shows
        // the current groups.
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.getGroupList(map);
    }

    @Override
    public void onGetGroupListSuccess(List<GroupRoonBean> listItemBean) {
        // Ends the loading state before the list check, so it also ends when the result fails that
        // check.
        showCompleted();
        listItemBeans = listItemBean;
        // When the check fails, setNewData is skipped and the adapter keeps what it showed before.
        if (Utils.checkListNotNull(listItemBeans)) {
            mAdapter.setNewData(listItemBeans);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }

    }

    @Override
    public void onGetGroupListFailure(String msg) {
        showCompleted();
        ToastUtil.showToast(this, msg);
    }

    //创建群
    public void createGroup() {
        // Only circleId carries a value here; every other argument is passed as null, 0, 0L or
        // false.
        RouterUtils.getInstance().gotoEditGroup(circleId, null, 0, null, 0L, 0, false);
    }
}
