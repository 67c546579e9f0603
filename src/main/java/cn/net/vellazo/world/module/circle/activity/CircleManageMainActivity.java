/*
 * Shows one circle's management page, built from a CircleManagerBean passed in the intent, with
 * rows shown or hidden by the user's role, membership and powers. Row clicks route to other pages
 * by circle id. Notification toggling, leaving, disbanding and the member publish count go through
 * the presenter and come back through the view callbacks. The page subscribes to EventBus between
 * onCreate and onDestroy so that pages it opens can update its views, replace its bean or close
 * it. Leaving and disbanding post events of their own before finishing.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.CircleManagerBean;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.eventbus.CMMainEB;
import cn.net.vellazo.world.eventbus.DeleteCircleEB;
import cn.net.vellazo.world.eventbus.NoticeEB;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.eventbus.OnTransCircleSuccessEvent;
import cn.net.vellazo.world.eventbus.SpecialToManageEB;
import cn.net.vellazo.world.eventbus.SpecialUpateBackEB;
import cn.net.vellazo.world.eventbus.UpdateHomeCircleTopEB;
import cn.net.vellazo.world.eventbus.UpdateMyCircleEB;
import cn.net.vellazo.world.module.circle.adapter.CircleMainUserIconAdapter;
import cn.net.vellazo.world.module.circle.dialog.CircleOwerManagerDialog;
import cn.net.vellazo.world.module.circle.listener.OnCircleOwnerManagerListener;
import cn.net.vellazo.world.module.circle.listener.OnDropOutListener;
import cn.net.vellazo.world.module.circle.mvp.CircleManagerMain;
import cn.net.vellazo.world.module.circle.mvp.CircleManagerMainPresenter;
import cn.net.vellazo.world.module.dialog.DropOutCircleDialog;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.widget.glide.GlideUtils;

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
 * description ： 圈子管理主页面（资料、公告、成员、我的名片、消息通知、管理设置、公开圈子申请）
 */
public class CircleManageMainActivity extends GfanBaseActivity<CircleManagerMain.IView, CircleManagerMainPresenter> implements CircleManagerMain.IView, OnDropOutListener, OnCircleOwnerManagerListener {

    /**
     * Assigned by CircleManageMainActivity_ViewBinding.
     */
    ImageView ivIcon;
    TextView tvName;
    TextView tvDesc;
    TextView tvPlacard;
    TextView tvMemberNumber;
    TextView tvMemberNumberTitle;
    RecyclerView tvRecyclerView;
    TextView tvContentNumber;
    RelativeLayout placardRL;
    RelativeLayout manageSettingRL;
    View manageSettingLine;
    RelativeLayout autoReplyRL;
    RelativeLayout mCard;
    Switch notificationSwitch;
    TextView mycardNickNameTV;
    RelativeLayout rlMyContent;
    ImageView baseinfoRightNarrow;
    RelativeLayout rlMyNotification;
    TextView tvNotification;
    ImageView rightNarrow;
    RelativeLayout baseInfoRL;
    RelativeLayout rlPublicApply;
    TextView tvStatusApply;

    /**
     * The page's current data: replaced whole by SpecialUpateBackEB and partly edited by
     * SpecialToManageEB. When it is null, the no-data state is shown.
     */
    private CircleManagerBean mCircleBaseBean;
    /**
     * Copied from the bean in initViews; requests and events use this id.
     */
    private int circleId;
    /**
     * Kept so that initRecyclerView can remove its previous decoration before adding a new one.
     */
    private RecyclerView.ItemDecoration overlapDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.circle_manager_main_activity;
    }

    @Override
    protected CircleManagerMainPresenter initPresenter() {
        return new CircleManagerMainPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // If the extra is missing, the bean stays null and the page shows only the no-data
        // message; handlers that check the bean then do nothing.
        mCircleBaseBean = getIntent().getParcelableExtra("circlemanageBean");
        if (mCircleBaseBean != null) {
            circleId = mCircleBaseBean.getCircleId();
            initContent();
        } else {
            showNoData("暂无数据~");
        }
    }

    private void initContent() {
        // isCircleUser drives the base-info arrow, the auto-reply row, the public-apply row and,
        // in the title bar click, which dialog opens.
        boolean isManager = mCircleBaseBean.isCircleUser();
        // 管理员进资料页可编辑，公告也直接可编辑
        baseinfoRightNarrow.setVisibility(isManager ? View.VISIBLE : View.GONE);
        // The manage-setting row and its divider depend on the power "CL015" being in the power
        // list, independently of isCircleUser; a null list hides them.
        boolean isManagerSetting = false;
        List<CircleBaseBean.PowersBean> powers = mCircleBaseBean.getPowersBeanList();
        if (powers != null) {
            for (CircleBaseBean.PowersBean bean : powers) {
                if ("CL015".equals(bean.getId())) {
                    isManagerSetting = true;
                    break;
                }
            }
        }
        manageSettingRL.setVisibility(isManagerSetting ? View.VISIBLE : View.GONE);
        manageSettingLine.setVisibility(isManagerSetting ? View.VISIBLE : View.GONE);
        autoReplyRL.setVisibility(isManager ? View.VISIBLE : View.GONE);

        // 已加入圈子才有名片、我的内容和消息通知
        boolean joined = mCircleBaseBean.getStatus() == 1;
        mCard.setVisibility(joined ? View.VISIBLE : View.GONE);
        rlMyContent.setVisibility(joined ? View.VISIBLE : View.GONE);
        rlMyNotification.setVisibility(joined ? View.VISIBLE : View.GONE);
        mycardNickNameTV.setText(mCircleBaseBean.getLeaguerName());
        // The switch starts checked only when allowPush is exactly "1"; the label beside it is
        // derived from the switch, not from the bean.
        notificationSwitch.setChecked(TextUtils.equals("1", mCircleBaseBean.getAllowPush()));
        tvNotification.setText(notificationSwitch.isChecked() ? "已开启" : "已关闭");

        // 管理员可以申请成为公开圈子
        if (isManager) {
            rlPublicApply.setVisibility(View.VISIBLE);
            tvStatusApply.setText(getApplyStatusText(mCircleBaseBean.getAuthorizeStatus()));
        } else {
            rlPublicApply.setVisibility(View.GONE);
        }

        setTitle(mCircleBaseBean.getCircleName());
        tvName.setText(mCircleBaseBean.getCircleName());
        tvDesc.setText(mCircleBaseBean.getCircleAbstract());
        tvPlacard.setText(mCircleBaseBean.getNotice());
        tvMemberNumberTitle.setText("圈子成员");
        tvMemberNumber.setText(String.format(getResources().getString(R.string.circle_member_number), mCircleBaseBean.getNumber()));
        GlideUtils.loadCornerImageView(mContext, ivIcon, mCircleBaseBean.getImgUrl(), 2);
        initRecyclerView(mCircleBaseBean.getUsers());
        // The publish count is requested only for members, and the result lands in
        // onGetPublishCountSuccess.
        if (joined) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", circleId);
            mPresenter.getMyPublishCount(params);
        }
        // The listener reads the bean at click time, so after SpecialUpateBackEB replaces the
        // bean, the dialog follows the new role; rerunning initContent sets a fresh listener in
        // place of the old one.
        if (mNavView != null) {
            mNavView.getRightIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCircleBaseBean.isCircleUser()) {
                        new CircleOwerManagerDialog(mContext, CircleManageMainActivity.this).show();
                    } else {
                        new DropOutCircleDialog(mContext, CircleManageMainActivity.this).show();
                    }
                }
            });
        }
    }

    /**
     * 公开圈子申请状态："0" 审核中 "1" 已通过 "2" 未通过，其余为未申请
     */
    private static String getApplyStatusText(String status) {
        if ("0".equals(status)) {
            return "审核中";
        } else if ("1".equals(status)) {
            return "已通过";
        } else if ("2".equals(status)) {
            return "未通过";
        }
        return "";
    }

    private void initRecyclerView(List<CircleBaseBean.UsersBean> list) {
        // A null user list leaves the avatar row as it was.
        if (list == null) {
            return;
        }
        // 只显示前 5 个头像
        List<CircleBaseBean.UsersBean> temp = new ArrayList<>(list.subList(0, Math.min(5, list.size())));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tvRecyclerView.setLayoutManager(linearLayoutManager);
        CircleMainUserIconAdapter memberUserAdapter = new CircleMainUserIconAdapter(R.layout.item_circle_main_user_list, temp);
        memberUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any avatar opens the full member list, whichever position was tapped.
                clickCircleMember();
            }
        });
        tvRecyclerView.setAdapter(memberUserAdapter);
        // 头像之间重叠显示
        final int offset = ScreenTools.dip2px(this, 6.0F);
        // initContent can run more than once, and RecyclerView adds up the offsets of every
        // decoration; without this removal, a second run would pull each avatar left by 12dp
        // instead of 6dp.
        if (overlapDecoration != null) tvRecyclerView.removeItemDecoration(overlapDecoration);
        tvRecyclerView.addItemDecoration(overlapDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item except position 0 gets a negative left offset, so each avatar overlaps
                // the previous one by 6dp in pixels.
                if (parent.getChildAdapterPosition(view) != 0) outRect.left = -offset;
            }
        });
    }

    public void clickDesc() {
        if (mCircleBaseBean != null) {
            RouterUtils.getInstance().circleEditBaseInfo(circleId, mCircleBaseBean.isCircleUser(), 0);
        }
    }

    public void clickTopPlacard() {
        if (mCircleBaseBean == null) return;
        // 圈主进去直接是编辑状态
        RouterUtils.getInstance().circleNotice(circleId, mCircleBaseBean.isCircleUser() ? "0" : "-1");
    }

    public void clickManagerSetting() {
        if (mCircleBaseBean != null) {
            RouterUtils.getInstance().gotoCircleManageSet(circleId, mCircleBaseBean.getTopicModuleId());
        }
    }

    public void clickAutoReply() {
        ARouter.getInstance().build(ARouterConstants.AUTO_REPLY_MAIN).withInt("circleId", circleId).navigation();
    }

    public void clickMyCard() {
        if (mCircleBaseBean != null) {
            ARouter.getInstance().build(ARouterConstants.GFAN_PERSONALIZE).withParcelable("circleBaseBean", mCircleBaseBean).navigation();
        }
    }

    /**
     * 开关消息通知；失败时开关退回原状态
     */
    public void clickMessageNotification() {
        // Sends the switch's current checked state as the wanted value, "1" for on and "0" for
        // off; the label changes only once onSuccessChangeStatus confirms.
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        params.put("allowPush", notificationSwitch.isChecked() ? "1" : "0");
        mPresenter.changeStatus(params);
    }

    public void clickMyContent() {
        if (mCircleBaseBean != null) {
            RouterUtils.getInstance().circleMyContext(mCircleBaseBean);
        }
    }

    public void publicCircleApply() {
        if (mCircleBaseBean == null) return;
        String status = mCircleBaseBean.getAuthorizeStatus();
        // These are the three codes that getApplyStatusText names; they open the status page with
        // the authorize id as feedbackId, while any other value, including null, opens the apply
        // form.
        if ("0".equals(status) || "1".equals(status) || "2".equals(status)) {
            ARouter.getInstance().build(ARouterConstants.GFAN_PUBLIC_CIRCLE_APPLY_STATUS)
                    .withInt("circleId", circleId)
                    .withInt("feedbackId", mCircleBaseBean.getAuthorizeId())
                    .withString("status", status)
                    .navigation();
        } else {
            ARouter.getInstance().build(ARouterConstants.GFAN_PUBLIC_CIRCLE_APPLY).withInt("circleId", circleId).navigation();
        }
    }

    public void clickCircleMember() {
        RouterUtils.getInstance().launchNimUserList(circleId);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
    }

    @Override
    public void onSuccessChangeStatus() {
        // The label follows the confirmed switch state, then OnChangeCircleTopInfoEvent is posted.
        tvNotification.setText(notificationSwitch.isChecked() ? "已开启" : "已关闭");
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
    }

    @Override
    public void onFailureChangeStatus(String message) {
        // Inverts the switch back to its state before the click, since the request failed.
        notificationSwitch.setChecked(!notificationSwitch.isChecked());
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onError(String message, boolean showToast) {
        super.onError(message, showToast);
        // Also closes a progress dialog left open by a leave request, after the base class handles
        // the error.
        dismissDialog();
    }

    @Override
    public void onDropOutClick() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", circleId);
        // The dialog is opened right after the request starts, and both leave results close it.
        mPresenter.dropOutCircle(maps);
        showDialog();
    }

    @Override
    public void onDropOutCircleSuccess() {
        dismissDialog();
        // Records the leave through AnalysysManager with the circle name and the id as a string,
        // then posts three events before closing.
        AnalysysManager.trackommunityStatus(mCircleBaseBean.getCircleName(), String.valueOf(circleId), false);
        ToastUtil.showToast(this, "成功退出");
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new UpdateMyCircleEB());
        EventBus.getDefault().post(new UpdateHomeCircleTopEB());
        finish();
    }

    @Override
    public void onDropOutCircleFailure() {
        dismissDialog();
        ToastUtil.showToast(this, "退出失败");
    }

    @Override
    public void onGetPublishCountSuccess(int number) {
        tvContentNumber.setText(String.valueOf(number));
    }

    @Override
    public void onGetPublishCountFailure(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onDisbandClick() {
        new PositiveNegativeDialog(this, R.style.dialog, "确认要把圈子解散吗？解散后所有圈子内的内容将不会被删除，该操作无法撤回，确认解散吗？", new PositiveNegativeDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // The delete request is sent only on confirm; the dialog is dismissed on either
                // choice.
                if (confirm) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", circleId);
                    mPresenter.deleteCircle(map);
                }
                dialog.dismiss();
            }
        }).setTitle("解散圈子").show();
    }

    @Override
    public void onTransferClick() {
        RouterUtils.getInstance().transCircle(circleId);
    }

    @Override
    public void onOkDeleteCircle() {
        // Carries the deleted circle's id in DeleteCircleEB before the page closes.
        EventBus.getDefault().post(new DeleteCircleEB(circleId));
        finish();
    }

    @Override
    public void onNotOkDeleteCircle(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * Disband success needs no work here, because disbanding goes through deleteCircle and
     * onOkDeleteCircle; transfer success likewise relies on OnTransCircleSuccessEvent to close the
     * page.
     */
    @Override
    public void onSuccessDisband() {
    }

    @Override
    public void onFailureDisband(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onSuccessTransfer() {
    }

    @Override
    public void onFailureTransfer(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate; the matching unregister in onDestroy stops the bus from
        // delivering to a destroyed page.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CMMainEB mainEB) {
        if (mainEB != null) {
            Map<String, String> params = mainEB.getMap();
            tvName.setText(params.get("circleName"));
            tvDesc.setText(params.get("circleAbstract"));
            setTitle(params.get("circleName"));
            if (!TextUtils.isEmpty(params.get("circleLogo")))
                GlideUtils.loadCornerImageView(mContext, ivIcon, params.get("circleLogo"), 2);
        }
    }

    // 通知公告更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEB event) {
        if (tvPlacard != null && event != null) {
            tvPlacard.setText(event.getNotice());
        }
    }

    // 更新名片昵称和头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialToManageEB event) {
        if (mCircleBaseBean != null && event != null) {
            // Updates the bean as well as the view, so a later clickMyCard passes the new nickname
            // and image onward.
            mCircleBaseBean.setLeaguerName(event.getNickName());
            mCircleBaseBean.setLeaguerNameUrl(event.getLeagueImage());
            if (mycardNickNameTV != null) {
                mycardNickNameTV.setText(event.getNickName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialUpateBackEB event) {
        // Replaces the bean whole and reruns initContent, which re-requests the publish count and
        // rebuilds the avatar row; a null bean switches to the no-data view.
        mCircleBaseBean = event.getBean();
        if (mCircleBaseBean != null) {
            initContent();
        } else {
            showNoData("暂无数据~");
        }
    }

    // 移交圈子成功，关闭自己
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnTransCircleSuccessEvent event) {
        // Compares ids, so a transfer of some other circle leaves this page open.
        if (this.circleId == event.circleId) {
            finish();
        }
    }
}
