/*
 * Lets a user set a new password for the account bound to a phone number passed in by the router.
 * The user requests a verification code, enters it with the new password twice, and submits. Both
 * requests go to RetrievePresenter as string maps. The view callbacks here react to their outcomes
 * with toasts, a 60-second resend countdown on the code button, and analytics. The phone field
 * must be injected in initViews before it is shown or sent, and the OK button stays disabled until
 * the code and both password fields are non-empty. The countdown timer is owned by the activity
 * and cancelled on destroy.
 */
package cn.net.vellazo.world.login.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.login.mvp.RetrieveContacts;
import cn.net.vellazo.world.login.mvp.RetrievePresenter;
import cn.net.vellazo.world.utils.EditTextUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */


public class ChangePwdPhoneActivity extends GfanBaseActivity<RetrieveContacts.IView, RetrievePresenter> implements RetrieveContacts.IView {

    @BindView(R.id.tv_phone_msg)
    TextView mTvPhoneMsg;

    @BindView(R.id.change_phone_tv_ok)
    TextView mTvPhoneOk;

    @BindView(R.id.change_pwd_tv_verity)
    TextView mTvVerity;

    @BindView(R.id.change_pwd_et_verity)
    EditText mEtVerity;

    @BindView(R.id.change_et_new_pwd)
    EditText mEtNewPwd;

    @BindView(R.id.change_et_new_pwd_ok)
    EditText mEtNewPwdOk;

    @BindView(R.id.change_phone_cb_display_new_pwd)
    CheckBox mCbPwd;

    @BindView(R.id.change_phone_cb_display_new_pwd_ok)
    CheckBox mCbPwdOk;

    /**
     * Filled from the "phone" extra by the ARouter inject call in initViews and null until then;
     * it is both displayed and sent as "mobile" in every request.
     */
    @Autowired(name = "phone")
    String phone;

    /**
     * At most one timer is kept: a new successful code request cancels the old one, and onDestroy
     * cancels and drops it.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * False until the first countdown tick, then true for the rest of the activity's life, so only
     * code requests after the first successful one are reported to analytics as resends.
     */
    private boolean is_resend;

    @Override
    protected RetrievePresenter initPresenter() {
        return new RetrievePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_change_pwd_phone;
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        // Must run before the phone number is used in the prompt below; otherwise phone is still
        // null.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        enableSliding = true;
        mTvPhoneMsg.setText("该机锋账号已于" + Util.getHideMobileNum(phone) + "绑定\n请输入验证码，确定身份");
        initView();
    }

    /**
     * Bound to the OK button. Checks run in order and the first failure stops with a toast: new
     * password non-empty, at least 6 characters after trimming, confirmation non-empty, then both
     * equal. For example, "  ab12 " trims to "ab12", length 4, and is rejected. When all checks
     * pass, the code, phone and new password go to getRetrieve.
     */
    @OnClick(R.id.change_phone_tv_ok)
    void changePsd() {
        String verity_code = mEtVerity.getText().toString().trim();
        String new_pwd = mEtNewPwd.getText().toString().trim();
        String new_pwd_ok = mEtNewPwdOk.getText().toString().trim();
        if (!checkEditText(mEtNewPwd, "密码不能为空")) {
            return;
        }
        if (new_pwd.length() < 6) {
            ToastUtil.showToast(this, "请输入6-15位数字或字母密码");
            return;
        }
        if (!checkEditText(mEtNewPwdOk, "请再次输入密码")) {
            return;
        }
        if (new_pwd.equals(new_pwd_ok)) {
            Map<String, String> params = new HashMap<>();
            params.put("authCode", verity_code);
            params.put("mobile", phone);
            params.put("password", new_pwd);
            mPresenter.getRetrieve(params);
        } else {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            // Clearing the confirmation also fires its text watcher, which disables the OK button
            // until it is typed again.
            mEtNewPwdOk.setText("");
        }
    }

    /**
     * Treats whitespace-only input as empty and returns false after showing info as a toast; on
     * success it also clears any error marker left on the field.
     */
    private boolean checkEditText(EditText editText, String info) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtil.showToast(this, info);
            return false;
        } else {
            editText.setError(null);
            return true;
        }
    }

    @OnClick(R.id.change_pwd_tv_verity)
    void getVerity() {
        getVerifyCode(phone);
    }

    /**
     * Only sends the request. The code button is disabled and the countdown started in
     * onSuccessGetVerity, so a failed request leaves the button usable for another try.
     */
    private void getVerifyCode(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("msgType", "2");
        mPresenter.getVerity(params);
    }

    /**
     * The numbers passed to EditTextUtils are 6 for the code and 15 for each password field; 15 is
     * also the upper bound named in the changePsd length hint.
     */
    private void initView() {
        EditTextUtils.setEditTextInhibitInputSpace(mEtVerity, 6);
        EditTextUtils.setEditTextInhibitInputSpace(mEtNewPwd, 15);
        EditTextUtils.setEditTextInhibitInputSpace(mEtNewPwdOk, 15);
        // Each of the three fields gets an identical watcher so that editing any one re-checks all
        // three. onTextChanged runs after the text is updated, so the check sees the new content.
        // Typing into the last empty field enables the button with the pressed background, and
        // deleting the last character of any field disables it.
        mEtVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(mEtVerity.getText()) && !TextUtils.isEmpty(mEtNewPwd.getText()) &&
                        !TextUtils.isEmpty(mEtNewPwdOk.getText())) {
                    mTvPhoneOk.setEnabled(true);
                    mTvPhoneOk.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvPhoneOk.setEnabled(false);
                    mTvPhoneOk.setBackgroundResource(R.drawable.login_tv_bg_false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(mEtVerity.getText()) && !TextUtils.isEmpty(mEtNewPwd.getText()) &&
                        !TextUtils.isEmpty(mEtNewPwdOk.getText())) {
                    mTvPhoneOk.setEnabled(true);
                    mTvPhoneOk.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvPhoneOk.setEnabled(false);
                    mTvPhoneOk.setBackgroundResource(R.drawable.login_tv_bg_false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtNewPwdOk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(mEtVerity.getText()) && !TextUtils.isEmpty(mEtNewPwd.getText()) &&
                        !TextUtils.isEmpty(mEtNewPwdOk.getText())) {
                    mTvPhoneOk.setEnabled(true);
                    mTvPhoneOk.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvPhoneOk.setEnabled(false);
                    mTvPhoneOk.setBackgroundResource(R.drawable.login_tv_bg_false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Checked shows the new password as plain text and unchecked masks it again; moving the
        // selection to the end keeps the caret after the text once the input type is switched.
        mCbPwd.setOnCheckedChangeListener((compoundButton, flag) -> {
            if (flag) {
                mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtNewPwd.setSelection(mEtNewPwd.getText().length());
            } else {
                mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEtNewPwd.setSelection(mEtNewPwd.getText().length());
            }
        });
        // Same toggle for the confirmation field, driven by its own checkbox so each field can be
        // shown independently.
        mCbPwdOk.setOnCheckedChangeListener((compoundButton, flag) -> {
            if (flag) {
                mEtNewPwdOk.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtNewPwdOk.setSelection(mEtNewPwdOk.getText().length());
            } else {
                mEtNewPwdOk.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEtNewPwdOk.setSelection(mEtNewPwdOk.getText().length());
            }
        });
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    /**
     * Cancels any timer still running so two countdowns never write the button label, then starts
     * a fresh 60-second countdown with one-second ticks. The button is disabled at once, before
     * the first tick arrives. The analytics event records success and whether this was a resend.
     */
    @Override
    public void onSuccessGetVerity(BaseResponse base) {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.start();
        mTvVerity.setEnabled(false);
        AnalysysManager.trackSendCaptcha(phone, true, "biz_type_forget_pwd", is_resend);
    }

    /**
     * Leaves the code button enabled so the user can retry; the server's status reason is shown
     * as-is.
     */
    @Override
    public void onFailGetVerity(BaseResponse base) {
        AnalysysManager.trackSendCaptcha(phone, false, "biz_type_forget_pwd", is_resend);
        ToastUtil.showToast(this, base.getStatus().getStatusReason());
    }

    /**
     * Closes the screen after a successful reset; the toast uses the inherited mContext.
     */
    @Override
    public void onSuccessRetrieve(BaseResponse base) {
        ToastUtil.showToast(mContext, "修改密码成功！");
        finish();
    }

    @Override
    public void onFailRetrieve(BaseResponse base) {
        ToastUtil.showToast(mContext, base.getStatus().getStatusReason());
    }

    /**
     * A non-static inner class so it can reach mTvVerity and is_resend; it keeps a reference to
     * the activity until cancelled, which onDestroy does.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * The label shows whole seconds left by integer division, so 45300 ms shows 45. The null
         * check covers the field having been cleared, as the view binding's unbind does.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvVerity != null) {
                mTvVerity.setEnabled(false);
                mTvVerity.setText("重新发送(" + millisUntilFinished / 1000 + ")s");
                is_resend = true;
            }

        }

        /**
         * Restores the button after the full 60 seconds so another code can be requested.
         */
        @Override
        public void onFinish() {
            if (mTvVerity != null) {
                mTvVerity.setText("获取验证码");
                mTvVerity.setEnabled(true);
            }
        }
    }

    /**
     * Cancelling before super.onDestroy keeps any later tick from touching the views after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }
}
