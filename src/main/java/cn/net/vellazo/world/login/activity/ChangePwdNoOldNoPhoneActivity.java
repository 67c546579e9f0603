/*
 * Lets a signed-in user set a new password by proving a phone number with an SMS code, without
 * giving the old password. Tapping the code button runs getVerityCode, which checks the number and
 * asks the presenter whether it is bound to another account. onSuccessBindMobileCheck then
 * requests the code at once, or only after the user confirms in a dialog. A successful send starts
 * a 60-second countdown that locks the code button. Submitting runs getRetrievePsd, which checks
 * both passwords and sends code, mobile, password and user id to the presenter; results come back
 * through the IView callbacks.
 */
package cn.net.vellazo.world.login.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.BindMobileCheckBean;
import cn.net.vellazo.world.login.mvp.ChangePwdNoOldNoPhoneContacts;
import cn.net.vellazo.world.login.mvp.ChangePwdNoOldNoPhonePresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.EditTextUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's own view, so every server reply for this screen lands in the on...
 * callbacks below.
 */
public class ChangePwdNoOldNoPhoneActivity extends GfanBaseActivity<ChangePwdNoOldNoPhoneContacts.IView, ChangePwdNoOldNoPhonePresenter>
        implements ChangePwdNoOldNoPhoneContacts.IView {


    // Views are bound by ChangePwdNoOldNoPhoneActivity_ViewBinding
    EditText mEtPhone;
    EditText mEtVerity;
    TextView mTvVerity;
    TextView mTvRetrieveOK;
    EditText mEtRetrievePsd;
    EditText mEtRetrievePsdOk;
    CheckBox mCbDisplayPsd;
    CheckBox mCbDisplayPsdOk;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Phone number captured when the code is requested, not read again at submit time.
     * getRetrievePsd sends this value rather than the field's current text, so it is still null if
     * getVerityCode has not run.
     */
    private String mobile;
    /**
     * Turns true on the first countdown tick after a successful send and is never reset, so every
     * later send is tracked as a resend.
     */
    private boolean is_resend = false;//是否是重新获取

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initView();
    }

    @Override
    protected ChangePwdNoOldNoPhonePresenter initPresenter() {
        return new ChangePwdNoOldNoPhonePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_change_pwd_no_old_no_phone;
    }

    /**
     * Bound to the code button's click. Only a number that Util.isChinaPhoneLegal accepts goes on
     * to the binding check; otherwise a toast is shown and nothing is sent.
     */
    void getVerityCode() {
        //校验手机号
        mobile = mEtPhone.getText().toString().trim();
        if (Util.isChinaPhoneLegal(mobile)) {
            // The numeric user id is turned into a string by concatenation so it fits the string
            // map.
            String userId = UserInfoControl.getUserId() + "";
            getBindCheck(mobile, userId);
        } else {
            ToastUtil.showToast(this, "手机号不合法!");
        }
    }

    private void getBindCheck(String mobile, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("userId", userId);
        mPresenter.getBindMobileCheck(map);
    }

    /**
     * Bound to the submit button. Checks run in order: new password not blank, at least six
     * characters after trimming (for example "abc12" is rejected), confirmation not blank, then
     * both equal. Each failure shows a message and stops before any request is made.
     */
    void getRetrievePsd() {
        String verity = mEtVerity.getText().toString().trim();
        String new_psd = mEtRetrievePsd.getText().toString().trim();
        String new_psd_ok = mEtRetrievePsdOk.getText().toString().trim();

        if (checkEditText(mEtRetrievePsd, "密码不能为空")) {
            if (new_psd.length() < 6) {
                ToastUtil.showToast(this, "请输入6-15位数字或字母密码");
                return;
            }
            if (checkEditText(mEtRetrievePsdOk, "请再次输入密码")) {
                if (new_psd.equals(new_psd_ok)) {
                    //发送网络请求
                    Map<String, String> map = new HashMap<>();
                    map.put("authCode", verity);
                    map.put("mobile", mobile);
                    map.put("password", new_psd);
                    map.put("userId", String.valueOf(UserInfoControl.getUserId()));
                    mPresenter.getChangePwdNoOldNoPhone(map);
                } else {
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    // A mismatch clears only the confirmation field, so the first password stays
                    // for another try.
                    mEtRetrievePsdOk.setText("");
                }
            }
        }
    }

    /**
     * Returns false and shows the given toast when the field is blank after trimming; otherwise
     * clears any error marker on the field and returns true.
     */
    private boolean checkEditText(EditText et, String toast) {
        if (TextUtils.isEmpty(et.getText().toString().trim())) {
            ToastUtil.showToast(this, toast);
            return false;
        }
        et.setError(null);
        return true;
    }

    /**
     * Asks the presenter to send the SMS code to phone; the reply arrives in onSuccessGetVerity or
     * onFailGetVerity.
     */
    private void getVerifyCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("msgType", "3");
        mPresenter.getVerity(map);
    }


    /**
     * Limits each field through EditTextUtils and blocks special characters in both password
     * fields. It then attaches a watcher to each of the four fields and sets up the show-password
     * toggles.
     */
    private void initView() {
        EditTextUtils.setEditTextInhibitInputSpace(mEtPhone, 11);
        EditTextUtils.setEditTextInhibitInputSpace(mEtVerity, 6);
        EditTextUtils.setEditTextInhibitInputSpace(mEtRetrievePsd, 15);
        EditTextUtils.setEditTextInhibitInputSpace(mEtRetrievePsdOk, 15);
        //设置输入框禁止输入特殊字符
        EditTextUtils.setEditTextInhibitInputSpeChat(mEtRetrievePsd);
        EditTextUtils.setEditTextInhibitInputSpeChat(mEtRetrievePsdOk);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the phone watcher also toggles the code button. During a countdown this can
                // re-enable it, but the next onTick disables it again within a second.
                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    mTvVerity.setEnabled(false);
                } else {
                    mTvVerity.setEnabled(true);
                }

                // All four watchers apply the same rule: submit is enabled, with the pressed
                // background, only while phone, code and both passwords are non-empty. Checking on
                // a change to any of the fields keeps the button state current.
                if (TextUtils.isEmpty(mEtPhone.getText()) || TextUtils.isEmpty(mEtVerity.getText())
                        || TextUtils.isEmpty(mEtRetrievePsd.getText())
                        || TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_bg_false);
                } else {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_press_bg);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(mEtPhone.getText())
                        || TextUtils.isEmpty(mEtVerity.getText())
                        || TextUtils.isEmpty(mEtRetrievePsd.getText())
                        || TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_bg_false);
                } else {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_press_bg);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtRetrievePsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(mEtPhone.getText())
                        || TextUtils.isEmpty(mEtVerity.getText())
                        || TextUtils.isEmpty(mEtRetrievePsd.getText())
                        || TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_bg_false);
                } else {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_press_bg);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtRetrievePsdOk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(mEtPhone.getText())
                        || TextUtils.isEmpty(mEtVerity.getText())
                        || TextUtils.isEmpty(mEtRetrievePsd.getText())
                        || TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_bg_false);
                } else {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_press_bg);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initListener();
    }

    private void initListener() {
        //明文显示密码
        mCbDisplayPsd.setOnCheckedChangeListener((compoundButton, b) -> {
            Log.d("ls", "onCheckedChanged: " + b);
            if (b) {
                // After the input type switch, setSelection puts the cursor back at the end of the
                // text.
                mEtRetrievePsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtRetrievePsd.setSelection(mEtRetrievePsd.getText().length());
            } else {
                mEtRetrievePsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEtRetrievePsd.setSelection(mEtRetrievePsd.getText().length());
            }
        });
        mCbDisplayPsdOk.setOnCheckedChangeListener((compoundButton, b) -> {
            Log.d("ls", "onCheckedChanged: " + b);
            if (b) {
                mEtRetrievePsdOk.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtRetrievePsdOk.setSelection(mEtRetrievePsdOk.getText().length());
            } else {
                mEtRetrievePsdOk.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEtRetrievePsdOk.setSelection(mEtRetrievePsdOk.getText().length());
            }
        });

    }

    @Override
    public void onSuccessGetVerity(BaseResponse response) {
        // Any earlier timer is cancelled first, so two timers never update the code button label
        // at once.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        // 60000 ms in total with a tick every 1000 ms, so the label counts down for about 60
        // seconds.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.start();
        mTvVerity.setEnabled(false);
        // Reports the send to analytics with success true and the resend flag; the failure path
        // below reports false.
        AnalysysManager.trackSendCaptcha(mobile, true, "biz_type_forget_pwd", is_resend);
    }

    @Override
    public void onFailGetVerity(BaseResponse response) {
        // Shows the server's status reason. No countdown starts, so the code button stays usable.
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
        AnalysysManager.trackSendCaptcha(mobile, false, "biz_type_forget_pwd", is_resend);
    }

    @Override
    public void onSuccessChangePwdNoOldNoPhone(BaseResponse response) {
        ToastUtil.showToast(mContext, "修改密码成功！");
        // Closes the screen once the password change succeeds.
        finish();
    }

    @Override
    public void onFailChangePwdNoOldNoPhone(BaseResponse response) {
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
    }

    //验证手机号是否绑定
    @Override
    public void onSuccessBindMobileCheck(BaseResponse<BindMobileCheckBean> response) {
        // A missing result, or one without a mobile, means the number is not bound elsewhere, so
        // the code is requested right away for the number the user typed.
        if (response.getResult() == null || TextUtils.isEmpty(response.getResult().getMobile())) {
            getVerifyCode(mobile);
        } else {
            // This local mobile shadows the field. After confirming, the code goes to the number
            // returned by the server, while the field keeps the typed value for submission.
            String mobile = response.getResult().getMobile();
            String content = "手机号<font color='#00b4b4'>" + mobile + "</font>已于另一个机锋账号<font color='#00b4b4'>"
                    + response.getResult().getUserName() + "</font>绑定。是否解除旧账号，绑定正在使用的机锋账号？如不绑定，可用手机号登录查看。";
            new PositiveNegativeDialog(this, R.style.dialog, content,
                    (dialog, isPositive) -> {
                        // Only a positive answer sends the code; a negative one requests nothing.
                        if (isPositive) {
                            dialog.dismiss();
                            getVerifyCode(mobile);
                        }
                    }).setTitle("手机绑定新账号").show();
        }
    }

    @Override
    public void onFailBindMobileCheck(BaseResponse<BindMobileCheckBean> response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    /**
     * Drives the code button during the 60-second wait after a send.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvVerity.setEnabled(false);
            final StringBuilder stringBuilder = new StringBuilder();
            // Shows whole seconds left by integer division; for example, 42500 ms left gives 42.
            mTvVerity.setText(stringBuilder.append("重新发送(").append(millisUntilFinished / 1000).append(")s").toString());
            is_resend = true;
        }

        @Override
        public void onFinish() {
            // Once the countdown ends, the button is re-enabled for another send.
            mTvVerity.setText("重新获取");
            mTvVerity.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled on destroy so no further ticks touch the button after the screen is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }
}
