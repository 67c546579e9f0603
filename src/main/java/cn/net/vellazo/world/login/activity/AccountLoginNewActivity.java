/*
 * Runs a login screen that switches between phone number plus SMS code and account plus password,
 * and also starts WeChat, Sina Weibo and QQ authorization. Text watchers turn the login and code
 * buttons on or off as fields fill. Clicks, or the keyboard GO action, check the agreement
 * checkbox and hand a parameter map to AccountLoginNewPresenter. Replies come back through the
 * IView callbacks, and each successful login saves the user through LoginsUtil and then sends a
 * second NIM login request. Third-party results return through onActivityResult for QQ and Weibo,
 * or through EventBus events for WeChat. The isAccount and isFinishTime flags decide which fields
 * count and when the code button may light up again.
 */
package cn.net.vellazo.world.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import cn.net.vellazo.world.login.mvp.AccountLoginNewContacts;
import cn.net.vellazo.world.login.mvp.AccountLoginNewPresenter;
import cn.net.vellazo.world.login.view.NoLineClickableSpan;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.EditTextUtils;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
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

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the screen and the presenter's view. Every presenter request started here ends in
 * one of the on...Success or on...Fail callbacks below, and most of those close the progress
 * dialog opened before the request.
 */
public class AccountLoginNewActivity extends GfanBaseActivity<AccountLoginNewContacts.IView, AccountLoginNewPresenter> implements AccountLoginNewContacts.IView {

    LoginClearEditText etLoginPhone;
    TextView tvSentPhone;
    EditText etLoginVerity;
    EditText etLoginPassword;
    TextView tvLoginTitle;
    TextView tvUserPhone;
    TextView tvUserAccount;
    CheckBox mCbDisplay;
    TextView tvLoginVerity;
    LoginClearEditText etLoginAccount;
    TextView tvLogin;
    TextView tvLoginForgetPassword;
    LinearLayout llLoginPhoneVerity;
    LinearLayout llLoginAccountPsd;
    CheckBox checkbox;
    TextView tvLoginRule;
    /**
     * True while no countdown is running. It starts true so the code button can light up as soon
     * as a phone number is typed. onSuccessGetVerity clears it and MyCountDownTimer.onFinish sets
     * it again.
     */
    private boolean isFinishTime = true;

    private IWXAPI iwxapi;
    /**
     * Becomes true on the first tick of any countdown and is never reset, so every code send after
     * the first is reported to AnalysysManager as a resend.
     */
    private boolean is_resend = false;
    /**
     * Captured from the phone field when the code button is clicked, before validation, and reused
     * by onFailGetVerity for its tracking call.
     */
    private String mobile;
    private Oauth2AccessToken mAccessToken;
    private SsoHandler mSsoHandler;
    /**
     * Created anew by each qqLogin call; onActivityResult forwards QQ results only once this is
     * non-null.
     */
    Tencent mTencent;
    //账号登录,手机号登录的标识
    private boolean isAccount;
    /**
     * One listener instance, built in initView, serves every QQ login attempt. It is passed to
     * both Tencent.login and Tencent.onActivityResultData.
     */
    private MyUiListener loginListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_login_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // qqLogin is not the only user of an SDK object created here: sinaLogin authorizes through
        // this handler and onActivityResult hands non-QQ results back to it, so it must exist
        // before either runs.
        mSsoHandler = new SsoHandler(this);
        // The WeChat API must be created and registered before weChatLogin calls isWXAppInstalled
        // and sendReq.
        iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        //将应用的appId注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        //注册到EventBus
        EventBus.getDefault().register(this);
        // These three steps only configure views and listeners, so they run after the base class
        // has set up the layout in super.initViews.
        initRule();
        initView();
        initListener();
    }

    /**
     * 设置规则条目颜色
     */
    private void initRule() {
        String content = String.format("忘记密码？点击 <font color=\"#00b4b4\">%s","找回");
        tvLoginForgetPassword.setText(Html.fromHtml(content));
        // A transparent highlight stops a tapped span from leaving a coloured press background
        // behind.
        tvLoginRule.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Builds the agreement sentence from plain text and two clickable spans. Each span covers
        // its whole string, so any tap on either title opens that document in a web view.
        tvLoginRule.append("同意");
        SpannableString privacyPolicy = new SpannableString("示例隐私协议");
        privacyPolicy.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("示例隐私协议", "https://docs.example/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.gfan_color_ff3e69));
            }
        }, 0, privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(privacyPolicy);
        tvLoginRule.append("与");
        SpannableString userAgreement = new SpannableString("用户服务协议");
        userAgreement.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("用户服务协议", "https://docs.example/user_registration_protocol.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.gfan_color_ff3e69));
            }
        }, 0, userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(userAgreement);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans, and
        // neither agreement link would open.
        tvLoginRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initView() {
        // Turning off long-press and text selection on both identity fields keeps the selection
        // action bar from appearing on them.
        etLoginPhone.setLongClickable(false);
        etLoginPhone.setTextIsSelectable(false);
        etLoginAccount.setLongClickable(false);
        etLoginAccount.setTextIsSelectable(false);
        // Each field goes through the same EditTextUtils helper with its own second argument: 11
        // for the phone, 6 for the code, 24 for the account and 25 for the password.
        EditTextUtils.setEditTextInhibitInputSpace(etLoginPhone, 11);
        EditTextUtils.setEditTextInhibitInputSpace(etLoginVerity, 6);
        EditTextUtils.setEditTextInhibitInputSpace(etLoginAccount, 24);
        EditTextUtils.setEditTextInhibitInputSpace(etLoginPassword, 25);
        // The listener exists before any QQ login can start, because qqLogin passes this field
        // straight to the SDK.
        loginListener = new MyUiListener(this);
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty phone field always greys out the code button. A non-empty one
                // re-enables it only when isFinishTime is true, so editing the number while a
                // countdown shows, for example, 30s leaves the button grey until onFinish.
                if (TextUtils.isEmpty(etLoginPhone.getText())) {
                    tvLoginVerity.setEnabled(Boolean.FALSE);
                    tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_bbbbbb));
                } else {
                    //表示定时已经结束,再设置为可点击
                    if (isFinishTime) {
                        tvLoginVerity.setEnabled(Boolean.TRUE);
                        tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_44a2f3));
                    }
                }
                // In phone mode the login button needs both the phone and the code to be
                // non-empty, for example 11 digits plus any code text. One empty field disables it
                // again.
                if (!TextUtils.isEmpty(etLoginPhone.getText()) && !TextUtils.isEmpty(etLoginVerity.getText())) {
                    tvLogin.setEnabled(Boolean.TRUE);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    tvLogin.setEnabled(Boolean.FALSE);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11cece));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Mirrors the phone number into the account field, so switching to account
                    // mode keeps the number. That setText also fires the account watcher, which
                    // re-checks the account and password pair only in account mode.
                    etLoginAccount.setText(etLoginPhone.getText().toString());
                    etLoginAccount.setSelection(etLoginPhone.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        etLoginVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Applies the same phone-mode rule from the code field, so the button reacts to
                // whichever of the two fields changes last.
                if (!TextUtils.isEmpty(etLoginPhone.getText()) && !TextUtils.isEmpty(etLoginVerity.getText())) {
                    tvLogin.setEnabled(Boolean.TRUE);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    tvLogin.setEnabled(Boolean.FALSE);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11cece));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // In phone mode this returns at once, so mirroring text from the phone watcher
                // into this field cannot set the login button from the account and password pair
                // and undo the phone-mode state.
                if (!isAccount) return;
                if (!TextUtils.isEmpty(etLoginAccount.getText()) && !TextUtils.isEmpty(etLoginPassword.getText())) {
                    tvLogin.setEnabled(true);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11cece));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Applies the account-mode rule: the button is enabled only while both the account
                // and the password are non-empty.
                if (!TextUtils.isEmpty(etLoginAccount.getText()) && !TextUtils.isEmpty(etLoginPassword.getText())) {
                    tvLogin.setEnabled(true);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    tvLogin.setEnabled(false);
                    tvLogin.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11cece));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // GO acts like the login button, checking that the button is enabled and the
                // agreement checkbox is ticked.
                if (actionId == EditorInfo.IME_ACTION_GO && tvLogin.isEnabled()) {
                    if (!checkbox.isChecked()) {
                        ToastUtil.showGfanToast(AccountLoginNewActivity.this,"您还未同意用户协议和隐私协议").show();
                        return true;
                    }
                    // Trimmed values are taken from the fields of the current mode, so a password
                    // of "  abc  " is sent as "abc".
                    if (isAccount) {
                        String account = etLoginAccount.getText().toString().trim();
                        String password = etLoginPassword.getText().toString().trim();
                        loginAccount(account, password);
                    } else {
                        String mobile = etLoginPhone.getText().toString().trim();
                        String mobileCode = etLoginVerity.getText().toString().trim();
                        loginPhone(mobile, mobileCode);
                    }
                    return true;
                }
                return false;
            }
        });
        // Gives the code field the same GO handling as the password field, including the agreement
        // check and the isAccount branch.
        etLoginVerity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO && tvLogin.isEnabled()) {
                    if (!checkbox.isChecked()) {
                        ToastUtil.showGfanToast(AccountLoginNewActivity.this,"您还未同意用户协议和隐私协议").show();
                        return true;
                    }
                    if (isAccount) {
                        String account = etLoginAccount.getText().toString().trim();
                        String password = etLoginPassword.getText().toString().trim();
                        loginAccount(account, password);
                    } else {
                        String mobile = etLoginPhone.getText().toString().trim();
                        String mobileCode = etLoginVerity.getText().toString().trim();
                        loginPhone(mobile, mobileCode);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initListener() {
        // Switches the password between visible and hidden text. The cursor is then moved back to
        // the end so the user can keep typing after the input type changes.
        mCbDisplay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            if (isChecked) {
                etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                etLoginPassword.setSelection(etLoginPassword.getText().length());
            } else {
                etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                etLoginPassword.setSelection(etLoginPassword.getText().length());
            }
        });
    }

    @Override
    protected AccountLoginNewPresenter initPresenter() {
        return new AccountLoginNewPresenter(this);
    }

    /**
     * Dispatches clicks by view id. Each branch either navigates, switches mode, or builds and
     * sends one request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_account_login_back:
                finish();
                break;
            case R.id.login_tv_verity:
                // Stored in the field before validation, so onFailGetVerity later reports this
                // same value.
                mobile = etLoginPhone.getText().toString().trim();
                // An invalid number only shows a toast; no request is sent and the countdown does
                // not start.
                if (!Util.isChinaPhoneLegal(mobile)) {
                    ToastUtil.showToast(this, "手机号不合法!");
                    return;
                }
                getVerifyCode(mobile);
                break;
            case R.id.login_tv_forget_password:
                // The retrieve-password screen gets the account text only when it passes the phone
                // check, and null otherwise.
                String account = etLoginAccount.getText().toString().trim();
                if (Util.isChinaPhoneLegal(account)) {
                    RouterUtils.getInstance().launchRetrievePwd(account);
                } else {
                    RouterUtils.getInstance().launchRetrievePwd(null);
                }
                break;
            case R.id.ll_login:
            // Both ids start the same WeChat login, and both need the agreement checkbox ticked
            // first.
            case R.id.login_tv_weichat:
                if (checkbox.isChecked()) {
                    weChatLogin();
                } else {
                    ToastUtil.showGfanToast(this,"您还未同意示例隐私协议和用户服务协议").show();
                }
                break;
            case R.id.login_tv_sina:
                sinaLogin();
                break;
            case R.id.login_tv_QQ:
                qqLogin();
                break;
            case R.id.login_tv_login:
                // Same flow as the keyboard GO action: checkbox first, then the field pair chosen
                // by isAccount.
                if(checkbox.isChecked()){
                    if (isAccount) {
                        String accountId = etLoginAccount.getText().toString().trim();
                        String password = etLoginPassword.getText().toString().trim();
                        loginAccount(accountId, password);
                    } else {
                        String mobile = etLoginPhone.getText().toString().trim();
                        String mobileCode = etLoginVerity.getText().toString().trim();
                        loginPhone(mobile, mobileCode);
                    }
                }else{
                    ToastUtil.showGfanToast(this,"您还未同意用户协议和隐私协议").show();
                }
                break;
            case R.id.login_tv_user_phone_login:
                switchPhone();
                break;
            case R.id.login_tv_account:
                switchAccount();
                break;
            default:
        }
    }

    /**
     * 切换到手机登录
     */
    private void switchPhone() {
        tvUserPhone.setVisibility(View.GONE);
        tvLogin.setEnabled(Boolean.FALSE);
        tvLogin.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11cece));
        tvUserAccount.setVisibility(View.VISIBLE);
        tvLoginForgetPassword.setVisibility(View.INVISIBLE);
        llLoginPhoneVerity.setVisibility(View.VISIBLE);
        etLoginPhone.setFocusable(true);
        etLoginPhone.setFocusableInTouchMode(true);
        etLoginPhone.requestFocus();
        llLoginAccountPsd.setVisibility(View.GONE);
        tvSentPhone.setVisibility(View.INVISIBLE);
        // From here on the account watcher returns early, and the GO and login-button handlers
        // read the phone and code fields.
        isAccount = false;
        tvLoginTitle.setText(R.string.login_title);
    }

    /**
     * 切换到账号登录
     */
    private void switchAccount() {
        // Set first so that account-field edits count toward the login button from this point on.
        isAccount = true;
        tvLogin.setEnabled(Boolean.FALSE);
        tvLogin.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11cece));
        tvLoginTitle.setText(R.string.login_title_account);
        tvLoginForgetPassword.setVisibility(View.VISIBLE);
        llLoginPhoneVerity.setVisibility(View.GONE);
        llLoginAccountPsd.setVisibility(View.VISIBLE);
        etLoginAccount.setFocusable(true);
        etLoginAccount.setFocusableInTouchMode(true);
        etLoginAccount.requestFocus();
        tvUserPhone.setVisibility(View.VISIBLE);
        tvUserAccount.setVisibility(View.GONE);
        tvSentPhone.setVisibility(View.INVISIBLE);
    }

    /**
     * 获取验证码
     *
     * @param mobile
     */
    private void getVerifyCode(String mobile) {
        // Sends the mobile and msgType parameters. No dialog is opened, and the reply arrives at
        // onSuccessGetVerity or onFailGetVerity.
        Map<String, String> map = new HashMap<>(16);
        map.put("mobile", mobile);
        map.put("msgType", "1");
        mPresenter.getVerity(map);
    }

    /**
     * Holds at most one live countdown. Every new one replaces the previous one, and onDestroy
     * cancels it.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from reaching a destroyed screen. Unregistering matches
        // the EventBus register call in initViews.
        super.onDestroy();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccessGetVerity(BaseResponse response) {
        dismissDialog();
        // Gives a 60-second countdown ticking every second. The label shows millisUntilFinished /
        // 1000, so 59999 ms displays as 59s. A timer from an earlier reply is cancelled first.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        myCountDownTimer = new AccountLoginNewActivity.MyCountDownTimer(60000, 1000);
        myCountDownTimer.start();
        // The code button is greyed out at once instead of waiting for the first tick.
        tvLoginVerity.setEnabled(false);
        tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_bbbbbb));
        //表示没有结束定时
        isFinishTime = false;
        String phoneNumber = etLoginPhone.getText().toString().trim();
        // Shows the number as returned by Util.getHideMobileNum, read from the field again at
        // reply time.
        String content = String.format("验证码已发送到手机 <font color=\"#000000\">%s", Util.getHideMobileNum(phoneNumber));
        tvSentPhone.setText(Html.fromHtml(content));
        tvSentPhone.setVisibility(View.VISIBLE);
        //验证码发送成功
        AnalysysManager.trackSendCaptcha(phoneNumber, true, "biz_type_login", is_resend);
    }

    @Override
    public void onFailGetVerity(BaseResponse response) {
        dismissDialog();
        ToastUtil.showToast(mContext, response.getErrorMsg());
        //验证码发送失败
        AnalysysManager.trackSendCaptcha(mobile, false, "biz_type_login", is_resend);
    }

    @Override
    public void onSuccessPhoneLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        //手机登录成功
        AnalysysManager.trackLogin(true, "phone");
        // The NIM login request is made only after the returned user has been saved. The same
        // save-then-NIM order repeats for every login method below.
        LoginsUtil.saveUserInfo(this, response.getResult());
        getNIMLogin();
    }

    @Override
    public void onFailPhoneLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        //手机登录失败
        AnalysysManager.trackLogin(false, "phone");
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessAccountLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        //账号登录成功
        AnalysysManager.trackLogin(true, "account");
        LoginsUtil.saveUserInfo(this, response.getResult());
        getNIMLogin();
    }

    @Override
    public void onFailAccountLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        //账号登录失败
        AnalysysManager.trackLogin(false, "account");
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessQQLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        //QQ登录成功
        AnalysysManager.trackLogin(true, "QQ");
        Log.w("lscxd", "onSuccessQQLogin===" + response);
        LoginsUtil.saveUserInfo(this, response.getResult());
        getNIMLogin();
    }

    @Override
    public void onFailQQLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        //QQ登录失败
        AnalysysManager.trackLogin(false, "QQ");
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessWechatLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        //微信登录成功
        AnalysysManager.trackLogin(true, "weChat");
        LoginsUtil.saveUserInfo(this, response.getResult());
        getNIMLogin();
    }

    @Override
    public void onFailWechatLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        //微信登录失败
        AnalysysManager.trackLogin(false, "weChat");
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessSinaLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        //新浪登录成功
        AnalysysManager.trackLogin(true, "sina");
        LoginsUtil.saveUserInfo(this, response.getResult());
        getNIMLogin();
    }

    @Override
    public void onSuccessRelationList(BaseResponse<LabelHomePopBean> response) {
        // Routes by the result. A null result does nothing. A count above zero, with
        // SP_FIRST_OPEN_INDEX true or absent (its default is true), stores FIRST_ONEN_APP_LOGIN as
        // false and opens MainActivity. A count above zero with the flag false does nothing. A
        // count of zero opens the interest-tag screen.
        if (response.getResult() != null) {
            if (response.getResult().getSelectedLabelCount() > 0) {
                if (Cfsp.getInstance().getBoolean("SP_FIRST_OPEN_INDEX", true)) {
                    Cfsp.getInstance().putBoolean("FIRST_ONEN_APP_LOGIN", false);
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                }
            } else {
                RouterUtils.getInstance().gotoBeInterestedTag();
            }
        }
    }

    @Override
    public void onFailRelationList(BaseResponse<LabelHomePopBean> response) {
        // This failure path reads the message from the status reason, while the other failures use
        // getErrorMsg.
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
    }

    @Override
    public void onFailSinaLogin(BaseResponse response) {
        dismissDialog();
        //新浪登录失败
        AnalysysManager.trackLogin(false, "sina");
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessNIMLogin(BaseResponse response) {
        dismissDialog();
        Log.w("lscxd", "onSuccessNIMLogin===" + response.getResult());
    }

    /**
     * 网易云信登录
     */
    private void getNIMLogin() {
        Map<String, String> map = new HashMap<>(16);
        // The accid is the stored user id turned into a decimal string, for example 12345 becomes
        // "12345".
        map.put("accid", String.valueOf(UserInfoControl.getUserId()));
        mPresenter.loginNIM(map);
    }

    @Override
    public void onFailNIMLogin(BaseResponse response) {
        dismissDialog();
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse<UserBean> response) {
        dismissDialog();
    }

    /**
     * 倒计时 计时器
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 毫秒
         *                          <p>
         *                          例如 countDownInterval=1000 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            // For example, the reply handler passes 60000 and 1000, giving about 60 ticks one
            // second apart before onFinish.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks can still arrive while the activity is finishing, so the view is touched only
            // when it exists and the screen is not closing.
            if (tvLoginVerity != null && !isFinishing()) {
                tvLoginVerity.setEnabled(false);
                tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_bbbbbb));
                // Integer division rounds down, so 45300 ms left shows "重新发送(45s)".
                tvLoginVerity.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                //表示重新发送
                is_resend = true;
            }
        }

        @Override
        public void onFinish() {
            // After the guard, the button is re-enabled and relabelled even if the phone field is
            // empty; the phone watcher applies its empty rule again on the next edit.
            if (tvLoginVerity != null && !isFinishing()) {
                //如果定时到结束了,设置可以再次对该按钮进行点击
                isFinishTime = true;
                tvLoginVerity.setText("重新获取");
                tvLoginVerity.setEnabled(true);
                tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_44a2f3));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is closed for every result, including cancelled or unrelated ones, before the
        // result is routed.
        dismissDialog();
        // QQ登录的请求码
        if (requestCode == 11101) {
            // 登录的回调，必须添加
            if (resultCode == RESULT_OK) {
                // A QQ result is forwarded only when it is RESULT_OK with data and both the
                // listener and the Tencent instance exist. In any other case the dialog is simply
                // gone.
                if (data == null) return;
                if (loginListener != null) {
                    if (mTencent != null) {
                        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
                    }
                }
            }
        } else {
            // Any other request code goes to the Weibo handler. Exceptions from it are printed and
            // swallowed, so a bad result cannot crash the screen.
            if (null != mSsoHandler) {
                Log.w("lscxd", "requestCode=" + requestCode + "resultCode==" + resultCode + "data==" + data);
                try {
                    mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 手机登录
     *
     * @param mobile
     * @param mobileCode
     */
    private void loginPhone(String mobile, String mobileCode) {
        // Opens the dialog that onSuccessPhoneLogin or onFailPhoneLogin later closes.
        showDialog();
        Map<String, String> map = new HashMap<>(16);
        map.put("mobile", mobile);
        map.put("verifyCode", mobileCode);
        mPresenter.loginPhone(map);
    }

    /**
     * 账号登录
     *
     * @param accountId
     * @param password
     */
    private void loginAccount(String accountId, String password) {
        // Sends the trimmed account as accountName; the reply arrives at onSuccessAccountLogin or
        // onFailAccountLogin.
        showDialog();
        Map<String, String> map = new HashMap<>(16);
        map.put("accountName", accountId);
        map.put("password", password);
        mPresenter.loginAccount(map);
    }

    /**
     * 新浪微博登陆
     */
    private void sinaLogin() {
        showDialog();
        // A new listener is made for each attempt. Its result comes back through onActivityResult
        // and mSsoHandler.authorizeCallBack.
        mSsoHandler.authorize(new AccountLoginNewActivity.SelfWbAuthListener());
    }

    /**
     * 微信登陆
     */
    private void weChatLogin() {
        showDialog();
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        // Asks for the snsapi_userinfo scope and uses the package name as the state value.
        req.scope = "snsapi_userinfo";
        req.state = getPackageName();
        // When WeChat is not installed, the dialog opened above is closed and nothing is sent.
        // Otherwise the reply arrives later as EventBus events.
        if (!iwxapi.isWXAppInstalled()) {
            dismissDialog();
            ToastUtil.showToast(AccountLoginNewActivity.this, "请安装微信客户端");
            return;
        }
        iwxapi.sendReq(req);
    }

    /**
     * 收到微信登陆响应
     */
    @Subscribe
    public void onEventMainThread(AccountLoginWechatMessageEvent event) {
        // The event is acted on only when ActivityManager reports an AccountLoginNewActivity at
        // stack position 1. Otherwise it is ignored and no code is exchanged.
        if (ActivityManager.getInstance().getStackActivityDesc(1) instanceof AccountLoginNewActivity) {
            dismissDialog();
            final String code = event.getResp().code;
            final Map<String, String> map = new HashMap<>(16);
            // The authorization code from the WeChat response is the only parameter of the login
            // request.
            map.put("code", code);
            mPresenter.loginWechat(map);
        }
    }

    /**
     * 微信登陆结果
     *
     * @param typeEvent
     */
    @Subscribe
    public void onEventMainThread(WechatTypeEB typeEvent) {
        dismissDialog();
        // Only the FAIL type shows a toast; every type closes the dialog.
        if (typeEvent.getType().equals(WXEntryActivity.Type.FAIL)) {
            ToastUtil.showToast(AccountLoginNewActivity.this, "登录失败");
        }
    }

    /**
     * Handles Weibo authorization results. Cancel and failure both close the dialog and show the
     * same toast.
     */
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            dismissDialog();
            // The token is stored and sent on the UI thread. When the session is not valid,
            // nothing else happens; the dialog is already closed and no toast appears.
            runOnUiThread(() -> {
                mAccessToken = token;
                if (mAccessToken.isSessionValid()) {
                    AccessTokenKeeper.writeAccessToken(getApplicationContext(), mAccessToken);
                    Map<String, String> map = new HashMap<>(16);
                    map.put("accessToken", mAccessToken.getToken());
                    map.put("uid", mAccessToken.getUid());
                    // Sends the token and uid; the reply arrives at onSuccessSinaLogin or
                    // onFailSinaLogin.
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

    /**
     * Receives QQ SDK callbacks and holds the activity only weakly. Each callback returns at once
     * once the activity has been collected.
     */
    class MyUiListener implements IUiListener {

        private final WeakReference<AccountLoginNewActivity> weakReference;

        public MyUiListener(AccountLoginNewActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onComplete(Object response) {
            if (weakReference.get() == null) return;
            dismissDialog();
            JSONObject jsonResponse = null;
            try {
                // The SDK response is parsed as JSON. A missing openid or access_token raises
                // JSONException, which is printed, and then no server login and no toast follow.
                jsonResponse = new JSONObject(response.toString());
                String openId = jsonResponse.getString("openid");
                String accessToken = jsonResponse.getString("access_token");
                loginQQ(openId, accessToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            if (weakReference.get() == null) return;
            dismissDialog();
            ToastUtil.showToast(AccountLoginNewActivity.this, "登录失败");
            LogUtils.e("ls:", e.toString());
        }

        @Override
        public void onCancel() {
            if (weakReference.get() == null) return;
            dismissDialog();
            ToastUtil.showToast(AccountLoginNewActivity.this, "登录失败");
        }
    }


    private void qqLogin() {
        // A new Tencent instance is made on every tap. When its session is already valid, no
        // dialog opens and no login starts.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        if (!mTencent.isSessionValid()) {
            showDialog();
            mTencent.login(this, "get_user_info", loginListener);
        }
    }

    private void loginQQ(String openId, String accessToken) {
        // Sends the QQ openid and access token; the reply arrives at onSuccessQQLogin or
        // onFailQQLogin.
        Map<String, String> map = new HashMap<>(16);
        map.put("openId", openId);
        map.put("accessToken", accessToken);
        mPresenter.loginQQ(map);
    }
}
