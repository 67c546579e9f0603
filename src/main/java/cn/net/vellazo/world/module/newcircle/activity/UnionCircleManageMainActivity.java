/*
 * Shows a management page for a union circle, built from a CircleManagerBean passed in the intent,
 * with header, notice, the circle owner's WeChat, a row of overlapping member avatars and the
 * user's publish count. initContent fills these views and picks which rows show from the bean's
 * role flag, status and powers. It runs at start and again whenever a SpecialUpateBackEB brings a
 * new bean. The presenter handles the publish count, leaving the circle and deleting it, and its
 * callbacks show toasts, post EventBus refresh events and may finish the page. Other screens reach
 * this page through EventBus subscriptions, which exist from onCreate to onDestroy.
 */
package cn.net.vellazo.world.module.newcircle.activity;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.CircleManagerBean;
import cn.net.vellazo.world.eventbus.AddUnionEvent;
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
import cn.net.vellazo.world.module.circle.listener.OnCircleOwnerManagerListener;
import cn.net.vellazo.world.module.circle.listener.OnDropOutListener;
import cn.net.vellazo.world.module.circle.mvp.CircleManagerMain;
import cn.net.vellazo.world.module.circle.mvp.CircleManagerMainPresenter;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ： 公会管理主页面
 */
public class UnionCircleManageMainActivity extends GfanBaseActivity<CircleManagerMain.IView, CircleManagerMainPresenter> implements CircleManagerMain.IView, OnDropOutListener, OnCircleOwnerManagerListener {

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
    RelativeLayout rlMyContent;
    RelativeLayout manageSettingIV;
    ImageView baseinfoRightNarrow;
    TextView masterWechatTv;
    Button logoutUnionBtn;
    /**
     * Bean currently shown: replaced by SpecialUpateBackEB, edited in place by SpecialToManageEB,
     * and null when neither the intent nor an event supplied one.
     */
    private CircleManagerBean mCircleBaseBean;
    /**
     * Copied from the bean in initViews and on refresh, and compared against
     * OnTransCircleSuccessEvent, so it stays 0 when the intent carries no bean.
     */
    private int circleId;
    /**
     * Kept so the next initRecyclerView call can remove the old decoration before adding a new
     * one.
     */
    private RecyclerView.ItemDecoration avatarDecoration;
    /**
     * Powers read from the bean in initContent; only used to decide whether the management setting
     * row and its divider show.
     */
    List<CircleBaseBean.PowersBean> powersBeansList;

    @Override
    protected int getLayoutId() {
        return R.layout.union_manager_activity;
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
        // 获取圈子信息
        mCircleBaseBean = this.getIntent().getParcelableExtra("circlemanageBean");
        if (mCircleBaseBean != null) {
            circleId = mCircleBaseBean.getCircleId();
            initContent();
        } else {
            showNoData("暂无数据~");
        }
        // Runs whether or not content loaded, so the button always takes its selected-state look.
        logoutUnionBtn.setSelected(true);
    }

    /**
     * 按公会样式显示：隐藏管理设置，成员标题改为公会成员
     */
    private void isUnion() {
        manageSettingRL.setVisibility(View.GONE);
        tvMemberNumberTitle.setText("公会成员");
    }

    /**
     * Requires a non-null mCircleBaseBean. It sets both the shown and hidden branch of each
     * toggled view, so running it again on a new bean leaves no stale visibility. isUnion runs
     * last and hides manageSettingRL again, so that row ends up gone even when CL015 was found,
     * while manageSettingLine keeps the result of the check.
     */
    private void initContent() {
        // Uses the same helper as onClickCopyWechat, so the shown text and the copied text come
        // from the same call.
        masterWechatTv.setText(Utils.isEmptyStr(mCircleBaseBean.getMaster_wechat()));
        if (mCircleBaseBean.isCircleUser()) {
            placardRL.setVisibility(View.VISIBLE);
            baseinfoRightNarrow.setVisibility(View.VISIBLE);
        } else {
            placardRL.setVisibility(View.GONE);
            baseinfoRightNarrow.setVisibility(View.GONE);
        }
        //判断是否有设置权限
        powersBeansList = mCircleBaseBean.getPowersBeanList();
        boolean isManagerSetting = false;
        // The loop stops at the first power whose id equals CL015; a null or empty list leaves the
        // flag false and the row hidden below.
        if (powersBeansList != null && !powersBeansList.isEmpty()) {
            for (CircleBaseBean.PowersBean bean : powersBeansList) {
                if ("CL015".equals(bean.getId())) {
                    isManagerSetting = true;
                    manageSettingRL.setVisibility(View.VISIBLE);
                    manageSettingLine.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        if (!isManagerSetting) {
            manageSettingRL.setVisibility(View.GONE);
            manageSettingLine.setVisibility(View.GONE);
        }
        //判断自己是否在此圈子
        if (mCircleBaseBean.getStatus() == 1) {
            manageSettingIV = findViewById(R.id.manageSettingIV);
            if (mCircleBaseBean.isCircleUser()) {
                //如果是管理员
                logoutUnionBtn.setVisibility(View.GONE);
            } else {
                logoutUnionBtn.setVisibility(View.VISIBLE);
            }
        } else {
            rlMyContent.setVisibility(View.GONE);
        }
        setTitle(mCircleBaseBean.getCircleName());
        tvName.setText(mCircleBaseBean.getCircleName());
        tvDesc.setText(mCircleBaseBean.getCircleAbstract());
        tvPlacard.setText(mCircleBaseBean.getNotice());

        // The count comes from getNumber, not from the list size, so trimming the avatar list to
        // five does not change the shown member number.
        if (mCircleBaseBean.getUsers() != null) {
            tvMemberNumber.setText(String.format(getResources().getString(R.string.circle_member_number), mCircleBaseBean.getNumber()));
        }
        GlideUtils.loadCornerImageView(mContext, ivIcon, mCircleBaseBean.getImgUrl(), 2);
        initRecyclerView(mCircleBaseBean.getUsers());
        // The result arrives later in onGetPublishCountSuccess or onGetPublishCountFailure.
        getContentNumber(mCircleBaseBean.getCircleId());
        isUnion();
    }

    private void getContentNumber(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        mPresenter.getMyPublishCount(params);
    }

    /**
     * A null list returns early, so any adapter and decoration set by an earlier call stay in
     * place.
     */
    private void initRecyclerView(List<CircleBaseBean.UsersBean> list) {
        if (list == null) {
            return;
        }
        // The list passed in is itself cut down: with 8 users, entries 0 to 4 are copied to temp,
        // the list is cleared and refilled, and 5 remain.
        if (list.size() > 5) {
            //只拿5个头像
            List<CircleBaseBean.UsersBean> temp = new ArrayList<>();
            temp.add(list.get(0));
            temp.add(list.get(1));
            temp.add(list.get(2));
            temp.add(list.get(3));
            temp.add(list.get(4));
            list.clear();
            list.addAll(temp);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tvRecyclerView.setLayoutManager(linearLayoutManager);

        CircleMainUserIconAdapter memberUserAdapter = new CircleMainUserIconAdapter(R.layout.item_circle_main_user_list, list);
        // Any avatar tap ignores the position and opens the whole member list for the circle.
        memberUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.getInstance().launchNimUserList(mCircleBaseBean.getCircleId());
            }
        });
        tvRecyclerView.setAdapter(memberUserAdapter);

        // 头像之间重叠显示
        final int offset = ScreenTools.dip2px(this, 6.0F);
        // The previous decoration is replaced on each call, so refreshes do not stack the offset.
        if (avatarDecoration != null) {
            tvRecyclerView.removeItemDecoration(avatarDecoration);
        }
        avatarDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first avatar keeps its normal left edge; each later one gets a negative left
                // inset of offset pixels, so it overlaps the previous one by that amount.
                if (parent.getChildPosition(view) != 0) outRect.left = -offset;
            }
        };
        tvRecyclerView.addItemDecoration(avatarDecoration);
    }

    /**
     * Bound by the view binding to taps on masterWechatTv.
     */
    void onClickCopyWechat() {
        Utils.copyToClipboard(mContext, Utils.isEmptyStr(mCircleBaseBean.getMaster_wechat()));
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    /**
     * The presenter reports a status change here; this page only posts the event and changes none
     * of its own views.
     */
    @Override
    public void onSuccessChangeStatus() {
        // 通知圈子详情更新数据
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
    }

    @Override
    public void onFailureChangeStatus(String message) {
        ToastUtil.showToast(this, message);
    }

    /**
     * Order matters: the stored socailtyId is reset to 0 and the events are posted before finish,
     * so listening screens refresh while this page closes. dismissDialog closes the progress
     * dialog opened in onDropOutClick.
     */
    @Override
    public void onDropOutCircleSuccess() {
        Cfsp.getInstance().putInt("socailtyId", 0);
        EventBus.getDefault().post(new AddUnionEvent());
        dismissDialog();
        AnalysysManager.trackommunityStatus(mCircleBaseBean.getCircleName(), String.valueOf(mCircleBaseBean.getCircleId()), false);
        ToastUtil.showToast(this, "成功退出");
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new UpdateMyCircleEB());
        EventBus.getDefault().post(new UpdateHomeCircleTopEB());
        finish();
    }

    @Override
    public void onDropOutCircleFailure() {
        // Closes the progress dialog opened in onDropOutClick before showing the failure toast.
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

    public void clickDesc() {
        //跳转到圈子基本资料页面
        if (mCircleBaseBean != null) {
            // Passes the circle id, whether the user is a circle user, and the constant 1 to the
            // base-info editor.
            RouterUtils.getInstance().circleEditBaseInfo(mCircleBaseBean.getCircleId(), mCircleBaseBean.isCircleUser(), 1);
        }
    }

    public void clickTopPlacard() {
        //如果身份是圈主，进去是直接编辑状态
        if (mCircleBaseBean.isCircleUser()) {
            // A circle user opens the notice screen with "0", and any other user opens it with
            // "-1".
            RouterUtils.getInstance().circleNotice(mCircleBaseBean.getCircleId(), "0");
        } else {
            RouterUtils.getInstance().circleNotice(mCircleBaseBean.getCircleId(), "-1");
        }
    }

    public void clickManagerSetting() {
        if (mCircleBaseBean != null) {
            RouterUtils.getInstance().gotoCircleManageSet(mCircleBaseBean.getCircleId(), mCircleBaseBean.getTopicModuleId());
        }
    }

    public void clickCircleMember() {
        RouterUtils.getInstance().launchNimUserList(mCircleBaseBean.getCircleId());
    }

    public void clickMyContent() {
        RouterUtils.getInstance().circleMyContext(mCircleBaseBean);
    }

    /**
     * Sends the leave request at once, without a confirmation step, and then shows a progress
     * dialog; both drop-out callbacks dismiss it.
     */
    @Override
    public void onDropOutClick() {
        //退出公会或圈子
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", mCircleBaseBean.getCircleId());
        mPresenter.dropOutCircle(maps);
        showDialog();
    }


    /**
     * Registering here and unregistering in onDestroy keeps the subscriptions alive for the
     * activity's whole life, including while it is in the background. Each handler runs on the
     * main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The map keys circleName, circleAbstract and circleLogo update only the views, not
     * mCircleBaseBean, so a later initContent would show the bean's older values again. The logo
     * is reloaded only when it is non-empty, so a blank value keeps the current icon.
     */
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
    public void onMessageEvent(NoticeEB mainEB) {
        if (tvPlacard != null && mainEB != null) {
            tvPlacard.setText(mainEB.getNotice());
        }
    }

    // 更新负责人昵称和头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialToManageEB mainEB) {
        // Only the bean's fields change; no view is refreshed here.
        if (mCircleBaseBean != null && mainEB != null) {
            mCircleBaseBean.setLeaguerName(mainEB.getNickName());
            mCircleBaseBean.setLeaguerNameUrl(mainEB.getLeagueImage());
        }
    }

    // 用新数据刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialUpateBackEB mainEB) {
        // Swaps in the new bean and rebuilds the page through initContent. A null bean keeps the
        // earlier circleId and shows the no-data placeholder.
        mCircleBaseBean = mainEB.getBean();
        if (mCircleBaseBean != null) {
            circleId = mCircleBaseBean.getCircleId();
            initContent();
        } else {
            showNoData("暂无数据~");
        }
    }

    // 移交圈子成功，关闭自己
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnTransCircleSuccessEvent event) {
        // The local variable shadows the field, so the comparison uses this.circleId for the
        // page's own id and closes only on a matching transfer.
        int circleId = event.circleId;
        if (this.circleId == circleId) {
            this.finish();
        }
    }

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

    /**
     * Posts the page's circleId before finishing, so other screens can drop the deleted circle.
     */
    @Override
    public void onOkDeleteCircle() {
        // 通知圈子已删除
        EventBus.getDefault().post(new DeleteCircleEB(circleId));
        finish();
    }

    @Override
    public void onNotOkDeleteCircle(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * The circle is deleted only when the user confirms, and the request sends the field circleId.
     * The dialog is dismissed either way. The outcome arrives in onOkDeleteCircle or
     * onNotOkDeleteCircle.
     */
    @Override
    public void onDisbandClick() {
        // 解散圈子
        new PositiveNegativeDialog(this, R.style.dialog, "确认要把圈子解散吗？解散后所有圈子内的内容将不会被删除，该操作无法撤回，确认解散吗？", new PositiveNegativeDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", circleId);
                    mPresenter.deleteCircle(map);
                }
                dialog.dismiss();
            }
        }).setTitle("解散圈子").show();
    }

    /**
     * Opens the transfer screen. When a transfer succeeds there, OnTransCircleSuccessEvent with
     * this circle's id closes this page.
     */
    @Override
    public void onTransferClick() {
        // 移交圈子
        RouterUtils.getInstance().transCircle(mCircleBaseBean.getCircleId());
    }
}
