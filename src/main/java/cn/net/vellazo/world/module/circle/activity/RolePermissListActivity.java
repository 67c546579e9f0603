/*
 * Shows the permission list of one manager title in a CircleManageRolePermissAdapter, which is
 * built with the editable extra. roleId decides the source: 0 requests every permission of the
 * circle, and any other id requests all titles of the circle and keeps the powers of the matching
 * manager title. Both responses end as PowersBean lists, so one adapter serves both. In editable
 * mode the save button posts the checked ids in UpdateRolepermissEB and closes, with no server
 * call from this screen.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.bean.RolePermiss;
import cn.net.vellazo.world.bean.RoleUsersBean;
import cn.net.vellazo.world.eventbus.UpdateRolepermissEB;
import cn.net.vellazo.world.module.circle.adapter.CircleManageRolePermissAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleRoleContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleRolePresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.header.NavView;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理者头衔的权限列表（路由参数 roleId、editable、circleId）：已有头衔按圈子头衔列表中该头衔的权限勾选，
 * 新头衔（roleId 为 0）列出全部权限；可编辑时保存把勾选的权限 id 用 UpdateRolepermissEB 交回编辑页
 */
public class RolePermissListActivity extends GfanBaseActivity<CircleRoleContacts.IView, CircleRolePresenter> implements CircleRoleContacts.IView {

    private RecyclerView permissRV;
    private CircleManageRolePermissAdapter mAdapter;

    /**
     * Read once from the intent; the defaults are 0, false and 0.
     */
    private int roleId;
    private boolean editable;
    private int circleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_role_permiss_list;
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
        roleId = getIntent().getIntExtra("roleId", 0);
        editable = getIntent().getBooleanExtra("editable", false);
        circleId = getIntent().getIntExtra("circleId", 0);
        setTitle("头衔权限");
        permissRV = findViewById(R.id.permissRV);
        permissRV.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CircleManageRolePermissAdapter(editable);
        permissRV.setAdapter(mAdapter);
        // Without editable, no save button is shown and nothing is posted back.
        if (mNavView != null && editable) {
            mNavView.getRightTv().setText("保存");
            mNavView.getRightTv().setVisibility(View.VISIBLE);
            mNavView.setListener(new NavView.Listener() {
                @Override
                public void onLeftClick(View view) {
                    finish();
                }

                @Override
                public void onRightClick(View view) {
                    // getFinalStrIdArr reads the checked ids from the adapter at the moment of the
                    // tap. RoleActivity stores them until its own save.
                    EventBus.getDefault().post(new UpdateRolepermissEB(mAdapter.getFinalStrIdArr()));
                    finish();
                }
            });
        }
        getData();
    }

    @Override
    public void getData() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // A new title has no stored powers yet, so the full permission list of the circle is
        // loaded instead.
        if (roleId == 0) {
            params.put("circleId", circleId);
            mPresenter.getAllPermiss(params);
        } else {
            // The titles request is keyed by the circle id under "id". The title itself is then
            // picked out locally by roleId.
            params.put("id", circleId);
            mPresenter.getRoles(params);
        }
    }

    @Override
    public void onOkGetRoles(BaseResponse<RoleBean> response) {
        showCompleted();
        RoleBean bean = response.getResult();
        // Only manager titles are searched, and the first one whose id equals roleId supplies the
        // list. Example: roleId 7 with managers of ids 3 and 7 shows the powers of the second
        // manager.
        if (bean != null && bean.getManagermapList() != null) {
            for (RoleBean.ManagermapListBean role : bean.getManagermapList()) {
                if (role.getId() == roleId) {
                    mAdapter.setNewData(role.getPowers());
                    return;
                }
            }
        }
        // Reached when the result, its manager list or a matching id is missing.
        showNoData("暂无权限");
    }

    @Override
    public void onNotOkGetRoles(String msg) {
        showCompleted();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkGetPermiss(BaseResponse<List<RolePermiss>> response) {
        showCompleted();
        // Each RolePermiss is copied into a PowersBean with only id and name set, so the adapter
        // gets the same type as from getRoles. A null result shows an empty list.
        List<RoleBean.ManagermapListBean.PowersBean> powers = new ArrayList<>();
        if (response.getResult() != null) {
            for (RolePermiss permiss : response.getResult()) {
                RoleBean.ManagermapListBean.PowersBean power = new RoleBean.ManagermapListBean.PowersBean();
                power.setId(permiss.getId());
                power.setPowerName(permiss.getPowerName());
                powers.add(power);
            }
        }
        mAdapter.setNewData(powers);
    }

    @Override
    public void onNotOkGetPermiss(String msg) {
        showCompleted();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onError(String message, boolean showToast) {
        // Both requests on this screen start with showLoading, so only that state needs clearing.
        showCompleted();
        super.onError(message, showToast);
    }

    /**
     * Required by CircleRoleContacts.IView. This screen only calls getAllPermiss and getRoles, so
     * these stay empty.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<List<RolePermiss>> data) {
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
    public void onOkGetRoleUsers(BaseResponse<List<RoleUsersBean>> response) {
    }

    @Override
    public void onNotOkGetRoleUsers(String msg) {
    }

    @Override
    public void onOkDeleteRoleUser(int position) {
    }

    @Override
    public void onNotOkDeleteRoleUser(String msg) {
    }

    @Override
    public void onOkCommitRoleInfo(BaseResponse response) {
    }

    @Override
    public void onNotOkCommitRoleInfo(String msg) {
    }
}
