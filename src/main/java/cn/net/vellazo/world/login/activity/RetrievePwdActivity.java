/*
 * Runs the forgot-password screen: the user enters a phone number or email, requests a
 * verification code, then submits that code for checking. Requests go through
 * RetrievePwdPresenter, and results come back through the IView callbacks. A successful check
 * opens the reset-password screen with the returned user name, code and uid. The isFinishTime flag
 * and MyCountDownTimer share the enable state of the code button with the two text watchers.
 * initViews must inject the routed content before it prefills the phone field and sets the initial
 * button state.
 */
package cn.net.vellazo.world.login.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.RetrievePwdBean;
import cn.net.vellazo.world.login.mvp.RetrievePwdContacts;
import cn.net.vellazo.world.login.mvp.RetrievePwdPresenter;
import cn.net.vellazo.world.login.view.NoLineClickableSpan;
import cn.net.vellazo.world.utils.EditTextUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class RetrievePwdActivity extends GfanBaseActivity<RetrievePwdContacts.IView, RetrievePwdPresenter> implements RetrievePwdContacts.IView {

    @BindView(R.id.login_tv_account)
    TextView tvLoginAccount;

    @BindView(R.id.login_et_phone)
    LoginClearEditText etLoginPhone;

    @BindView(R.id.login_et_verity)
    EditText etLoginVerity;

    @BindView(R.id.login_tv_verity)
    TextView tvLoginVerity;

    @BindView(R.id.tv_sent_phone)
    TextView tvSentPhone;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.login_tv_rule)
    TextView tvLoginRule;

    /**
     * Filled by ARouter inside initViews and used to prefill the phone or email field. It is null
     * when the launching Intent carries no "content" extra.
     */
    @Autowired
    String content;

    /**
     * Holds the trimmed input from the last code request or submit. It is overwritten on each of
     * those clicks.
     */
    private String userName;

    /**
     * True while no countdown is running. It starts true so the code button can be enabled at
     * once. A successful code request sets it false, and the timer's onFinish sets it true again.
     */
    private boolean isFinishTime = true;
    /**
     * Kept so that onDestroy can cancel it. Each successful code request replaces it with a new
     * 60-second timer.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before content is read below; otherwise the field is still null and the phone
        // field is not prefilled.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Log.i("lscxd", "content====" + content);
        etLoginPhone.setText(content);
        // Puts the cursor after the prefilled text.
        etLoginPhone.setSelection(etLoginPhone.getText().toString().length());
        // Sets the initial code-button state by hand. The text watchers are attached only later in
        // initView, so the setText above triggers none of them.
        if (!TextUtils.isEmpty(content)) {
            if (isFinishTime) {
                tvLoginVerity.setEnabled(Boolean.TRUE);
                tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_44a2f3));
            }
        } else {
            tvLoginVerity.setEnabled(Boolean.FALSE);
            tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_bbbbbb));
        }
        initRule();
        initView();
    }

    private void initRule() {
        // The account-login link is hidden, but its click case in onViewClicked is still bound.
        tvLoginAccount.setVisibility(View.GONE);
        tvLoginAccount.setText("验证码登录");
        tvLoginRule.setText("登录注册代表同意  ");
        // A transparent highlight keeps the tapped span from flashing a background colour.
        tvLoginRule.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Each link is its own SpannableString with one span over its whole length. Appending them
        // separately gives each link its own clickable region and target page.
        SpannableString spannableString = new SpannableString("用户协议、");
        NoLineClickableSpan span = new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("用户协议", "https://docs.example/user_registration_protocol.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.gfan_color_00B4B4));
            }
        };
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(spannableString);
        span = new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("隐私协议", "https://docs.example/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.gfan_color_00B4B4));
            }
        };
        spannableString = new SpannableString("隐私协议");
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(spannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan
        // onClick handlers.
        tvLoginRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initView() {
        EditTextUtils.setEditTextInhibitInputSpace(etLoginVerity, 6);
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code button is enabled only when the field is non-empty and no countdown is
                // running. During a countdown, typing leaves it disabled.
                if (TextUtils.isEmpty(etLoginPhone.getText())) {
                    tvLoginVerity.setEnabled(Boolean.FALSE);
                    tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_bbbbbb));
                } else {
                    if (isFinishTime) {
                        tvLoginVerity.setEnabled(Boolean.TRUE);
                        tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_44a2f3));
                    }

                }
                // Next is enabled only while both the account field and the code field are
                // non-empty.
                if (!TextUtils.isEmpty(etLoginPhone.getText()) && !TextUtils.isEmpty(etLoginVerity.getText())) {
                    tvNext.setEnabled(Boolean.TRUE);
                    tvNext.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    tvNext.setEnabled(Boolean.FALSE);
                    tvNext.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11cece));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etLoginVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Repeats the Next rule so that edits to either field recompute it.
                if (!TextUtils.isEmpty(etLoginPhone.getText()) && !TextUtils.isEmpty(etLoginVerity.getText())) {
                    tvNext.setEnabled(Boolean.TRUE);
                    tvNext.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    tvNext.setEnabled(Boolean.FALSE);
                    tvNext.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11cece));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_account_login_back, R.id.login_tv_account, R.id.login_tv_verity, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_account_login_back:
                finish();
                break;
            case R.id.login_tv_account:
                RouterUtils.getInstance().launchAccountLogin();
                break;
            case R.id.login_tv_verity:
                // The input must pass the phone test or the email test. If it passes neither, a
                // toast is shown and no request is sent.
                userName = etLoginPhone.getText().toString().trim();
                if (!Util.isChinaPhoneLegal(userName) && !Util.isEmail(userName)) {
                    ToastUtil.showToast(this, "请输入有效手机号或邮箱");
                    return;
                }
                getVerifyCode(userName);
                break;
            case R.id.tv_next:
                // No format check happens here. The enable rule has already ensured that both
                // fields are non-empty. The dialog is dismissed in onSuccessRetrievePwd or
                // onFailRetrievePwd.
                showDialog();
                userName = etLoginPhone.getText().toString().trim();
                String authCode = etLoginVerity.getText().toString().trim();
                Map<String, String> params = new HashMap<>(16);
                params.put("userName", userName);
                params.put("authCode", authCode);
                mPresenter.getRetrievePwd(params);
                break;
            default:
                break;
        }
    }

    /**
     * Sends only the account name. The outcome arrives in onSuccessGetPwdVerity or
     * onFailGetPwdVerity.
     */
    private void getVerifyCode(String phoneNum) {
        Map<String, String> params = new HashMap<>(16);
        params.put("userName", phoneNum);
        mPresenter.getPwdVerity(params);
    }

    @Override
    public void onSuccessGetPwdVerity(BaseResponse baseResponse) {
        dismissDialog();
        // Counts down 60 seconds in 1-second ticks. For example, 42500 ms remaining shows "42s",
        // because integer division truncates.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.start();
        // Disables the button at once rather than waiting for the first tick. Setting isFinishTime
        // to false stops the phone watcher from re-enabling it.
        tvLoginVerity.setEnabled(false);
        tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_bbbbbb));
        isFinishTime = false;
        String phoneNum = etLoginPhone.getText().toString().trim();
        // The local content shadows the injected field, which stays unchanged. Input that fails
        // the phone test is shown in the email form.
        String content = Util.isChinaPhoneLegal(phoneNum) ? String.format("验证码已发送到手机 <font color=\"#000000\">%s", Util.getHideMobileNum(phoneNum)) : String.format("验证码已发送到邮箱 <font color=\"#000000\">%s", Util.getHideEmail(phoneNum));
        tvSentPhone.setText(Html.fromHtml(content));
        tvSentPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailGetPwdVerity(BaseResponse baseResponse) {
        dismissDialog();
        // The toast text is the status reason from the server response.
        ToastUtil.showToast(mContext, baseResponse.getStatus().getStatusReason());
    }


    @Override
    public void onSuccessRetrievePwd(BaseResponse<RetrievePwdBean> baseResponse) {
        dismissDialog();
        // With a null result, the dialog is only dismissed and the user stays on this screen.
        if (baseResponse.getResult() != null) {
            RetrievePwdBean result = baseResponse.getResult();
            //      校验验证码成功  进入重置密码页面
            RouterUtils.getInstance().launchResetPwd(result.getUserName(), result.getAuthCode(), result.getUid());
        }
    }

    @Override
    public void onFailRetrievePwd(BaseResponse<RetrievePwdBean> baseResponse) {
        dismissDialog();
        ToastUtil.showToast(mContext, baseResponse.getStatus().getStatusReason());
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {
        // Only closes the loading dialog; no view state changes.
        dismissDialog();
    }


    @Override
    protected RetrievePwdPresenter initPresenter() {
        return new RetrievePwdPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_pwd_layout;
    }

    @Override
    protected void onDestroy() {
        // The timer is still null if no code request ever succeeded. Cancelling it stops further
        // ticks from touching views after destroy.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Inner class, so it reads the activity's fields directly. Each tick checks isFinishing
     * because the timer runs on until onDestroy cancels it.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //倒计时过程
            if (tvLoginVerity != null && !isFinishing()) {
                tvLoginVerity.setEnabled(false);
                tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_bbbbbb));
                tvLoginVerity.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            }
        }

        @Override
        public void onFinish() {

            //倒计时完成
            if (tvLoginVerity != null && !isFinishing()) {
                isFinishTime = true;
                tvLoginVerity.setText("重新获取");
                tvLoginVerity.setEnabled(true);
                tvLoginVerity.setTextColor(mContext.getResources().getColor(R.color.gfan_color_44a2f3));
            }

        }
    }
}
