/*
 * Runs the personal-center tab, switching between a logged-out panel with social-login buttons and
 * a logged-in panel that shows profile, membership, diamond balance, order badges, an activity
 * banner and unread counts. initViews first asks the presenter for cached data. getData then sends
 * the network requests, and their IView callbacks write the views and several Cfsp preferences;
 * getData runs from onResume, when the fragment becomes visible, and on login-state events. QQ,
 * WeChat and Weibo logins start in onViewClicked, come back through SDK listeners,
 * onActivityResult or EventBus events, and end in a presenter login call. Membership purchase goes
 * from showPayDialog to onSuccessGetMemberPay, which pays with diamonds or with WeChat Pay, and
 * the order is checked 15 seconds after a reported success.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.ActListInfoBean;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.MemberPayBean;
import cn.net.vellazo.world.bean.MineBottomBean;
import cn.net.vellazo.world.bean.MsgCountBean;
import cn.net.vellazo.world.bean.MyOrderNumBean;
import cn.net.vellazo.world.bean.PersonalCenterBean;
import cn.net.vellazo.world.bean.RedPointMsgBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.bean.VipMemberPackageBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.MineFragmentWechatMessageEvent;
import cn.net.vellazo.world.eventbus.MineTabRedPointEB;
import cn.net.vellazo.world.eventbus.MineUserNameEventBus;
import cn.net.vellazo.world.eventbus.SinaLoginCallBackEB;
import cn.net.vellazo.world.eventbus.TaoBaoKeAuth;
import cn.net.vellazo.world.eventbus.WXPayMessageEvent;
import cn.net.vellazo.world.eventbus.WechatTypeEB;
import cn.net.vellazo.world.login.LoginsUtil;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SafetyActivity;
import cn.net.vellazo.world.module.mine.adapter.MineBottomFunctionsAdapter;
import cn.net.vellazo.world.module.mine.adapter.MineBottomMyOrderAdapter;
import cn.net.vellazo.world.module.mine.mvp.MineContacts;
import cn.net.vellazo.world.module.mine.mvp.MinePresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.utils.dialog.VipPayFailDialog;
import cn.net.vellazo.world.utils.dialog.VipPaySuccessDialog;
import cn.net.vellazo.world.utils.taobao.TaobaoOneKeyAuthUtil;
import cn.net.vellazo.world.widget.MyBanner;
import cn.net.vellazo.world.widget.glide.GlideImageLoader;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.popwindow.OpenVipPupwindow;
import cn.net.vellazo.world.wxapi.WXEntryActivity;
import cn.net.vellazo.world.wxapi.WXPayEntryActivity;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends GfanBaseFragment<MineContacts.IView, MinePresenter> implements MineContacts.IView {
    /**
     * The WeChat id is used both to register the IWXAPI in initViews and as the appId of pay
     * requests. The partner id below goes into PayReq.partnerId.
     */
    private static final String WX_LOGIN_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PAY_APP_ID = "YOUR_WECHAT_PARTNER_ID";
    /**
     * QQ app id passed to Tencent.createInstance in initViews.
     */
    private static final String APP_ID = "YOUR_QQ_APP_ID";

    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.tv_chat_msg_unread)
    TextView tvChatMsgUnread;
    @BindView(R.id.tv_inter_unread)
    TextView tvInterUnread;
    @BindView(R.id.tv_notification_unread)
    TextView tvNotificationUnread;
    @BindView(R.id.tv_shop_unread)
    TextView tvShopUnread;
    @BindView(R.id.ll_not_login)
    LinearLayout llNotLogin;
    @BindView(R.id.ll_logined)
    LinearLayout llLogined;
    @BindView(R.id.tv_trends_num)
    TextView tvTrendsNum;
    @BindView(R.id.tv_concern_num)
    TextView tvConcernNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.tv_user_label)
    TextView tvUserLabel;
    @BindView(R.id.rl_user_label)
    RelativeLayout rlUserLabel;
    @BindView(R.id.ivTeamRedPoint)
    ImageView ivTeamRedPoint;
    @BindView(R.id.ivFansRedPoint)
    ImageView ivFansRedPoint;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.rvMyOrder)
    RecyclerView rvMyOrder;
    @BindView(R.id.rv_functions)
    RecyclerView rvFunctions;
    @BindView(R.id.tv_onekey_taobao_auth)
    TextView tvOnekeyTaobaoAuth;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_user_sign)
    TextView tvUserSign;
    @BindView(R.id.mIvVIPGo)
    RelativeLayout mIvVIPGo;
    @BindView(R.id.mTvMemberStatus)
    TextView mTvMemberStatus;
    @BindView(R.id.mTvMemberDesp)
    TextView mTvMemberDesp;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_diamond_earnig_numbers)
    TextView tvDiamondEarnigNumbers;
    @BindView(R.id.tv_diamond_number)
    TextView tvDiamondNumber;
    @BindView(R.id.tv_diamond_number_wait)
    TextView tvDiamondNumberWait;
    @BindView(R.id.tv_diamond_money)
    TextView tvDiamondMoney;
    @BindView(R.id.cl_banner)
    ConstraintLayout clBanner;
    @BindView(R.id.banner_gfan_activitys)
    MyBanner bannerGfanActivitys;
    @BindView(R.id.ll_functions)
    LinearLayout llFunctions;
    @BindView(R.id.mTvOpenVip)
    TextView mTvOpenVip;

    /**
     * Latest profile. updateBaseDataView(true) reads it directly, so callers assign it before
     * rendering the logged-in panel. Rendering the logged-out panel resets it to null.
     */
    PersonalCenterBean baseBean;
    private MineBottomFunctionsAdapter functionsAdapter;
    private MineBottomMyOrderAdapter myOrderAdapter;
    List<MineBottomBean> bottomList;
    /**
     * Login flag read in initViews and overwritten by LoginStateEvent. It decides which requests
     * getData sends and which panel initCacheView shows.
     */
    boolean isLogined;
    /**
     * Items of the section named 我的订单 (my orders). updateMyOrderNum writes badge counts into them,
     * and the order adapter is given the list from the same getter.
     */
    private List<MineBottomBean.FunctionsBean> myOrderList;
    private List<ActListInfoBean> actis;
    private GridLayoutManager mOrderGridLayoutManager;

    /**
     * Created in initViews and used only for the delayed order-status checks. onDestroy drops any
     * check still pending.
     */
    private Handler mHandler;
    /**
     * Counts red-point responses from the message-count and new-fans requests. onResume resets it
     * to 0, and checkHasRedPoint waits for it to reach 2.
     */
    private int totalShowRedPointCount;
    /**
     * Only responses that find something set this to true, and only onResume sets it back to
     * false. One positive response therefore keeps the tab dot on until the next resume.
     */
    private boolean shouldShowRedPoint;

    @Override
    protected MinePresenter initPresenter() {
        // The presenter is built with the fragment's context. initViews and getData call it, so
        // this runs before either.
        return new MinePresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title starts fully transparent, and the scroll listener below fades it in.
        mTitleTv.setAlpha(0);
        mHandler = new Handler();
        // Nested scrolling is turned off on both grids so that drags scroll the outer
        // NestedScrollView rather than the grids.
        rvFunctions.setNestedScrollingEnabled(false);
        rvMyOrder.setNestedScrollingEnabled(false);
        // The order grid starts with 4 columns. onOKGetBottomData switches it to 5 when the order
        // section has more than 4 items.
        mOrderGridLayoutManager = new GridLayoutManager(mContext, 4);
        rvMyOrder.setLayoutManager(mOrderGridLayoutManager);
        myOrderAdapter = new MineBottomMyOrderAdapter();
        rvMyOrder.setAdapter(myOrderAdapter);
        rvFunctions.setLayoutManager(new GridLayoutManager(mContext, 4));
        functionsAdapter = new MineBottomFunctionsAdapter();
        rvFunctions.setAdapter(functionsAdapter);
        isLogined = UserInfoControl.isLogin();
        // Cached data is requested with the flag read just above, before any network request from
        // getData.
        mPresenter.getCacheData(isLogined);

        // This one IWXAPI instance, registered once here, sends both the login requests in
        // wechatLogin and the pay requests in WXPay.
        iwxapi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), WX_LOGIN_APP_ID);
        iwxapi.registerApp(WX_LOGIN_APP_ID);
        // The QQ listener holds this fragment only through a weak reference.
        qqListener = new QQListener(this);
        mTencent = Tencent.createInstance(APP_ID, mContext.getApplicationContext());
        // The Weibo SSO handler is tied to the hosting activity. Its results are fed back in
        // onActivityResult and in the SinaLoginCallBackEB handler.
        mSsoHandler = new SsoHandler(getActivity());
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mTitleTv != null) {
                    // Alpha grows linearly over the first 200 px of scroll. For example, scrollY
                    // 100 gives 0.5, and scrollY 300 gives 1.5, which is clamped to 1.
                    float num = scrollY / 200f;
                    if (num > 1) {
                        num = 1;
                    }
                    mTitleTv.setAlpha(num);
                    mTitleTv.setText("我的");
                }
            }
        });

    }

    @Override
    public void getData() {
        // When logged in, this requests bottom sections, order counts, diamonds, the profile, the
        // banner, the new-fans marks and the message count. When logged out, it requests only the
        // bottom sections and the banner and shows the logged-out panel at once, without waiting
        // for a response.
        super.getData();
        if (isLogined) {
            mPresenter.getBottomData(true);
            mPresenter.getMyOrderNum();
            mPresenter.getDiamondData();
            Map<String, String> map = new HashMap<>();
            // seeUid is the current user's own id converted to a string, so the profile fetched is
            // the user's own.
            map.put("seeUid", UserInfoControl.getUserId() + "");
            mPresenter.getBaseData(map);
            mPresenter.getActivitysInfoData();
            mPresenter.getHasNewFans();
            mPresenter.getMessageCount();
        } else {
            mPresenter.getBottomData(false);
            mPresenter.getActivitysInfoData();
            updateBaseDataView(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onOkGetActivitysInfoData(final List<ActListInfoBean> entity) {
        // The list is stored in actis so that initCacheView and this method share the same banner
        // data.
        actis = entity;
        // When Utils.checkListNotNull rejects the list, the whole banner container is hidden
        // instead of starting an empty banner.
        if (Utils.checkListNotNull(actis)) {
            clBanner.setVisibility(View.VISIBLE);
            List<String> actPics = new ArrayList<>();
            // Pictures are added in list order, so banner position i maps back to entity.get(i) in
            // the click handler.
            for (ActListInfoBean bean : entity) {
                actPics.add(bean.getPicture());
            }
            bannerGfanActivitys.setImages(actPics)
                    .needPadding(true)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // A tap routes to the jump URL of the activity at the tapped position.
                            RouterUtils.getInstance().intentPage(entity.get(position).getJumpUrl());
                        }
                    })
                    .needPadding(true).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerAnimation(Transformer.Default)
                    .setDelayTime(5000)
                    .setIndicatorGravity(BannerConfig.RIGHT)
                    .start();
        } else {
            clBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOkLoginQQ(UserBean userLoginInfoEntity) {
        // This only closes the loading dialog, records the login as successful and stores the
        // user. The screen itself is reloaded by onMessageEvent(LoginStateEvent) when a
        // login-state event arrives.
        dismissDialog();
        AnalysysManager.trackLogin(true, "QQ");
        LoginsUtil.saveUserInfo(mContext, userLoginInfoEntity);
    }

    private void loginNim() {
        // Sends the current user id as accid to mPresenter.loginNIM. onOkGetBaseData calls this
        // each time a non-null profile arrives.
        Map<String, String> map = new HashMap<>(16);
        map.put("accid", UserInfoControl.getUserId() + "");
        mPresenter.loginNIM(map);
    }


    @Override
    public void onNotOkLoginQQ(String msg) {
        // Each failure callback closes the dialog, records a failed login for its channel and
        // shows the server message.
        dismissDialog();
        AnalysysManager.trackLogin(false, "QQ");
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onOkLoginSina(UserBean userLoginInfoEntity) {
        dismissDialog();
        AnalysysManager.trackLogin(true, "sina");
        LoginsUtil.saveUserInfo(mContext, userLoginInfoEntity);

    }

    @Override
    public void onNotOkLoginSina(String msg) {
        dismissDialog();
        AnalysysManager.trackLogin(false, "sina");
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onOkLoginWeChat(UserBean userLoginInfoEntity) {
        dismissDialog();
        AnalysysManager.trackLogin(true, "weChat");
        LoginsUtil.saveUserInfo(mContext, userLoginInfoEntity);
    }

    @Override
    public void onNotLoginWeChat(String msg) {
        dismissDialog();
        AnalysysManager.trackLogin(false, "weChat");
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * With isLogin true, this fills the logged-in panel from baseBean, which must be non-null.
     * With false, it clears baseBean and shows the login buttons.
     */
    private void updateBaseDataView(boolean isLogin) {
        if (isLogin) {
            llNotLogin.setVisibility(View.GONE);
            llLogined.setVisibility(View.VISIBLE);
            int memberStatus = baseBean.getMemberStatus();
            // The membership status is stored in Cfsp under memberStatus before the views are
            // updated.
            Cfsp.getInstance().putInt("memberStatus", memberStatus);
            // memberJumpUrl is the target of both membership buttons, launchVipOpen and
            // launchVipPage.
            memberJumpUrl = baseBean.getMemberJumpUrl();
            // Status 0 shows the "not opened" text and the open button. Statuses 1 to 4 show
            // "opened" with the description and jewel text. -1 shows "expired" with the same text.
            // Any other value leaves the membership views as they were.
            switch (memberStatus) {
                case 0:
                    mTvMemberStatus.setText("会员中心 | 未开通");
                    mTvMemberDesp.setText(Html.fromHtml("下单最高领<big> 3 </big></font>倍红包"));
                    mIvVIPGo.setVisibility(View.GONE);
                    mTvOpenVip.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    mTvMemberStatus.setText("会员中心 | 已开通");
                    mTvMemberDesp.setText(baseBean.getMemberDesp() + "    " + baseBean.getMemberJewel());
                    mIvVIPGo.setVisibility(View.VISIBLE);
                    mTvOpenVip.setVisibility(View.GONE);
                    break;
                case -1:
                    mTvMemberStatus.setText("会员中心 | 已过期");
                    mTvMemberDesp.setText(baseBean.getMemberDesp() + "    " + baseBean.getMemberJewel());
                    mIvVIPGo.setVisibility(View.VISIBLE);
                    mTvOpenVip.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            tvTrendsNum.setText(baseBean.getDynamicCount() + "");
            tvConcernNum.setText(baseBean.getFollowCount());
            tvFansNum.setText(baseBean.getFansCount() + "");
            tvTeamNum.setText(baseBean.getTeamCount() + "");
            tvUserName.setText(baseBean.getNickName());

            // An empty or null label hides the label badge.
            if (TextUtils.isEmpty(baseBean.getLabel())) {
                rlUserLabel.setVisibility(View.GONE);
            } else {
                rlUserLabel.setVisibility(View.VISIBLE);
                tvUserLabel.setText(baseBean.getLabel());
            }

            // Only "0" and "1" are cached under SP_TAOBAO_AUTHED, and any other value leaves the
            // cache alone. Only "1" changes the button, which then shows the authorized text and
            // is disabled.
            if (TextUtils.equals("0", baseBean.getTaobao())) {
                ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("SP_TAOBAO_AUTHED", "0");
            } else if (TextUtils.equals("1", baseBean.getTaobao())) {
                // isAuthToast is set by a successful TaoBaoKeAuth event, so the "authorized" toast
                // appears once, on the profile reload that follows authorization.
                if (isAuthToast) {
                    ToastUtil.showToast(mContext, "授权成功");
                    isAuthToast = false;
                }
                ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("SP_TAOBAO_AUTHED", "1");
                tvOnekeyTaobaoAuth.setText("已淘宝授权");
                tvOnekeyTaobaoAuth.setEnabled(false);
            }
            String autograph = baseBean.getAutograph();
            // An empty signature is replaced by a prompt that no personal signature has been set.
            if (TextUtils.isEmpty(autograph)) {
                autograph = "您还没有设置个性签名";
            }
            tvUserSign.setText(autograph);
            // The portrait is loaded as a circular image through GlideUtils.
            GlideUtils.loadCircleImage(mContext, baseBean.getPortrait(), ivUserIcon, false);
        } else {
            // Clearing the profile here is what makes later logged-in rendering wait for a fresh
            // profile.
            baseBean = null;
            llNotLogin.setVisibility(View.VISIBLE);
            llLogined.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOkGetBaseData(PersonalCenterBean entity) {
        // The field is assigned even when the entity is null. In that case nothing else runs and
        // the views keep their previous state.
        baseBean = entity;
        if (baseBean != null) {
            loginNim();
            // The bound accounts and password type are saved in Cfsp. launchWithdral later reads
            // the wechat key to decide whether a withdrawal needs binding first.
            Cfsp.getInstance().putInt("modifyPasswordType", baseBean.getModifyPasswordType());
            Cfsp.getInstance().putString("mobile", baseBean.getMobile());
            Cfsp.getInstance().putString("qq", baseBean.getQq());
            Cfsp.getInstance().putString("wechat", baseBean.getWechat());
            Cfsp.getInstance().putString("weibo", baseBean.getWeibo());
            Cfsp.getInstance().putString("portrait", baseBean.getPortrait());
            updateBaseDataView(true);
            // Youzan login is requested only after the panel has been rendered from this profile.
            mPresenter.loginYouzan();
        }
    }

    @Override
    public void onOKGetBottomData(List<MineBottomBean> entity, boolean isLogin) {
        bottomList = entity;
        // The order section is visible only when logged in, whatever the list contains.
        llMyOrder.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (Utils.checkListNotNull(bottomList)) {
            for (MineBottomBean bean : bottomList) {
                // Sections are matched by display name: 我的订单 (my orders) feeds the order grid, and
                // 常用功能 (common functions) feeds the functions grid. Sections with other names are
                // ignored.
                if (TextUtils.equals("我的订单", bean.getName())) {
                    myOrderList = bean.getFunctions();
                    // Badges are applied before the adapter receives the items, so a count that
                    // arrived earlier shows on the new items.
                    updateMyOrderNum();
                    myOrderAdapter.setNewData(bean.getFunctions());
                    // For example, 5 order items give 5 columns so they fit in one row. 4 items,
                    // or a null list, give 4 columns.
                    if (bean.getFunctions() != null && bean.getFunctions().size() > 4) {
                        mOrderGridLayoutManager.setSpanCount(5);
                    } else {
                        mOrderGridLayoutManager.setSpanCount(4);
                    }
                }
                if (TextUtils.equals("常用功能", bean.getName())) {
                    functionsAdapter.setNewData(bean.getFunctions());
                }
            }
        }
    }

    @Override
    public void onNotOkGetBottomData(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onNotOkGetBaseData(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onOkCommitTaobaoAuthInfo() {
        dismissDialog();
        // A successful commit opens the Taobao authorization web page. Its result comes back as
        // the TaoBaoKeAuth event handled below.
        RouterUtils.getInstance().launchTaoBaoKeWebView("淘宝授权", null, true);
    }

    @Override
    public void onNotOkCommitTaobaoAuthInfo(String msg) {
        dismissDialog();
        ToastUtil.showLongToast(mContext, msg);
        // On failure, the Taobao account is switched so that the next attempt can use a different
        // one.
        TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
    }

    @Override
    public void onSuccessGetDiamondData(BaseResponse<DiamondsDataBean> response) {
        // A null response leaves the diamond views unchanged.
        if (response != null) {
            DiamondsDataBean data = response.getResult();
            // jewel and money are kept in fields. showPayDialog passes jewel to the VIP popup as
            // the available balance.
            jewel = data.getJewel();
            money = data.getMoney();
            tvDiamondNumber.setText(data.getJewelString());
            // The amount is shown as 约X元, meaning about X yuan.
            tvDiamondMoney.setText("约" + data.getMoney() + "元");
            tvDiamondEarnigNumbers.setText(data.getTotalIncome());
            // An empty pending count is shown as "0" rather than as a blank.
            if (TextUtils.isEmpty(data.getWaitingGetJewel())) {
                tvDiamondNumberWait.setText("0");
            } else {
                tvDiamondNumberWait.setText(data.getWaitingGetJewel());
            }
        }
    }

    @Override
    public void onFailGetDiamondData(BaseResponse<DiamondsDataBean> response) {

    }

    @Override
    public void onSuccessGetMemberPay(BaseResponse<MemberPayBean> response) {
        // The channel returned by the server picks the branch. jewel is handled as already paid,
        // and any other channel goes to WeChat Pay with the returned prepay fields.
        if (response.getResult() != null) {
            if ("jewel".equals(response.getResult().getChannel())) {
                // The delayed task reads paymentSn when it runs, not when it is posted. A newer
                // payment made within the 15 s would therefore be the one queried.
                paymentSn = response.getResult().getOutTradeNo();
                openVipPupwindow.dismiss();
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                // After 15000 ms the order is queried by its trade number, and onOkGetOrderInfo
                // shows the outcome.
                mHandler.postDelayed(() -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("paymentSn", paymentSn);
                    mPresenter.getOrderInfo(map);
                }, 15000);

            } else {
                WXPay(response.getResult());
            }
        }
    }

    @Override
    public void onFailGetMemberPay(String errMessage) {
        ToastUtil.showToast(mContext, errMessage);
    }

    @Override
    public void onOkGetMemberPackageData(List<VipMemberPackageBean> list) {
        // The package list returned by the presenter opens the purchase popup.
        showPayDialog(list);
    }

    @Override
    public void onOkGetOrderInfo(BaseResponse response) {
        if (response != null) {
            // The result is cast to Boolean. true shows the success dialog and false shows the
            // failure dialog. Each dialog closes only when confirmed.
            if ((Boolean) response.getResult()) {
                new VipPaySuccessDialog(mContext, R.style.dialog, (dialog, confirm) -> {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }).show();
            } else {
                new VipPayFailDialog(mContext, R.style.dialog, (dialog, confirm) -> {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }
    }

    @Override
    public void onFailGetOrderInfo(String errMessage) {

    }

    @Override
    public void initCacheView(List<MineBottomBean> bottomList, PersonalCenterBean baseBean,
                              DiamondsDataBean diamondsDataBean, List<ActListInfoBean> actis,
                              MyOrderNumBean myOrderNumBean, boolean isLogin) {
        // The screen is rebuilt from cached values. The logged-in panel appears only when isLogin
        // is true and a cached profile exists; otherwise the logged-out panel is shown and the
        // profile is cleared.
        this.baseBean = baseBean;
        if (isLogin && this.baseBean != null) {
            updateBaseDataView(true);
        } else {
            updateBaseDataView(false);
        }
        this.bottomList = bottomList;
        this.actis = actis;
        // The live callbacks are reused so that cached and network data go through the same
        // rendering, including the order-section visibility and the banner hiding.
        onOKGetBottomData(this.bottomList, isLogin);
        onOkGetActivitysInfoData(this.actis);
        // The diamond views are filled the same way as in onSuccessGetDiamondData, and jewel and
        // money are updated for the popup too.
        if (diamondsDataBean != null) {
            jewel = diamondsDataBean.getJewel();
            money = diamondsDataBean.getMoney();
            tvDiamondNumber.setText(diamondsDataBean.getJewelString());
            tvDiamondMoney.setText("约" + diamondsDataBean.getMoney() + "元");
            tvDiamondEarnigNumbers.setText(diamondsDataBean.getTotalIncome());
            if (TextUtils.isEmpty(diamondsDataBean.getWaitingGetJewel())) {
                tvDiamondNumberWait.setText("0");
            } else {
                tvDiamondNumberWait.setText(diamondsDataBean.getWaitingGetJewel());
            }
        }
    }

    @Override
    public void onOkNIMLogin(BaseResponse response) {

    }

    @Override
    public void onNotOkNIMLogin(String errMessage) {
        ToastUtil.showToast(mContext, errMessage);
    }

    @Override
    public void onOkGetMessageCount(MsgCountBean entity) {
        if (entity != null) {
            int messageCountInt = entity.getMessageCount();
            int mallCountInt = entity.getMallCount();
            int noticeCountInt = entity.getNoticeCount();
            // For example, message, mall and notice counts of 0, 3 and 0 sum to 3, which sets the
            // flag. All zeros leave the flag as it already was.
            if (messageCountInt + mallCountInt + noticeCountInt > 0) {
                shouldShowRedPoint = true;
            }
            // Each red-point response adds one. checkHasRedPoint posts only after the counter
            // reaches 2.
            totalShowRedPointCount++;
            checkHasRedPoint();

            tvShopUnread.setVisibility(mallCountInt > 0 ? View.VISIBLE : View.GONE);
            // Counts above 98 show as "99+". For example, 98 shows "98" and 99 shows "99+".
            if (mallCountInt > 98) {
                tvShopUnread.setText("99+");
            } else {
                tvShopUnread.setText(String.valueOf(mallCountInt));
            }
            tvInterUnread.setVisibility(messageCountInt > 0 ? View.VISIBLE : View.GONE);
            if (messageCountInt > 98) {
                tvInterUnread.setText("99+");
            } else {
                tvInterUnread.setText(String.valueOf(messageCountInt));
            }
            tvNotificationUnread.setVisibility(noticeCountInt > 0 ? View.VISIBLE : View.GONE);
            // For integers, >= 99 gives the same cutoff as the > 98 checks above.
            if (noticeCountInt >= 99) {
                tvNotificationUnread.setText("99+");
            } else {
                tvNotificationUnread.setText(noticeCountInt + "");
            }
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse<PersonalCenterBean> response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onOkGetHasNewFans(RedPointMsgBean entity) {
        // A null entity skips the counter too, so the tab event waits for another response.
        if (entity != null) {
            // A mark of exactly 1 shows the dot, and any other value hides it. Team marks are
            // handled the same way below.
            if (1 == entity.getFansMark()) {
                shouldShowRedPoint = true;
                ivFansRedPoint.setVisibility(View.VISIBLE);
            } else {
                ivFansRedPoint.setVisibility(View.GONE);
            }
            if (1 == entity.getTeamCountMark()) {
                shouldShowRedPoint = true;
                ivTeamRedPoint.setVisibility(View.VISIBLE);
            } else {
                ivTeamRedPoint.setVisibility(View.GONE);
            }
            totalShowRedPointCount++;
            checkHasRedPoint();
        }
    }

    private void checkHasRedPoint() {
        // The tab red-point event is posted only after at least two responses have been counted
        // since the last onResume. Before that, nothing is posted.
        if (totalShowRedPointCount >= 2) {
            // Once the counter has reached 2, each later response posts again with the flag as it
            // stands then. For example, a getData from setUserVisibleHint moves the count to 3 and
            // 4 and posts both times.
            EventBus.getDefault().post(new MineTabRedPointEB(shouldShowRedPoint));
        }
    }

    /**
     * The last order-count response is kept so that badges can be applied whichever of the order
     * counts or the bottom sections arrives second.
     */
    private MyOrderNumBean myOrderNumBean;

    @Override
    public void onOkGetMyOrderNum(MyOrderNumBean myOrderNumBean) {
        this.myOrderNumBean = myOrderNumBean;
        updateMyOrderNum();
        // The adapter is refreshed because the counts were written into the item objects in place.
        myOrderAdapter.notifyDataSetChanged();
    }

    private void updateMyOrderNum() {
        // The method needs both the order items and the counts, so it returns early until both are
        // present.
        if (!Utils.checkListNotNull(myOrderList)) {
            return;
        }
        if (myOrderNumBean == null) {
            return;
        }
        for (int i = 0; i < myOrderList.size(); i++) {
            // Each item gets at most one count. The branches are tried in order and matched on
            // item ids 26, 16 and 15. A count of zero leaves that item's existing mark unchanged.
            if (myOrderNumBean.getWAIT_GET_JEWEL() > 0 && myOrderList.get(i).getId() == 26) {
                myOrderList.get(i).setRedMarkNum(myOrderNumBean.getWAIT_GET_JEWEL());
            } else if (myOrderNumBean.getWAIT_BUYER_CONFIRM_GOODS() > 0 && myOrderList.get(i).getId() == 16) {
                myOrderList.get(i).setRedMarkNum(myOrderNumBean.getWAIT_BUYER_CONFIRM_GOODS());
            } else if (myOrderNumBean.getWAIT_BUYER_PAY() > 0 && myOrderList.get(i).getId() == 15) {
                myOrderList.get(i).setRedMarkNum(myOrderNumBean.getWAIT_BUYER_PAY());
            }
        }
    }

    @OnClick({R.id.ll_chat_msg, R.id.ll_inter_msg, R.id.ll_notification, R.id.ll_shop_msg,
            R.id.ll_trends_num, R.id.ll_concern_num, R.id.ll_fans_num, R.id.iv_login_wechat,
            R.id.ll_team_num, R.id.tv_onekey_taobao_auth, R.id.iv_login_phone, R.id.iv_login_qq,
            R.id.iv_login_weibo, R.id.mSearchOrderTv, R.id.iv_setting, R.id.rl_bg_base_top, R.id.cl})
    public void onViewClicked(View view) {
        // Each tapped view id maps to one action: navigating to a page, or starting one of the
        // login or authorization flows.
        switch (view.getId()) {
            case R.id.ll_chat_msg:
                RouterUtils.getInstance().gotoMessage();
                break;
            case R.id.ll_inter_msg:
                //互动
                RouterUtils.getInstance().launchMsgLikeCollection();
                break;
            case R.id.ll_notification:
                RouterUtils.getInstance().launchNotice();
                break;
            case R.id.ll_shop_msg:
                RouterUtils.getInstance().launchMallMessage();
                break;
            case R.id.ll_trends_num:
            case R.id.rl_bg_base_top:
                // The user id is cast to int to open the user's own profile page. Tapping the
                // dynamics count or the top header does the same.
                RouterUtils.getInstance().otherPeople((int) UserInfoControl.getUserId());
                break;
            case R.id.cl:
                //金钻-收入
                RouterUtils.getInstance().launchGoldDiamond();
                break;
            case R.id.ll_concern_num:
                RouterUtils.getInstance().gotoMyAllConcerns();
                break;
            case R.id.ll_fans_num:
                // The fans and team dots are hidden locally on tap. shouldShowRedPoint is not
                // changed, so the tab dot remains until the next resume.
                ivFansRedPoint.setVisibility(View.GONE);
                RouterUtils.getInstance().gotoMyFans();
                break;
            case R.id.ll_team_num:
                ivTeamRedPoint.setVisibility(View.GONE);
                RouterUtils.getInstance().launchMyTeam();
                break;
            case R.id.iv_login_wechat:
                wechatLogin();
                break;
            case R.id.iv_login_phone:
                RouterUtils.getInstance().launchAccountLogin();
                break;
            case R.id.iv_login_qq:
                // QQ login starts only when there is no valid session. With a valid session, the
                // tap does nothing.
                if (!mTencent.isSessionValid()) {
                    mTencent.login(fragment, "get_user_info", qqListener);
                }
                break;
            case R.id.iv_login_weibo:
                // The Weibo result reaches SelfWbAuthListener through onActivityResult or the
                // SinaLoginCallBackEB event.
                mSsoHandler.authorize(new SelfWbAuthListener());
                break;
            case R.id.mSearchOrderTv:
                RouterUtils.getInstance().intentPage("https://shop.example/JF_activity/jf_web_2019/shop_order_application.html");
                break;
            case R.id.iv_setting:
                RouterUtils.getInstance().goSetting(null);
                break;
            case R.id.tv_onekey_taobao_auth:
                // After the first step succeeds, the loading dialog is shown and the openId from
                // the AlibcLogin session, not the openId parameter, is committed together with the
                // nick.
                TaobaoOneKeyAuthUtil.getInstance().auth(new TaobaoOneKeyAuthUtil.LoginListener() {
                    @Override
                    public void authFirstStepOk(String openId, String nick) {
                        showDialog();
                        Map<String, Object> map = new HashMap<>();
                        map.put("openId", AlibcLogin.getInstance().getSession().userid);
                        map.put("userNick", nick);
                        mPresenter.commitTaobaoAuthInfo(map);
                    }

                    @Override
                    public void authFirstStepNotOk() {
                        ToastUtil.showToast(mContext, "授权未成功，请再试一次");
                    }
                });
                break;
            default:
                break;
        }
    }

    //----------------------------QQ----------------------------------
    private Tencent mTencent;
    private QQListener qqListener;

    //----------------------------微信----------------------------------
    private IWXAPI iwxapi;

    //----------------------------微博----------------------------------
    private SsoHandler mSsoHandler;
    /**
     * Last Weibo token received. It is written to AccessTokenKeeper only when valid.
     */
    private Oauth2AccessToken mAccessToken;

    public void wechatLogin() {
        // The request asks for the snsapi_userinfo scope and uses the package name as state. The
        // login code comes back in onMessageEvent(MineFragmentWechatMessageEvent).
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = mContext.getPackageName();
        // Without the WeChat app installed, a toast asks the user to install it and no request is
        // sent.
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        iwxapi.sendReq(req);
    }


    //QQ回调
    public class QQListener implements IUiListener {

        /**
         * The weak reference lets each callback return quietly once the fragment has been
         * collected.
         */
        private final WeakReference<MineFragment> weakReference;

        public QQListener(MineFragment mineFragment) {
            super();
            weakReference = new WeakReference<>(mineFragment);
        }

        @Override
        public void onComplete(Object response) {
            if (weakReference.get() == null) {
                return;
            }
            weakReference.get().dismissDialog();
            try {
                // If the response lacks openid or access_token, JSONException is only printed, so
                // no login request is sent and no message is shown.
                JSONObject jsonObject = new JSONObject(response.toString());
                String openId = jsonObject.getString("openid");
                String accessToken = jsonObject.getString("access_token");
                Map<String, String> map = new HashMap<>(16);
                map.put("openId", openId);
                map.put("accessToken", accessToken);
                mPresenter.loginQQ(map);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (weakReference.get() == null) {
                return;
            }
            weakReference.get().dismissDialog();
            // Errors and cancellations both show the same "login failed" toast. Errors are also
            // logged.
            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
            LogUtils.e("ls:", uiError.toString());
        }

        @Override
        public void onCancel() {
            if (weakReference.get() == null) {
                return;
            }
            weakReference.get().dismissDialog();
            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isAuthToast;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loading dialog is closed for every result before routing.
        dismissDialog();
        // Results with request code 11101 go to the Tencent handler, and only when the result is
        // OK and data is non-null. Every other code goes to the Weibo SSO handler.
        if (requestCode == 11101) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (qqListener != null) {
                    Tencent.onActivityResultData(requestCode, resultCode, data,
                            qqListener);
                }
            }
        } else {
            if (mSsoHandler != null) {
                Log.w("lscxd", "requestCode=" + requestCode + "resultCode==" + resultCode + "data==" + data);
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
        return;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens in onCreate, before the views exist. Events that touch views
        // therefore assume the views are bound by the time the events arrive.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Removing all callbacks stops any pending 15-second order query from running after
            // destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is reloaded each time the fragment becomes visible. The red-point counter is not
        // reset here.
        if (isFragmentVisible()) {
            getData();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // getData is called before the red-point state is reset on the next lines.
        getData();
        shouldShowRedPoint = false;//每次重新打开界面都先置为false，通过接口去判断是否还需要显示红点
        totalShowRedPointCount = 0;

        updateNotificationUnRead();
        // Diamond data is requested here even when logged out, unlike in getData.
        mPresenter.getDiamondData();
    }

    private void updateNotificationUnRead() {

    }

    @Subscribe
    public void onMessageEvent(LoginStateEvent loginStateEvent) {
        if (loginStateEvent != null) {
            // A login state of 1 means logged in, and any other value means logged out. A null
            // event keeps the current flag but still reloads the cache and data.
            isLogined = loginStateEvent.getLoginState() == 1;
        }
        mPresenter.getCacheData(isLogined);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineUserNameEventBus messageEvent) {
        // The held profile is updated too, so any later rendering from it shows the new name.
        tvUserName.setText(messageEvent.getName());
        if (baseBean != null) {
            baseBean.setNickName(messageEvent.getName());
        }
    }

    @Subscribe
    public void onMessageEvent(MineFragmentWechatMessageEvent event) {
        // While SafetyActivity is anywhere in the stack, the WeChat code is not used for login
        // here.
        if (ActivityManager.getInstance().hasActivity(SafetyActivity.class)) {
            return;
        }
        //判断本身是否在最顶层
        if (ActivityManager.getInstance().getStackActivityDesc(1) instanceof MainActivity) {
            dismissDialog();
            // The code from the WeChat response is sent to loginWechat, and the outcome arrives in
            // onOkLoginWeChat or onNotLoginWeChat.
            String code = event.getResp().code;
            Map<String, String> map = new HashMap<>(16);
            map.put("code", code);
            mPresenter.loginWechat(map);
        }
    }


    @Subscribe
    public void onMessageEvent(WechatTypeEB event) {
        dismissDialog();
        // Only the FAIL type shows a toast. Every type closes the dialog.
        if (event.getType().equals(WXEntryActivity.Type.FAIL)) {
            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onMessageEvent(SinaLoginCallBackEB sinaLoginCallBackEB) {
        if (sinaLoginCallBackEB != null) {
            // Weibo results delivered by event are fed to the same SSO handler as results
            // delivered through onActivityResult.
            mSsoHandler.authorizeCallBack(sinaLoginCallBackEB.getRequestCode(),
                    sinaLoginCallBackEB.getResultCode(), sinaLoginCallBackEB.getData());
        }
    }

    @Subscribe
    public void onMessageEvent(TaoBaoKeAuth callBack) {
        // Only a successful authorization does anything. It sets the toast flag and reloads the
        // profile, which updates the Taobao button in updateBaseDataView.
        if (callBack.isSuccess()) {
            isAuthToast = true;
            Map<String, String> map = new HashMap<>();
            map.put("seeUid", UserInfoControl.getUserId() + "");
            mPresenter.getBaseData(map);
        }
    }

    public class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(Oauth2AccessToken token) {
            dismissDialog();
            mAccessToken = token;
            // An invalid token ends the flow silently after the dialog has been closed. A valid
            // one is persisted and sent with its uid to loginSina.
            if (mAccessToken.isSessionValid()) {
                AccessTokenKeeper.writeAccessToken(mContext.getApplicationContext(), mAccessToken);
                Map<String, String> map = new HashMap<>(16);
                map.put("accessToken", mAccessToken.getToken());
                map.put("uid", mAccessToken.getUid());
                mPresenter.loginSina(map);
            }
        }

        @Override
        public void cancel() {
            dismissDialog();
            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            dismissDialog();
            Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    int jewel;//钻石数量
    String money;//金额

    @OnClick(R.id.mTvViewFreeGoods)
    void launchWithdral() {
        // The wechat value comes from Cfsp, written by onOkGetBaseData. When it is empty, a dialog
        // offers to open the safety settings.
        if (!TextUtils.isEmpty(Cfsp.getInstance().getString("wechat"))) {
            RouterUtils.getInstance().launchDiamondWithdraw();
        } else {
            final PositiveNegativeDialog dialog = new PositiveNegativeDialog(mContext, R.style.dialog,
                    "提现需要绑定微信，是否立即绑定？", "", new PositiveNegativeDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        RouterUtils.getInstance().settingSafety();
                    }
                    // The dialog closes whether the user confirms or declines.
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("去绑定");
            dialog.show();
        }
    }

    @OnClick(R.id.mIvVIPGo)
    void launchVipOpen() {
        // memberJumpUrl stays null until a profile has been rendered in the logged-in panel.
        RouterUtils.getInstance().intentPage(memberJumpUrl);
    }

    @OnClick({R.id.mTvOpenVip})
    void launchVipPage() {
        RouterUtils.getInstance().intentPage(memberJumpUrl);
    }

    OpenVipPupwindow openVipPupwindow;
    private String memberJumpUrl;

    private void showPayDialog(List<VipMemberPackageBean> list) {
        // The popup receives the package list and the jewel balance from the last diamond data.
        openVipPupwindow = new OpenVipPupwindow(getActivity(), list, jewel);
        View view = View.inflate(getContext(), R.layout.fragment_mine, null);
        // The anchor view is a freshly inflated copy of this fragment's layout, and the popup is
        // shown at the bottom centre with an x offset of 360.
        openVipPupwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 360, 0);
        OpenVipPupwindow.ClickListener clickListener = new OpenVipPupwindow.ClickListener() {
            @Override
            public void submit(String packageId, int jewel) {
                Map<String, Object> map = new HashMap<>();
                map.put("channel", "wx");
                map.put("packageId", packageId);
                map.put("jewel", jewel);
                mPresenter.getGetMemberPay(map);
            }
        };
        openVipPupwindow.setClickListener(clickListener);
    }

    private void WXPay(MemberPayBean result) {
        // The trade number is stored before the install check, so the later order query uses it.
        paymentSn = result.getOutTradeNo();
        PayReq request = new PayReq();
        request.appId = WX_LOGIN_APP_ID;
        request.partnerId = WX_PAY_APP_ID;
        request.prepayId = result.getPrepayId();
        request.packageValue = result.getPackageName();
        request.nonceStr = result.getNonceStr();
        // The signed fields from the server are copied as they are, with the timestamp converted
        // to a string. The result returns as WXPayMessageEvent.
        request.timeStamp = String.valueOf(result.getTimeStamp());
        request.sign = result.getSign();

        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        iwxapi.sendReq(request);
    }

    /**
     * Trade number of the latest payment, written by onSuccessGetMemberPay and WXPay and read by
     * the delayed order queries.
     */
    private String paymentSn;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXPayMessageEvent event) {
        // The popup is dismissed for every pay result type.
        openVipPupwindow.dismiss();
        // PAY shows a toast and queries the order after 15000 ms. ERROR and CANCLE only show a
        // toast. Any other type does nothing more.
        if (WXPayEntryActivity.Type.PAY.equals(event.getType())) {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            mHandler.postDelayed(() -> {
                Map<String, Object> map = new HashMap<>();
                map.put("paymentSn", paymentSn);
                mPresenter.getOrderInfo(map);
            }, 15000);

        } else if (WXPayEntryActivity.Type.ERROR.equals(event.getType())) {
            ToastUtil.showToast(mContext, "支付失败");
        } else if (WXPayEntryActivity.Type.CANCLE.equals(event.getType())) {
            ToastUtil.showToast(mContext, "取消支付");
        }
    }

}
