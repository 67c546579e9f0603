/*
 * Runs the WeChat login screen: the user must tick the agreement checkbox, then a WeChat
 * authorization request is sent through the WeChat SDK. The outcome comes back as EventBus events
 * handled on the main thread. An authorization code is passed to the presenter's loginWechat, and
 * a failure or cancel closes the loading dialog with a toast. Presenter callbacks then either save
 * the user or, when no phone number is on the account, store the user temporarily and route to
 * phone binding. The loading dialog opened in weChatLogin is closed only by one of these callbacks
 * or by the not-installed check.
 */
package cn.net.vellazo.world.login.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.PermissionActivity;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.eventbus.AccountLoginWechatMessageEvent;
import cn.net.vellazo.world.eventbus.WechatTypeEB;
import cn.net.vellazo.world.login.LoginsUtil;
import cn.net.vellazo.world.login.mvp.WechatLoginContacts;
import cn.net.vellazo.world.login.mvp.WechatLoginPresenter;
import cn.net.vellazo.world.login.view.NoLineClickableSpan;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.wxapi.WXEntryActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WechatLoginActivity extends GfanBaseActivity<WechatLoginContacts.IView, WechatLoginPresenter> implements WechatLoginContacts.IView {

    /**
     * These view fields are filled by WechatLoginActivity_ViewBinding from the layout and reset to
     * null by its unbind, so they are usable only while bound.
     */
    TextView tvLoginRule;
    CheckBox checkbox;
    LinearLayout ll_check;
    LinearLayout llLogin;
    TextView tvOtherLogin;

    /**
     * Created in initViews; weChatLogin depends on it, so it must not be used before initViews has
     * run.
     */
    private IWXAPI iwxapi;

    @Override
    protected void initViews() {
        super.initViews();
        // Registration here pairs with unregister in onDestroy; without it neither @Subscribe
        // handler below would receive the WeChat result events.
        EventBus.getDefault().register(this);
        enableSliding = false;
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // createWXAPI and registerApp receive the same app id string, and the two must stay
        // identical.
        iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID"); //自己的应用用的id
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initRule();
        // GfanApplication.flag is the same value that onBackPressed compares with "three_login".
        Log.i("kk", GfanApplication.flag + "ppp");

    }

    /**
     * Builds the agreement line as "同意" + first link + "与" + second link, each link opening its
     * page in a web view through RouterUtils.
     */
    private void initRule() {
        //设置协议样式
        tvLoginRule.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvLoginRule.append("同意");
        SpannableString spannableString = new SpannableString("示例隐私协议");
        NoLineClickableSpan clickableSpan = new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("示例隐私协议", "https://docs.example/activity/docs/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.white));//设置文字颜色
                ds.setUnderlineText(true);// 设置下划线
            }
        };
        // The span covers the whole link text, from 0 to length(), so six characters give the
        // range 0..6. EXCLUSIVE_EXCLUSIVE keeps it from spreading onto text appended next to it,
        // such as "与".
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(spannableString);

        tvLoginRule.append("与");
        SpannableString spannableStringB = new SpannableString("用户服务协议");
        NoLineClickableSpan clickableSpanB = new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("用户服务协议", "https://docs.example/activity/docs/user_registration_protocol.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.white));//设置文字颜色
                ds.setUnderlineText(true);// 设置下划线
            }
        };
        spannableStringB.setSpan(clickableSpanB, 0, spannableStringB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(spannableStringB);
        // Clickable spans only receive taps when the TextView has LinkMovementMethod; without it
        // both links would be plain styled text.
        tvLoginRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_login_layout;
    }

    @Override
    protected WechatLoginPresenter initPresenter() {
        return new WechatLoginPresenter(this);
    }

    /**
     * Click entry point wired by the view binding for the three clickable views. Both login routes
     * are gated on the checkbox, so nothing proceeds until the agreements are accepted.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap anywhere on the check row flips the checkbox, the same as
            // setChecked(!isChecked()).
            case R.id.ll_check:
                if (checkbox.isChecked()) {
                    checkbox.setChecked(false);
                } else {
                    checkbox.setChecked(true);
                }
                break;
            case R.id.ll_login:
                if (checkbox.isChecked()) {
                    weChatLogin();
                } else {
                    ToastUtil.showToast(WechatLoginActivity.this, "您还未同意示例隐私协议和用户服务协议");
                }
                break;

            case R.id.tv_other_login:
                if (checkbox.isChecked()) {
                    RouterUtils.getInstance().launchPhoneLogin();
                } else {
                    ToastUtil.showToast(WechatLoginActivity.this, "您还未同意示例隐私协议和用户服务协议");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must balance the register in initViews so EventBus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);


    }

    /**
     * Closes the dialog, records a successful WeChat login, then branches on the phone number:
     * empty or null sends the user to phone binding with the data saved temporarily, otherwise the
     * user is saved as logged in. A null result only closes the dialog and records the event.
     */
    @Override
    public void onSuccessWechatLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        AnalysysManager.trackLogin(true, "weChat");

        UserBean result = response.getResult();
        if (result != null) {
            if (TextUtils.isEmpty(result.getPhone())) {
                //没有绑定手机号
                LoginsUtil.saveUserInfoTemp(result);
                RouterUtils.getInstance().launchBindPhone();
            } else {
                //已经绑定手机号
                LoginsUtil.saveWechatUserInfo(this, result);
            }

        }
    }

    /**
     * Closes the dialog, records a failed WeChat login and shows the server's error message from
     * the response.
     */
    @Override
    public void onFailWechatLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        AnalysysManager.trackLogin(false, "weChat");
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse<UserBean> response) {
        dismissDialog();
    }

    @Override
    public void onSuccessNIMLogin(BaseResponse response) {
        dismissDialog();

    }

    /**
     * Sends the current user id as "accid" to the presenter's loginNIM. The outcome arrives in
     * onSuccessNIMLogin or onFailNIMLogin, and both close the dialog.
     */
    private void getNIMLogin() {
        Map<String, String> params = new HashMap<>(16);
        params.put("accid", String.valueOf(UserInfoControl.getUserId()));
        mPresenter.loginNIM(params);
    }

    @Override
    public void onFailNIMLogin(BaseResponse response) {
        dismissDialog();
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    /**
     * The dialog is shown before the install check, so the early return must dismiss it itself.
     * The state carries the package name, and scope snsapi_userinfo asks WeChat for authorization
     * to read the user's profile.
     */
    private void weChatLogin() {
        showDialog();
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = this.getPackageName();
        if (!iwxapi.isWXAppInstalled()) {
            dismissDialog();
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // After sendReq the dialog stays open until an AccountLoginWechatMessageEvent leads to a
        // presenter callback or a WechatTypeEB arrives.
        iwxapi.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountLoginWechatMessageEvent event) {
        // 将微信授权返回的code交给后台完成登录
        String code = event.getResp().code;
        // The code is the only parameter sent, and the dialog opened in weChatLogin stays up until
        // the presenter answers.
        Map<String, String> params = new HashMap<>(16);
        params.put("code", code);
        mPresenter.loginWechat(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WechatTypeEB typeEB) {
        dismissDialog();
        if (typeEB.getType().equals(WXEntryActivity.Type.FAIL)) {
            Toast.makeText(WechatLoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
        } else if (typeEB.getType().equals(WXEntryActivity.Type.CANCLE)) {
            Toast.makeText(WechatLoginActivity.this, "取消登录", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling. The constant-first equals is false rather than
        // throwing when flag is null, and only the "three_login" value opens PermissionActivity.
        if ("three_login".equals(GfanApplication.flag)) {
            startActivity(new Intent(WechatLoginActivity.this, PermissionActivity.class));
        }
    }

}
