/*
 * Account and security page. initViews shows the phone from UserInfoControl and asks the presenter
 * whether WeChat is bound; mWechatBound then decides what a tap on the WeChat row does. Binding
 * sends a SendAuth request and waits for the auth code on the EventBus. The activity is registered
 * there from onCreate to onDestroy, and the code goes to getBindThird. On success the code is
 * stored in Cfsp under "wechat". Unbinding confirms in a dialog, calls getUnBindThird and clears
 * that stored value.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.BindThirdBean;
import cn.net.vellazo.world.bean.CheckIsBindSocialBean;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.common.ThirdContacts;
import cn.net.vellazo.world.eventbus.MineFragmentWechatMessageEvent;
import cn.net.vellazo.world.login.mvp.SafetyConstacs;
import cn.net.vellazo.world.login.mvp.SafetyPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号与安全: the bound phone, the WeChat binding (needed for withdrawals) and the password change.
 * Binding asks WeChat for an auth code, whose reply comes back as a MineFragmentWechatMessageEvent (the
 * personal centre leaves it to this page while it is open); unbinding asks first.
 */
public class SafetyActivity extends GfanBaseActivity<SafetyConstacs.IView, SafetyPresenter> implements SafetyConstacs.IView {

    TextView mPhone;
    TextView mWechat;

    /**
     * False until the check answers, so the row first reads 未绑定.
     */
    private boolean mWechatBound;
    /**
     * Kept from the auth reply until a successful bind stores it.
     */
    private String mWechatCode;
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so the subscription exists before any WeChat reply can arrive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered on destroy, so events after the page closes are not delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("账号与安全");
        iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), ThirdContacts.WECHAT_APP_ID);
        mPhone = findViewById(R.id.safety_tv_phone);
        mWechat = findViewById(R.id.safety_tv_wechat);
        String phone = UserInfoControl.getPhone();
        mPhone.setText(TextUtils.isEmpty(phone) ? "未绑定" : phone);
        findViewById(R.id.safety_ll_phone).setOnClickListener(v -> {
            // The phone is read again at tap time. With a phone bound, the tap does nothing;
            // without one, it opens phone binding.
            if (TextUtils.isEmpty(UserInfoControl.getPhone())) {
                RouterUtils.getInstance().launchBindPhone();
            }
        });
        findViewById(R.id.safety_ll_wechat).setOnClickListener(v -> onWechatClick());
        findViewById(R.id.safety_tv_password).setOnClickListener(v -> changePassword());
        showWechat();
        mPresenter.getCheckIsBindThird(new HashMap<>());
    }

    /**
     * The personal centre keeps how this account changes its password: with the old one (1), with a code to
     * the bound phone (2), or by binding a phone (3).
     */
    void changePassword() {
        // Any stored value other than 1, 2 or 3 leaves the tap without effect.
        switch (Cfsp.getInstance().getInt("modifyPasswordType")) {
            case 1:
                ARouter.getInstance().build(ARouterConstants.GFAN_CHANGE_PWD).navigation();
                break;
            case 2:
                // The phone for this route comes from Cfsp "mobile", not from UserInfoControl.
                ARouter.getInstance().build(ARouterConstants.GFAN_CHANGE_PWD_PHONE).withString("phone", Cfsp.getInstance().getString("mobile")).navigation();
                break;
            case 3:
                ARouter.getInstance().build(ARouterConstants.GFAN_CHANGE_PSD_NO_PHONE).navigation();
                break;
            default:
                break;
        }
    }

    private void showWechat() {
        mWechat.setText(mWechatBound ? "已绑定" : "未绑定");
    }

    void onWechatClick() {
        if (mWechatBound) {
            new PositiveNegativeDialog(this, R.style.dialog, "解除绑定后将无法使用微信登录和提现，确定解绑吗？", (dialog, ok) -> {
                dialog.dismiss();
                // Only a confirmed dialog sends the unbind request; cancelling just closes it.
                if (ok) {
                    showDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "wechat");
                    mPresenter.getUnBindThird(map);
                }
            }).setTitle("解绑微信").show();
            return;
        }
        // Checked before building the request, since the auth step needs the WeChat client.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showToast(this, "请安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The package name goes out as the OAuth state value with the request.
        req.state = getPackageName();
        iwxapi.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineFragmentWechatMessageEvent event) {
        // A reply without a code starts no request and shows no dialog.
        if (event.getResp() == null || TextUtils.isEmpty(event.getResp().code)) {
            return;
        }
        showDialog();
        mWechatCode = event.getResp().code;
        Map<String, String> map = new HashMap<>();
        map.put("type", "wechat");
        map.put("code", mWechatCode);
        mPresenter.getBindThird(map);
    }

    @Override
    public void onSuccessCheckIsBindThird(BaseResponse<CheckIsBindSocialBean> response) {
        if (response.getResult() != null) {
            // Only 1 counts as bound; a null result leaves the current state.
            mWechatBound = response.getResult().getWechat() == 1;
            showWechat();
        }
    }

    @Override
    public void onFailCheckIsBindThird(BaseResponse<CheckIsBindSocialBean> response) {
        // A failed check only toasts, and the row keeps its last state.
        ToastUtil.showToast(this, response.getErrorMsg());
    }

    @Override
    public void onSuccessBindThird(BaseResponse<BindThirdBean> response) {
        dismissDialog();
        // Marked as bound straight away, without asking the server again.
        mWechatBound = true;
        // kept where the personal centre keeps it, for the withdraw entries
        Cfsp.getInstance().putString("wechat", mWechatCode);
        showWechat();
        ToastUtil.showToast(this, "绑定成功");
    }

    @Override
    public void onFailBindThird(BaseResponse<BindThirdBean> response) {
        dismissDialog();
        ToastUtil.showToast(this, response.getErrorMsg());
    }

    @Override
    public void onSuccessUnBindThird(BaseResponse<BindThirdBean> response) {
        dismissDialog();
        mWechatBound = false;
        // The stored code is emptied, matching the unbound state.
        Cfsp.getInstance().putString("wechat", "");
        showWechat();
        ToastUtil.showToast(this, "解绑成功");
    }

    @Override
    public void onFailUnBindThird(BaseResponse<BindThirdBean> response) {
        dismissDialog();
        // After a failed unbind the row still reads 已绑定.
        ToastUtil.showToast(this, response.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    public void onLoadSuccess(BaseResponse data) {

    }

    @Override
    public void onLoadError(String errMsg) {

    }

    @Override
    public void onRefreshError(String errMsg) {

    }

    @Override
    protected SafetyPresenter initPresenter() {
        return new SafetyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety;
    }
}
