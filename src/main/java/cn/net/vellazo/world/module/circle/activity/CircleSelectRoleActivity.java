/*
 * Shows a member's titles in a circle, either read-only or as an editable list where one title is
 * picked and saved. initViews reads the intent extras, picks the mode and asks the presenter for
 * data. The presenter answers through the onOk/onNotOk callbacks, which store the list and call
 * initData to build the matching adapter. In edit mode the save view calls saveInfo, which submits
 * the selected role ids. On success it posts OnChangeCircleBottomInfoEvent and closes the screen.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CMSettingBean;
import cn.net.vellazo.world.bean.SpecialRoleBean;
import cn.net.vellazo.world.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.world.module.circle.mvp.CSelectRoleContacts;
import cn.net.vellazo.world.module.circle.mvp.CSelectRolePresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.header.NavView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleSelectRoleActivity extends GfanBaseActivity<CSelectRoleContacts.IView, CSelectRolePresenter> implements CSelectRoleContacts.IView {
    RelativeLayout selectRoleLabel;
    RecyclerView rolesRV;
    NavView nav_title;
    TextView saveTV;

    /**
     * Overwritten in initViews from the intent, where the default is false, so the screen is
     * editable unless the caller passes true.
     */
    private boolean isOnlyShow = true;
    /**
     * Both default to 0 when the extra is missing, and saveInfo treats 0 as absent.
     */
    private int circleId, leaguerId;

    private SpecialRolesAdapter specialRolesAdapter;
    private SelectRolesAdapter rolesAdapter;
    /**
     * Holds all roles of the circle and backs the editable adapter, while listSpecialRole holds
     * the member's own titles for the read-only adapter.
     */
    private List<SpecialRoleBean> listBeans;
    private List<SpecialRoleBean> listSpecialRole;

    @Override
    protected CSelectRolePresenter initPresenter() {
        return new CSelectRolePresenter(this);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back is swallowed without calling super, so the screen stays open until
        // the save flow finishes it.
        if (!isOnlyShow) {
            enableSliding = false;
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();

        circleId = getIntent().getIntExtra("circleId", 0);
        leaguerId = getIntent().getIntExtra("leaguerId", 0);
        isOnlyShow = getIntent().getBooleanExtra("isOnlyShow", false);


        // Read-only mode hides save and also loads the cache; edit mode locks sliding and hides
        // the nav's left icon.
        if (isOnlyShow) {
            enableSliding = true;
            saveTV.setVisibility(View.GONE);
            // The cached list arrives in initCacheView, and the network result below also calls
            // initData, so each one that returns non-empty builds a fresh adapter.
            mPresenter.getCache();
        } else {
            enableSliding = false;
            nav_title.getLeftIV().setVisibility(View.GONE);
        }
        TextView labelText = selectRoleLabel.findViewById(R.id.textView);
        if (isOnlyShow) {
            labelText.setText("头衔名称");
            showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("leaguerId", leaguerId);
            // Read-only mode queries by leaguerId, while edit mode below queries by circle id
            // under the key "id".
            mPresenter.getRolesByLeaguerId(params);
        } else {
            labelText.setText("头衔名称(请至少选择一个头衔)");
            showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", circleId);
            mPresenter.getAllRoles(params);
        }

    }


    public void saveInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // Missing ids, or an adapter never built because the role list was empty, close the screen
        // without a request.
        if (leaguerId == 0 || circleId == 0 || rolesAdapter == null) {
            finish();
            return;
        }
        long[] roleIds = rolesAdapter.getFinalIntArray();
        // An empty array means no title is selected: the user gets a toast and stays on the
        // screen.
        if (roleIds.length == 0) {
            ToastUtil.showToast(this, "请至少选择一个头衔！");
            return;
        }
        showDialog();
        // The member id is sent as a one-element int array next to the long array of role ids.
        params.put("leaguerId", new int[]{leaguerId});
        params.put("roleIds", roleIds);
        showLoading();
        mPresenter.commitSelectRoles(params);
    }

    /**
     * Only called after a callback has stored a non-empty list for the current mode.
     */
    private void initData() {
        rolesRV.setLayoutManager(new LinearLayoutManager(this));
        if (isOnlyShow) {
            //只显示已选的角色头衔列表
            specialRolesAdapter = new SpecialRolesAdapter(listSpecialRole, true);
            rolesRV.setAdapter(specialRolesAdapter);
        } else {
            //可修改的头衔选择列表
            rolesAdapter = new SelectRolesAdapter(listBeans, false);
            rolesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CheckBox checkBox = view.findViewById(R.id.checkBox);
                    checkBox.setChecked(!checkBox.isChecked());
                    // Rows laid out are cleared here; off-screen rows are bound again from the
                    // adapter's checks, which keep only this row.
                    unSelectOthers(position);
                }
            });
            rolesRV.setAdapter(rolesAdapter);
        }
    }

    /**
     * 保持只有一条处于选中状态
     *
     * @param position 选中 的 position
     */
    private void unSelectOthers(int position) {
        // Example: with 5 rows and a tap on position 2, rows 0, 1, 3 and 4 are either unchecked
        // directly or, if not laid out, marked changed.
        for (int i = 0; i < rolesAdapter.getItemCount(); i++) {
            if (i != position) {
                // Returns null for rows scrolled out of view; a kept one is bound again on return.
                View child = rolesRV.getLayoutManager().findViewByPosition(i);
                if (child == null) {
                    rolesAdapter.notifyItemChanged(i);
                    continue;
                }
                CheckBox cb = child.findViewById(R.id.checkBox);
                cb.setChecked(false);
            }
        }
    }

    /**
     * A null or empty cache leaves the list unbuilt and shows no empty-state view, unlike
     * onOkGetRolesByLeaguerId.
     */
    @Override
    public void initCacheView(List<SpecialRoleBean> mapListBean) {
        showCompleted();
        listSpecialRole = mapListBean;
        if (listSpecialRole != null && !listSpecialRole.isEmpty()) {
            initData();
        }
    }

    @Override
    public void onOkGetAllRoles(BaseResponse<List<SpecialRoleBean>> listBaseResponse) {
        showCompleted();
        // An empty result in edit mode builds no list and gives no message.
        listBeans = listBaseResponse.getResult();
        if (listBeans != null && !listBeans.isEmpty()) {
            initData();
        }
    }

    @Override
    public void onNotOkGetAllRoles(String message) {
        showCompleted();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onOkGetRolesByLeaguerId(BaseResponse<List<SpecialRoleBean>> listBaseResponse) {
        showCompleted();
        listSpecialRole = listBaseResponse.getResult();
        if (listSpecialRole != null && !listSpecialRole.isEmpty()) {
            // An empty title list shows the empty state and hides save.
            initData();
        } else {
            showNoData("暂无头衔");
            saveTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNotOkGetRolesByLeaguerId(String message) {
        showCompleted();
        showNoData("暂无数据");
        saveTV.setVisibility(View.GONE);
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onOkcommitSelectRoles() {
        dismissDialog();
        ToastUtil.showToast(this, "保存成功！");
        // Posted before finish so that subscribers can refresh the circle's bottom info.
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
        finish();
    }

    @Override
    public void onNotOkcommitSelectRoles(String message) {
        dismissDialog();
        ToastUtil.showToast(this, message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_select_role_activity;
    }

    /**
     * Left empty and only present to satisfy the view interface.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<CMSettingBean.MapListBean> baseResponse) {
    }
}
