/*
 * Runs the login entry screen. The user must tick the agreement box, then picks WeChat, QQ or
 * Weibo, or moves on to the phone or account login screens. Each SDK returns its code or token by
 * a different path: WeChat through EventBus events, QQ and Weibo through onActivityResult and
 * their listeners. Each path ends in a presenter call whose callback reaches onLogin or
 * onLoginFail. The loading dialog is shown when a login starts and is dismissed on each outcome.
 */
package cn.net.vellazo.world.login.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.LabelHomePopBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.eventbus.AccountLoginWechatMessageEvent;
import cn.net.vellazo.world.eventbus.WechatTypeEB;
import cn.net.vellazo.world.login.LoginsUtil;
import cn.net.vellazo.world.login.mvp.LoginNewContacts;
import cn.net.vellazo.world.login.mvp.LoginNewPresenter;
import cn.net.vellazo.world.login.view.NoLineClickableSpan;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.wxapi.WXEntryActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录入口：微信、QQ、微博登录，手机号登录与账号密码登录转到各自页面。
 * 登录成功后保存用户并登录网易云信；页面由 LoginsUtil 关闭，回到打开登录的页面
 */
public class LoginNewActivity extends GfanBaseActivity<LoginNewContacts.IView, LoginNewPresenter> implements LoginNewContacts.IView {

    /**
     * Checked before every action except back.
     */
    private CheckBox checkbox;
    private IWXAPI iwxapi;
    /**
     * Created once in initViews; onActivityResult also needs it to deliver the Weibo result.
     */
    private SsoHandler mSsoHandler;
    /**
     * Recreated on each QQ tap and null until the first one, which is why onActivityResult checks
     * it.
     */
    private Tencent mTencent;
    private QQLoginListener qqLoginListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected LoginNewPresenter initPresenter() {
        return new LoginNewPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mSsoHandler = new SsoHandler(this);
        iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        qqLoginListener = new QQLoginListener();
        // Registered here and unregistered in onDestroy; the WeChat events are received only while
        // the activity is registered.
        EventBus.getDefault().register(this);
        checkbox = findViewById(R.id.check_box);
        initRule(findViewById(R.id.login_tv_rule));
        View.OnClickListener listener = this::onViewClicked;
        // One listener serves all six ids, and onViewClicked routes by id.
        for (int id : new int[]{R.id.iv_back, R.id.ll_login, R.id.login_tv_QQ, R.id.login_tv_sina,
                R.id.login_tv_user_phone_login, R.id.login_tv_account}) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    private void initRule(TextView tvLoginRule) {
        // A transparent highlight stops a tapped link from flashing a background colour.
        tvLoginRule.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvLoginRule.append("同意");
        tvLoginRule.append(ruleSpan("示例隐私协议", "https://docs.example/privacy_policy.html"));
        tvLoginRule.append("与");
        tvLoginRule.append(ruleSpan("用户服务协议", "https://docs.example/user_registration_protocol.html"));
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        tvLoginRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString ruleSpan(String title, String url) {
        SpannableString spannable = new SpannableString(title);
        spannable.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView(title, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.gfan_color_ff3e69));
            }
        }, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void onViewClicked(View view) {
        // Back is handled before the agreement check, so the user can always leave.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // 所有登录方式都要先同意协议
        if (!checkbox.isChecked()) {
            ToastUtil.showGfanToast(this, "您还未同意示例隐私协议和用户服务协议").show();
            return;
        }
        switch (view.getId()) {
            case R.id.ll_login:
                weChatLogin();
                break;
            case R.id.login_tv_QQ:
                qqLogin();
                break;
            case R.id.login_tv_sina:
                // The Weibo listener dismisses this dialog, and onActivityResult dismisses it on
                // any returning result.
                showDialog();
                mSsoHandler.authorize(new SelfWbAuthListener());
                break;
            case R.id.login_tv_user_phone_login:
                RouterUtils.getInstance().launchPhoneLogin();
                break;
            case R.id.login_tv_account:
                RouterUtils.getInstance().launchAccountLogin();
                break;
            default:
                break;
        }
    }

    private void weChatLogin() {
        // The dialog is raised before the install check, so the not-installed branch has to
        // dismiss it itself.
        showDialog();
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = getPackageName();
        if (!iwxapi.isWXAppInstalled()) {
            dismissDialog();
            ToastUtil.showToast(this, "请安装微信客户端");
            return;
        }
        iwxapi.sendReq(req);
    }

    private void qqLogin() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // With a session that is still valid, no login UI opens and no dialog is shown.
        if (!mTencent.isSessionValid()) {
            showDialog();
            mTencent.login(this, "get_user_info", qqLoginListener);
        }
    }

    /**
     * 收到微信授权 code；只在本页位于栈顶时处理，避免与账号登录页重复提交
     */
    @Subscribe
    public void onEventMainThread(AccountLoginWechatMessageEvent event) {
        if (ActivityManager.getInstance().getStackActivityDesc(1) instanceof LoginNewActivity) {
            dismissDialog();
            Map<String, String> map = new HashMap<>(16);
            // Only the authorization code goes to the server; the reply comes back through
            // onSuccessWechatLogin or onFailWechatLogin.
            map.put("code", event.getResp().code);
            mPresenter.loginWechat(map);
        }
    }

    @Subscribe
    public void onEventMainThread(WechatTypeEB typeEvent) {
        // Every WeChat result type clears the dialog, but only FAIL shows a toast.
        dismissDialog();
        if (typeEvent.getType().equals(WXEntryActivity.Type.FAIL)) {
            ToastUtil.showToast(this, "登录失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismissed first because any returning SDK screen ends the wait, whatever the request
        // code.
        dismissDialog();
        // QQ登录的请求码
        if (requestCode == 11101) {
            // QQ results are delivered only with RESULT_OK, non-null data and an mTencent created
            // by qqLogin; any other QQ result just closes the dialog.
            if (resultCode == RESULT_OK && data != null && mTencent != null) {
                Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
            }
        } else if (mSsoHandler != null) {
            // Every other request code goes to the Weibo handler.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录成功：保存用户（同时关闭登录页）后登录网易云信
     */
    private void onLogin(String type, UserBean user) {
        dismissDialog();
        AnalysysManager.trackLogin(true, type);
        // saveUserInfo stores the user before the next line reads the id back, so accid belongs to
        // the user who just logged in.
        LoginsUtil.saveUserInfo(this, user);
        Map<String, String> map = new HashMap<>(16);
        // accid is the numeric user id as a string; for example, 10025 becomes "10025".
        map.put("accid", String.valueOf(UserInfoControl.getUserId()));
        mPresenter.loginNIM(map);
    }

    /**
     * Failures are tracked under the same type label as successes, and the server's message is
     * shown.
     */
    private void onLoginFail(String type, BaseResponse response) {
        dismissDialog();
        AnalysysManager.trackLogin(false, type);
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessWechatLogin(BaseResponse<UserBean> response) {
        onLogin("weChat", response.getResult());
    }

    @Override
    public void onFailWechatLogin(BaseResponse<UserBean> response) {
        onLoginFail("weChat", response);
    }

    @Override
    public void onSuccessQQLogin(BaseResponse<UserBean> response) {
        onLogin("QQ", response.getResult());
    }

    @Override
    public void onFailQQLogin(BaseResponse<UserBean> response) {
        onLoginFail("QQ", response);
    }

    @Override
    public void onSuccessSinaLogin(BaseResponse<UserBean> response) {
        onLogin("sina", response.getResult());
    }

    @Override
    public void onFailSinaLogin(BaseResponse<UserBean> response) {
        onLoginFail("sina", response);
    }

    @Override
    public void onSuccessNIMLogin(BaseResponse<UserBean> response) {
        dismissDialog();
    }

    @Override
    public void onFailNIMLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessRelationList(BaseResponse<LabelHomePopBean> response) {
        // A null result is ignored and no message is shown.
        if (response.getResult() == null) {
            return;
        }
        // With at least one chosen label, MainActivity opens only if SP_FIRST_OPEN_INDEX is true
        // (true also when it was never stored), after FIRST_ONEN_APP_LOGIN is set to false. With
        // zero labels, the interest-tag screen opens instead.
        if (response.getResult().getSelectedLabelCount() > 0) {
            if (Cfsp.getInstance().getBoolean("SP_FIRST_OPEN_INDEX", true)) {
                Cfsp.getInstance().putBoolean("FIRST_ONEN_APP_LOGIN", false);
                startActivity(new Intent(mContext, MainActivity.class));
            }
        } else {
            RouterUtils.getInstance().gotoBeInterestedTag();
        }
    }

    @Override
    public void onFailRelationList(BaseResponse<LabelHomePopBean> response) {
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse<UserBean> response) {
        dismissDialog();
    }

    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            dismissDialog();
            // An invalid token stops here with no request and no message.
            runOnUiThread(() -> {
                if (token.isSessionValid()) {
                    // The token is saved through the Weibo SDK before its token and uid are sent
                    // to the server.
                    AccessTokenKeeper.writeAccessToken(getApplicationContext(), token);
                    Map<String, String> map = new HashMap<>(16);
                    map.put("accessToken", token.getToken());
                    map.put("uid", token.getUid());
                    mPresenter.loginSina(map);
                }
            });
        }

        @Override
        public void cancel() {
            dismissDialog();
            ToastUtil.showToast(mContext, "登录失败！");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            dismissDialog();
            ToastUtil.showToast(mContext, "登录失败！");
        }
    }

    private class QQLoginListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // Both keys are required. A missing openid or access_token throws JSONException, which
            // is only printed, so no login request is sent and no toast appears.
            dismissDialog();
            try {
                JSONObject json = new JSONObject(response.toString());
                Map<String, String> map = new HashMap<>(16);
                map.put("openId", json.getString("openid"));
                map.put("accessToken", json.getString("access_token"));
                mPresenter.loginQQ(map);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            dismissDialog();
            // Errors and cancellation show the same toast.
            ToastUtil.showToast(LoginNewActivity.this, "登录失败");
        }

        @Override
        public void onCancel() {
            dismissDialog();
            ToastUtil.showToast(LoginNewActivity.this, "登录失败");
        }
    }
}
