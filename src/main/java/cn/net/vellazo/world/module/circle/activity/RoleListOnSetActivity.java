/*
 * Shows the same two title groups as RoleListActivity, but every row can be deleted, and the data
 * comes from a RoleBean passed in the intent instead of a server load. initViews injects circleId,
 * reads the "roleBean" extra, hides the nav icon and the add row, then calls initView to fill both
 * lists. A child click on a row opens a confirmation dialog. If the user confirms on the
 * rightMinus view, the row's role id goes to CircleRolePresenter.deleteRole with type 1 for join
 * titles or 2 for manager titles. onOkDeleteRole uses that type to remove the row and posts
 * OnChangeCircleBottomInfoEvent, and onNotOkDeleteRole shows the error.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.bean.RolePermiss;
import cn.net.vellazo.world.bean.RoleUsersBean;
import cn.net.vellazo.world.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.world.module.circle.adapter.CircleManageRoleAdapter;
import cn.net.vellazo.world.module.circle.adapter.IntoCircleRoleAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleRoleContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleRolePresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.widget.header.CircleGroupTitle;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoleListOnSetActivity extends GfanBaseActivity<CircleRoleContacts.IView, CircleRolePresenter> implements CircleRoleContacts.IView {

    @BindView(R.id.nav_title)
    NavView navView;
    @BindView(R.id.addRoleCLI)
    CommonListItem addRoleCLI;
    @BindView(R.id.joinCircleRoleRV)
    RecyclerView joinCircleRoleRV;
    @BindView(R.id.manageRoleRV)
    RecyclerView manageRoleRV;
    @BindView(R.id.joinCircleRoleLabel)
    CircleGroupTitle joinCircleRoleLabel;
    @BindView(R.id.manageRoleLabel)
    CircleGroupTitle manageRoleLabel;
    /**
     * Comes only from the intent, and nothing on this screen reloads it.
     */
    private RoleBean roleBean;
    /**
     * Delete requests look up the role id by the clicked position in these lists.
     */
    private List<RoleBean.ManagermapListBean> managermapList;
    private IntoCircleRoleAdapter intoCircleRoleAdapter;
    private CircleManageRoleAdapter manageRoleAdapter;
    private List<RoleBean.CircleJoinmapListBean> circleJoinmapList;

    @Autowired
    int circleId;

    @Override
    protected CircleRolePresenter initPresenter() {
        return new CircleRolePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Null when the extra is absent; initView then leaves both lists without adapters.
        roleBean = getIntent().getParcelableExtra("roleBean");
        // This screen only deletes titles, so the settings icon and the add row are hidden.
        navView.getRightIV().setVisibility(View.GONE);
        joinCircleRoleRV.setNestedScrollingEnabled(false);
        manageRoleRV.setNestedScrollingEnabled(false);
        addRoleCLI.setVisibility(View.GONE);

        // The lists are filled only once here, so after that only deletions change them.
        initView();

    }

    private void initView() {
        showCompleted();

        if (roleBean == null) {

            return;
        }
        // 加入圈子头衔
        joinCircleRoleRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The true flag is the difference from RoleListActivity, which passes false to the same
        // adapter.
        intoCircleRoleAdapter = new IntoCircleRoleAdapter(true);
        joinCircleRoleRV.setAdapter(intoCircleRoleAdapter);
        circleJoinmapList = roleBean.getCircleJoinmapList();
        if (Utils.checkListNotNull(circleJoinmapList)) {
            intoCircleRoleAdapter.setNewData(circleJoinmapList);
            joinCircleRoleLabel.setVisibility(View.VISIBLE);
            joinCircleRoleRV.setVisibility(View.VISIBLE);
            // Child clicks come from views inside a row, not from the row itself; the dialog's
            // handler checks which view it was.
            intoCircleRoleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    new PositiveNegativeDialog(RoleListOnSetActivity.this, R.style.dialog, "确认要删除此头衔吗？\n",
                            new PositiveNegativeDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {

                                    // Both conditions must hold: cancelling, or confirming after
                                    // clicking some other child view, only closes the dialog.
                                    if (confirm && view.getId() == R.id.rightMinus) {
                                        showDialog();
                                        HashMap<String, Object> map = new HashMap<>();
                                        // Uses the position captured at click time; for example,
                                        // confirming on the third join title sends {"roleId": id
                                        // of item 2} with type 1.
                                        map.put("roleId", circleJoinmapList.get(position).getId());
                                        // The type travels through the presenter to
                                        // onOkDeleteRole, which uses it to choose the adapter to
                                        // update.
                                        mPresenter.deleteRole(position,map,1);
                                    }

                                    // Runs whether or not a delete was sent, so every outcome
                                    // closes the dialog.
                                    dialog.dismiss();

                                }
                            }).setTitle("删除头衔").show();
                }
            });
        } else {
            joinCircleRoleLabel.setVisibility(View.GONE);
            joinCircleRoleRV.setVisibility(View.GONE);
        }

        // 管理者头衔
        manageRoleRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        manageRoleAdapter = new CircleManageRoleAdapter(true);
        manageRoleRV.setAdapter(manageRoleAdapter);
        managermapList = roleBean.getManagermapList();
        if (Utils.checkListNotNull(managermapList)) {
            manageRoleAdapter.setNewData(managermapList);
            manageRoleLabel.setVisibility(View.VISIBLE);
            manageRoleRV.setVisibility(View.VISIBLE);
            manageRoleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    new PositiveNegativeDialog(RoleListOnSetActivity.this, R.style.dialog, "确认要删除此头衔吗？\n",
                            new PositiveNegativeDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {

                                    if (confirm && view.getId() == R.id.rightMinus) {
                                        showDialog();
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("roleId", managermapList.get(position).getId());
                                        // Type 2 makes onOkDeleteRole remove the row from the
                                        // manager adapter.
                                        mPresenter.deleteRole(position,map,2);
                                    }

                                    dialog.dismiss();

                                }
                            }).setTitle("删除头衔").show();

                }

            });
        } else {
            manageRoleLabel.setVisibility(View.GONE);
            manageRoleRV.setVisibility(View.GONE);
        }
    }

    /**
     * This screen's code never calls getRoles, so both roles callbacks are empty.
     */
    @Override
    public void onNotOkGetRoles(String message) {

    }

    @Override
    protected int getLayoutId() {
        // Same layout as RoleListActivity, which is why the add row exists here and must be
        // hidden.
        return R.layout.activity_cricle_role_list;
    }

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
    public void onOkGetRoles(BaseResponse<RoleBean> response) {

    }

    @Override
    public void onOkGetPermiss(BaseResponse<List<RolePermiss>> response) {

    }

    @Override
    public void onOkCommitRoleInfo(BaseResponse response) {

    }

    /**
     * Type 1 removes from the join list and type 2 from the manager list. Any other value removes
     * nothing, but the event is still posted. The null checks cover a missing roleBean, where no
     * adapters were built.
     */
    @Override
    public void onOkDeleteRole(int position, int type) {
        dismissDialog();
        if (type==1){

            if (intoCircleRoleAdapter!=null){
                intoCircleRoleAdapter.remove(position);
                // Removing the last row hides only the label; the empty RecyclerView keeps its
                // visibility.
                if (intoCircleRoleAdapter.getData().size()<=0){
                    joinCircleRoleLabel.setVisibility(View.GONE);
                }
            }
        }
        if (type==2){
            if (manageRoleAdapter!=null){
                manageRoleAdapter.remove(position);
                if (manageRoleAdapter.getData().size()<=0){
                    manageRoleLabel.setVisibility(View.GONE);
                }
            }
        }
        // Posted after every successful delete, whatever the type, so subscribers elsewhere can
        // refresh.
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());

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
        // Closes the progress dialog opened before the request; the rows stay as they were.
        dismissDialog();
        ToastUtil.showToast(this,message);

    }


}
