/*
 * Runs the phone-based password reset screen: the user enters a phone number, asks for an SMS
 * code, then enters the code and the new password twice and submits. Requests go through the
 * presenter, which reports back through the onSuccess and onFail callbacks. The number checked in
 * getVerityCode is stored in the field mobile and reused by the submit step and by the analytics
 * calls. A sixty-second MyCountDownTimer blocks the code button after each successful send. The
 * is_resend flag, set on the first tick, marks later sends as resends.
 */
package cn.net.vellazo.world.login.activity;

import android.content.Intent;
import android.net.Uri;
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

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements its own IView so that the presenter built in initPresenter can call the four result
 * methods below.
 */
public class RetrievePasswordActivity extends GfanBaseActivity<RetrieveContacts.IView, RetrievePresenter> implements RetrieveContacts.IView {


    @BindView(R.id.retrieve_et_phone)
    EditText mEtPhone;
    @BindView(R.id.retrieve_et_verity)
    EditText mEtVerity;
    @BindView(R.id.retrieve_tv_verity)
    TextView mTvVerity;
    @BindView(R.id.retrieve_tv_ok)
    TextView mTvRetrieveOK;
    @BindView(R.id.retrieve_et_new_psd)
    EditText mEtRetrievePsd;
    @BindView(R.id.retrieve_et_new_psd_ok)
    EditText mEtRetrievePsdOk;
    @BindView(R.id.retrieve_cb_display_new_psd)
    CheckBox mCbDisplayPsd;
    @BindView(R.id.retrieve_cb_display_new_psd_ok)
    CheckBox mCbDisplayPsdOk;

    /**
     * Only one timer is kept at a time; a new one replaces it on each successful send, and
     * onDestroy cancels it.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Starts false and becomes true on the first countdown tick, and nothing shown resets it, so
     * every send after the first is tracked as a resend.
     */
    private boolean is_resend = false;

    @Override
    protected RetrievePresenter initPresenter() {
        return new RetrievePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_retrieve_password;
    }

    @Override
    protected void initViews() {
        // The base setup runs first, so that the bound views are ready before initView installs
        // the watchers and listeners.
        super.initViews();
        fullScreen();
        enableSliding = true;
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initView();
    }

    @OnClick(R.id.retrieve_tv_email)
    void getEmailRetrievePsd() {
        Uri uri = Uri.parse("http://account.example/findPwd");
        // Opens the address in whatever app handles ACTION_VIEW, which offers a reset path that
        // does not need the phone number.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.retrieve_tv_verity)
    void getVerityCode() {
        // Stored in the field rather than a local, because getRetrievePsd sends this value. The
        // reset therefore uses the number last submitted for a code, not whatever the phone box
        // holds at submit time.
        mobile = mEtPhone.getText().toString().trim();
        // An invalid number only shows a toast, so no request is sent and mobile keeps the
        // rejected text.
        if (!Util.isChinaPhoneLegal(mobile)){
            ToastUtil.showToast(this, "手机号不合法!");
        }else {
            getVerifyCode(mobile);
        }
    }

    private String mobile;

    /**
     * 找回密码
     */
    @OnClick(R.id.retrieve_tv_ok)
    void getRetrievePsd() {
        // authCode has no check of its own here; the watchers enable the submit button only while
        // all four fields are non-empty.
        String authCode = mEtVerity.getText().toString().trim();
        String psd = mEtRetrievePsd.getText().toString().trim();
        String psdOk = mEtRetrievePsdOk.getText().toString().trim();
        // The checks run in order, and each one stops at the first failure. For example, "abc12"
        // fails the length test, and "abc123" with a confirmation of "abc124" fails the match and
        // clears the confirmation field.
        if (checkEditText(mEtRetrievePsd, "密码不能为空")) {
            // Only the lower bound is checked here; 15 is the size passed to EditTextUtils for
            // both password fields in initView.
            if (psd.length() < 6) {
                ToastUtil.showToast(this, "请输入6-15位数字或字母密码");
                return;
            }
            if (checkEditText(mEtRetrievePsdOk, "请再次输入密码")) {
                if (psd.equals(psdOk)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("authCode", authCode);
                    map.put("mobile", mobile);
                    map.put("password", psd);
                    mPresenter.getRetrieve(map);
                } else {
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    mEtRetrievePsdOk.setText("");
                }
            }
        }
    }

    /**
     * Returns true when the trimmed text is non-empty, so a field holding only spaces counts as
     * empty. On success it also clears any error shown on the field.
     */
    private boolean checkEditText(EditText editText, String msg) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtil.showToast(this, msg);
            return false;
        } else {
            editText.setError(null);
            return true;
        }
    }

    private void getVerifyCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // The value is concatenated into a String because the request map holds only strings.
        map.put("msgType", 2 + "");
        mPresenter.getVerity(map);
    }

    private void initView() {
        // EditTextUtils is set up with sizes 11 for the phone, 6 for the code and 15 for each
        // password field.
        EditTextUtils.setEditTextInhibitInputSpace(mEtPhone, 11);
        EditTextUtils.setEditTextInhibitInputSpace(mEtVerity, 6);
        EditTextUtils.setEditTextInhibitInputSpace(mEtRetrievePsd, 15);
        EditTextUtils.setEditTextInhibitInputSpace(mEtRetrievePsdOk, 15);
        EditTextUtils.setEditTextInhibitInputSpeChat(mEtRetrievePsd);
        EditTextUtils.setEditTextInhibitInputSpeChat(mEtRetrievePsdOk);
        // The phone watcher alone also switches the code button, enabling it whenever the phone
        // box is non-empty.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    mTvVerity.setEnabled(false);
                } else {
                    mTvVerity.setEnabled(true);
                }

                // The same four-field test is repeated in every watcher, so an edit in any field
                // re-evaluates the submit button and swaps its background to match.
                if (!TextUtils.isEmpty(mEtPhone.getText()) && !TextUtils.isEmpty(mEtVerity.getText()) && !TextUtils.isEmpty(mEtRetrievePsd.getText()) && !TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_bg_false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The watchers for the code and both password fields only re-run the submit button test.
        mEtVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtPhone.getText()) && !TextUtils.isEmpty(mEtVerity.getText()) && !TextUtils.isEmpty(mEtRetrievePsd.getText()) && !TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_bg_false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtRetrievePsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtPhone.getText()) && !TextUtils.isEmpty(mEtVerity.getText()) && !TextUtils.isEmpty(mEtRetrievePsd.getText()) && !TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_bg_false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtRetrievePsdOk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtPhone.getText()) && !TextUtils.isEmpty(mEtVerity.getText()) && !TextUtils.isEmpty(mEtRetrievePsd.getText()) && !TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_press_bg);
                } else {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.login_tv_bg_false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initListener();
    }

    private void initListener() {
        // Toggles between visible and masked password input. After changing the input type it
        // places the cursor after the last character, so typing continues at the end.
        mCbDisplayPsd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            if (isChecked) {
                mEtRetrievePsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                //输入文本的类型
                mEtRetrievePsd.setSelection(mEtRetrievePsd.getText().length());
            } else {
                mEtRetrievePsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                //输入文本的类型
                mEtRetrievePsd.setSelection(mEtRetrievePsd.getText().length());
            }
        });

        // Does the same for the confirmation field, so each field's visibility is switched on its
        // own.
        mCbDisplayPsdOk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            if (isChecked) {
                mEtRetrievePsdOk.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                //输入文本的类型
                mEtRetrievePsdOk.setSelection(mEtRetrievePsdOk.getText().length());
            } else {
                mEtRetrievePsdOk.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                //输入文本的类型
                mEtRetrievePsdOk.setSelection(mEtRetrievePsdOk.getText().length());
            }
        });
    }

    @Override
    public void onSuccessGetVerity(BaseResponse baseResponse) {
        Log.w("lscxd", "onSuccessGetVerity===" + baseResponse);
        // Cancelling the old timer stops two countdowns from writing to the same button.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        // A 60 000 ms total with a 1000 ms interval gives about one tick per second before
        // onFinish runs.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.start();//倒计时60秒
        mTvVerity.setEnabled(false);
        // Records the successful send along with whether it counted as a resend.
        AnalysysManager.trackSendCaptcha(mobile,true, "biz_type_forget_pwd",is_resend);
    }

    @Override
    public void onFailGetVerity(BaseResponse baseResponse) {
        Log.w("lscxd", "onFailGetVerity===" + baseResponse);
        // The code button is left as it was, so the user can request a code again at once.
        ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
        AnalysysManager.trackSendCaptcha(mobile,false, "biz_type_forget_pwd",is_resend);
    }

    @Override
    public void onSuccessRetrieve(BaseResponse baseResponse) {
        ToastUtil.showToast(this, "找回密码成功！");
        // Closes the screen, which returns the user to whatever opened it.
        finish();
    }

    @Override
    public void onFailRetrieve(BaseResponse baseResponse) {
        Log.w("lscxd", "onFailRetrieve===" + baseResponse);
        ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any later tick from touching views after the activity is
        // destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    /**
     * Required by the view interface; this screen takes no action on it.
     */
    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    /**
     * 定义一个倒计时
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick disables the button again, which undoes the phone watcher re-enabling it while
         * the user types during a countdown.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //当前正在倒计时 会回调这个函数 参数 millisUntilFinished 表示倒计时剩余的时间
            mTvVerity.setEnabled(false);
            // Integer division drops the fraction, so 59 400 ms left is shown as 59.
            mTvVerity.setText("重新发送(" + millisUntilFinished / 1000 + ")s");
            // Set here rather than when the send succeeds, so it stays false until a countdown has
            // actually begun.
            is_resend = true;
        }

        @Override
        public void onFinish() {
            // Clears the count and makes the button usable again once the sixty seconds end.
            mTvVerity.setText("重新获取");
            mTvVerity.setEnabled(true);
        }
    }


}
