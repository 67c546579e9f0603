/*
 * Shows a circle's two title groups, join titles and manager titles, fetched again from the
 * presenter each time the screen resumes. onResume calls getData, which sends circleId to
 * CircleRolePresenter.getRoles, and the presenter answers through onOkGetRoles or onNotOkGetRoles.
 * On success each group gets a new adapter, an empty group is hidden, and tapping a row opens its
 * editor through RouterUtils with circleId and the tapped bean. The add row and the nav bar's
 * right icon also route onward with circleId. The remaining view callbacks do nothing here.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.bean.RolePermiss;
import cn.net.vellazo.world.bean.RoleUsersBean;
import cn.net.vellazo.world.module.circle.adapter.IntoCircleRoleAdapter;
import cn.net.vellazo.world.module.circle.adapter.ManageRoleAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleRoleContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleRolePresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.CircleGroupTitle;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoleListActivity extends GfanBaseActivity<CircleRoleContacts.IView, CircleRolePresenter> implements CircleRoleContacts.IView {


    @BindView(R.id.addRoleCLI)
    CommonListItem mAddRoleCli;
    @BindView(R.id.nav_title)
    NavView navView;
    @BindView(R.id.joinCircleRoleRV)
    RecyclerView joinCircleRoleRV;
    @BindView(R.id.manageRoleRV)
    RecyclerView manageRoleRV;
    @BindView(R.id.joinCircleRoleLabel)
    CircleGroupTitle joinCircleRoleLabel;
    @BindView(R.id.manageRoleLabel)
    CircleGroupTitle manageRoleLabel;


    private IntoCircleRoleAdapter joinCircleRoleAdapter;
    private ManageRoleAdapter manageRoleAdapter;
    /**
     * Filled from the "circleId" intent extra by ARouter injection in initViews; getData and every
     * route read it.
     */
    @Autowired
    int circleId;

    /**
     * Holds the latest non-null result so the nav icon's click passes the most recently loaded
     * data.
     */
    private RoleBean roleBean;
    /**
     * Row positions from click callbacks index into these two lists, which are the same lists
     * handed to the adapters.
     */
    private List<RoleBean.CircleJoinmapListBean> circleJoinmapList;
    private List<RoleBean.ManagermapListBean> managermapList;
    @Override
    protected CircleRolePresenter initPresenter() {
        return new CircleRolePresenter(this);
    }

    /**
     * Passing null instead of a manager bean opens the manager-title editor for a new title.
     */
    @OnClick({R.id.addRoleCLI})
    @SuppressWarnings("unused")
    public void toAddRole() {
        // 编辑管理者头衔，添加头衔
        RouterUtils.getInstance().gotoEditManageRole(circleId, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before getData reads circleId, since it fills that field from the intent.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        joinCircleRoleRV.setNestedScrollingEnabled(false);
        manageRoleRV.setNestedScrollingEnabled(false);

        // 隐藏添加头衔的底部分割线
        mAddRoleCli.hideBottomLine();
    }

    @Override
    public void getData() {
        super.getData();
        // Every path through the two roles callbacks calls showCompleted to end this loading
        // state.
        showLoading();
        // For example, a circleId of 12 sends {"id": 12} as the request parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.getRoles(map);

    }

    /**
     * Reloading on every resume means that changes made in the editor screens appear when the user
     * returns, and each reload builds new adapters.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 获取数据
        getData();
    }


    @Override
    public void onOkGetRoles(BaseResponse<RoleBean> response) {//获取头衔
        // Runs before the null check, so the loading state ends even when the response has no
        // result.
        showCompleted();
        roleBean = response.getResult();

        // A null result leaves the lists, labels and nav-icon listener from the previous load in
        // place.
        if (roleBean == null) {
            return;
        }
        // 加入圈子头衔
        joinCircleRoleRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new adapter replaces the previous one on each load; RoleListOnSetActivity passes true
        // instead of false.
        joinCircleRoleAdapter = new IntoCircleRoleAdapter(false);
        joinCircleRoleRV.setAdapter(joinCircleRoleAdapter);
        circleJoinmapList = roleBean.getCircleJoinmapList();
        // When the check fails, the label and list are hidden together, so no empty header is
        // shown.
        if (Utils.checkListNotNull(circleJoinmapList)) {
            joinCircleRoleAdapter.setNewData(circleJoinmapList);
            joinCircleRoleLabel.setVisibility(View.VISIBLE);
            joinCircleRoleRV.setVisibility(View.VISIBLE);
            joinCircleRoleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 编辑加入圈子用户头衔
                    RouterUtils.getInstance().gotoEditJoinCircleRole(circleId, circleJoinmapList.get(position));
                }
            });
        } else {
            joinCircleRoleLabel.setVisibility(View.GONE);
            joinCircleRoleRV.setVisibility(View.GONE);
        }

        // 管理者头衔
        manageRoleRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        manageRoleAdapter = new ManageRoleAdapter(false);
        manageRoleRV.setAdapter(manageRoleAdapter);
        managermapList = roleBean.getManagermapList();
        if (Utils.checkListNotNull(managermapList)) {
            manageRoleAdapter.setNewData(managermapList);
            manageRoleLabel.setVisibility(View.VISIBLE);
            manageRoleRV.setVisibility(View.VISIBLE);
            manageRoleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the same editor as the add row, but with the tapped manager bean
                    // instead of null.
                    RouterUtils.getInstance().gotoEditManageRole(circleId, managermapList.get(position));
                }
            });
        } else {
            manageRoleLabel.setVisibility(View.GONE);
            manageRoleRV.setVisibility(View.GONE);
        }
        // Set only after a non-null result; it reads roleBean on click, so the settings screen
        // gets the latest loaded data.
        navView.getRightIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 进入头衔设置列表
                RouterUtils.getInstance().gotoCircleRoleListOnSet(circleId, roleBean);

            }
        });
    }

    @Override
    public void onNotOkGetRoles(String message) {
        // A failed load ends loading and shows the server message, and the lists keep whatever
        // they showed before.
        showCompleted();
        ToastUtil.showToast(this,message);
    }

    @Override
    protected int getLayoutId() {
        // Shared with RoleListOnSetActivity, which hides the parts it does not use.
        return R.layout.activity_cricle_role_list;
    }

    /**
     * This screen only requests roles, so the remaining user, permission and delete callbacks are
     * empty.
     */
    @Override
    public void onOkGetRoleUsers(BaseResponse<List<RoleUsersBean>> response) {

    }

    @Override
    public void onOkDeleteRoleUser(int position) {

    }

    @Override
    public void onOkroleAddUsers() {

    }

    @Override
    public void onOkGetPermiss(BaseResponse<List<RolePermiss>> response) {

    }

    @Override
    public void onOkCommitRoleInfo(BaseResponse response) {

    }

    @Override
    public void onOkDeleteRole(int position, int type) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onNotOkGetRoleUsers(String message) {

    }

    @Override
    public void onNotOkDeleteRoleUser(String message) {

    }

    @Override
    public void onNotOkroleAddUsers(String message) {

    }

    @Override
    public void onNotOkGetPermiss(String message) {

    }

    @Override
    public void onNotOkCommitRoleInfo(String message) {

    }

    @Override
    public void onNotOkDeleteRole(String message) {

    }


}
