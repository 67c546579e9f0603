/*
 * Edits one circle title: it reads the title from the intent, lists the title's members, lets
 * members be removed, and saves the name plus any changed permission ids in one commit. The name
 * and the permissions are edited on separate routed screens that report back through
 * UpdateRolenameEB and UpdateRolepermissEB, so the activity stays registered on EventBus for its
 * whole lifetime. Each presenter request starts with showLoading or showDialog, and each callback
 * clears the matching indicator. A successful save posts OnChangeCircleBottomInfoEvent and closes
 * the screen.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.bean.RolePermiss;
import cn.net.vellazo.world.bean.RoleUsersBean;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.world.eventbus.UpdateRolenameEB;
import cn.net.vellazo.world.eventbus.UpdateRolepermissEB;
import cn.net.vellazo.world.module.circle.adapter.CircleRoleUsersAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleRoleContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleRolePresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑圈子头衔：头衔名称、（管理者头衔的）权限和拥有该头衔的成员。extra "managerRole" 为管理者头衔，
 * "circleJoinRole" 为入圈头衔，两者都没有时为新建管理者头衔
 */
public class RoleActivity extends GfanBaseActivity<CircleRoleContacts.IView, CircleRolePresenter> implements CircleRoleContacts.IView {

    private CommonListItem roleNameCLI;
    private CommonListItem permissCLI;
    private RecyclerView roleUsersRV;
    private CircleRoleUsersAdapter mUsersAdapter;

    /**
     * circleId and roleId come from the intent. roleId stays 0 when no title extra is passed,
     * which marks a new title for the title text, for getData and for the id that save sends.
     */
    private int circleId;
    private int roleId;
    private String roleName;
    /**
     * True unless a circleJoinRole extra is present, so a new title with no extras counts as a
     * manager title and shows the permission row.
     */
    private boolean isManagerRole;
    /**
     * 勾选的权限 id；null 表示未改动
     */
    private String[] powerIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_edit_role;
    }

    @Override
    protected CircleRolePresenter initPresenter() {
        return new CircleRolePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        circleId = getIntent().getIntExtra("circleId", 0);
        RoleBean.ManagermapListBean managerRole = getIntent().getParcelableExtra("managerRole");
        RoleBean.CircleJoinmapListBean joinRole = getIntent().getParcelableExtra("circleJoinRole");
        isManagerRole = joinRole == null;
        // managerRole is checked first. If both extras are present, the id and name come from the
        // manager title while isManagerRole is still false.
        if (managerRole != null) {
            roleId = managerRole.getId();
            roleName = managerRole.getRoleName();
        } else if (joinRole != null) {
            roleId = joinRole.getId();
            roleName = joinRole.getRoleName();
        }
        setTitle(roleId == 0 ? "添加头衔" : "编辑头衔");
        roleNameCLI = findViewById(R.id.roleNameCLI);
        permissCLI = findViewById(R.id.permissCLI);
        roleUsersRV = findViewById(R.id.roleUsersRV);
        roleNameCLI.updateLeftCenterText("头衔名称");
        roleNameCLI.updateRightText(roleName);
        roleNameCLI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty string instead of null for a new title. The edited name comes
                // back through the UpdateRolenameEB handler, not as an activity result.
                ARouter.getInstance().build(ARouterConstants.GFAN_EDIT_ROLE_NAME).withString("roleName", roleName == null ? "" : roleName).navigation();
            }
        });
        permissCLI.updateLeftCenterText("头衔权限");
        permissCLI.setVisibility(isManagerRole ? View.VISIBLE : View.GONE);
        permissCLI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current roleId. For a new title (0), the permission screen therefore
                // lists every permission of the circle instead of this title's powers.
                ARouter.getInstance().build(ARouterConstants.GFAN_CIRCLE_ROLE_PERMISS_LIST)
                        .withInt("roleId", roleId).withBoolean("editable", true).withInt("circleId", circleId).navigation();
            }
        });
        // The adapter gets the name as it is at this moment. A later rename through
        // UpdateRolenameEB updates only the name row, not this argument.
        mUsersAdapter = new CircleRoleUsersAdapter(this, roleName);
        mUsersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RoleUsersBean user = mUsersAdapter.getItem(position);
                HashMap<String, Object> params = new HashMap<>();
                params.put("roleId", roleId);
                params.put("leaguerId", user.getId());
                // The row position goes to the presenter and comes back in onOkDeleteRoleUser,
                // which removes that same row. leaguerId is the member's id from the bean.
                showDialog();
                mPresenter.deleteRoleUser(position, params);
            }
        });
        roleUsersRV.setLayoutManager(new LinearLayoutManager(this));
        roleUsersRV.setNestedScrollingEnabled(false);
        roleUsersRV.setAdapter(mUsersAdapter);
        // Save and back are wired only when the base class supplied a nav bar.
        if (mNavView != null) {
            mNavView.getRightTv().setText("保存");
            mNavView.getRightTv().setVisibility(View.VISIBLE);
            mNavView.setListener(new NavView.Listener() {
                @Override
                public void onLeftClick(View view) {
                    finish();
                }

                @Override
                public void onRightClick(View view) {
                    save();
                }
            });
        }
        getData();
    }

    @Override
    public void getData() {
        // A new title has no members yet, so nothing is requested.
        if (roleId == 0) {
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("roleId", roleId);
        mPresenter.getRoleUsers(params);
    }

    private void save() {
        // TextUtils.isEmpty covers both null (a new title that was never named) and "". A name
        // made only of spaces still passes.
        if (TextUtils.isEmpty(roleName)) {
            ToastUtil.showToast(this, "请输入头衔名称");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        // id is 0 for a new title.
        params.put("id", roleId);
        params.put("roleName", roleName);
        // powerIds stays null until the permission screen posts UpdateRolepermissEB, so an
        // unchanged permission set sends no powerIds key at all. An empty array, with everything
        // unchecked, is still sent.
        if (powerIds != null) {
            params.put("powerIds", powerIds);
        }
        showDialog();
        mPresenter.commitRoleInfo(params);
    }

    @Override
    public void onOkGetRoleUsers(BaseResponse<List<RoleUsersBean>> response) {
        showCompleted();
        List<RoleUsersBean> users = response.getResult();
        // A null result becomes an empty list, so the adapter never holds null.
        mUsersAdapter.setNewData(users == null ? new ArrayList<RoleUsersBean>() : users);
    }

    @Override
    public void onNotOkGetRoleUsers(String msg) {
        showCompleted();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkDeleteRoleUser(int position) {
        dismissDialog();
        mUsersAdapter.remove(position);
    }

    @Override
    public void onNotOkDeleteRoleUser(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkCommitRoleInfo(BaseResponse response) {
        dismissDialog();
        ToastUtil.showToast(this, "保存成功");
        // Posted before finish so that subscribers learn of the saved change.
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
        finish();
    }

    @Override
    public void onNotOkCommitRoleInfo(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onError(String message, boolean showToast) {
        // A failed request may have started either the loading state (getRoleUsers) or the dialog
        // (delete and commit), so both are cleared before the base handling.
        showCompleted();
        dismissDialog();
        super.onError(message, showToast);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateRolenameEB eb) {
        roleName = eb.roleName;
        roleNameCLI.updateRightText(roleName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateRolepermissEB eb) {
        // Only stored here; the ids reach the server when save runs.
        powerIds = eb.getPowerIds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bound the time during which the two
        // @Subscribe handlers can receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The remaining callbacks are required by CircleRoleContacts.IView. This screen issues only
     * getRoleUsers, deleteRoleUser and commitRoleInfo, so these stay empty.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<List<RolePermiss>> data) {
    }

    @Override
    public void onOkGetRoles(BaseResponse<RoleBean> response) {
    }

    @Override
    public void onNotOkGetRoles(String msg) {
    }

    @Override
    public void onOkDeleteRole(int position, int adapterType) {
    }

    @Override
    public void onNotOkDeleteRole(String msg) {
    }

    @Override
    public void onOkroleAddUsers() {
    }

    @Override
    public void onNotOkroleAddUsers(String msg) {
    }

    @Override
    public void onOkGetPermiss(BaseResponse<List<RolePermiss>> response) {
    }

    @Override
    public void onNotOkGetPermiss(String msg) {
    }
}
