/*
 * Lets a signed-in user bind a phone number to their account in two server steps. Tapping the code
 * button stores the typed number in mobile and asks the presenter whether that number is already
 * bound. The check callback either sends a code at once or first asks the user in a dialog. A
 * successful send starts a 60-second countdown that keeps the code button disabled and marks later
 * sends as resends for tracking. Tapping OK submits number, code and user id; on success the
 * number is saved locally and a result screen opens before this one closes.
 */
package cn.net.vellazo.world.login.activity;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.BindMobileCheckBean;
import cn.net.vellazo.world.bean.BindPhoneGetCodeBean;
import cn.net.vellazo.world.login.mvp.BindPhoneContacts;
import cn.net.vellazo.world.login.mvp.BindPhonePresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.EditTextUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends GfanBaseActivity<BindPhoneContacts.IView, BindPhonePresenter> implements BindPhoneContacts.IView {
    @BindView(R.id.bind_et_phone)
    EditText mEtphone;
    @BindView(R.id.bind_et_verity)
    EditText mEtVerity;
    @BindView(R.id.bind_tv_ok)
    TextView mTvOk;
    @BindView(R.id.bind_tv_verity)
    TextView mTvVerity;
    /**
     * Number captured by the last tap on the code button; the check callback and the tracking
     * calls use it, even if the phone field has changed since.
     */
    private String mobile;
    /**
     * Set to true on the first countdown tick and never reset here, so every send after the first
     * successful one is tracked as a resend.
     */
    private boolean is_resend = false;//是否重发验证码


    @Override
    protected BindPhonePresenter initPresenter() {
        return new BindPhonePresenter(this);
    }

    @OnClick(R.id.bind_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.bind_tv_ok)
    void goBind() {

        // Both fields are only trimmed; no format check is done here, and the presenter's
        // callbacks report the outcome.
        String phone = mEtphone.getText().toString().trim();
        String authCode = mEtVerity.getText().toString().trim();
        // The user id is turned into a string by concatenation, so the request map holds only
        // strings.
        String userId = "" + UserInfoControl.getUserId();
        Map<String, String> map = new HashMap<>();
        map.put("authCode", authCode);
        map.put("mobile", phone);
        map.put("userId", userId);

        mPresenter.getBindPhone(map);


    }

    @OnClick(R.id.bind_tv_verity)
    void goVerity() {

        // Kept in the field rather than a local so the check callback and both tracking calls read
        // the same number.
        mobile = mEtphone.getText().toString().trim();
        String userId = "" + UserInfoControl.getUserId();

        getBindCheck(mobile, userId);

    }

    /**
     * Only one timer is live at a time: each successful send cancels the old one before replacing
     * it, and onDestroy cancels and drops it.
     */
    private MyCountDownTimer myCountDownTimer;

    private void getVerity(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // The message type is a fixed value for this binding flow.
        map.put("msgType", "4");

        mPresenter.getVerity(map);
    }

    private void getBindCheck(String mobile, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("userId", userId);

        mPresenter.getBindMobileCheck(map);
    }

    @Override
    protected void initViews() {
        super.initViews();

        fullScreen();
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initView();
    }

    private void initView() {
        EditTextUtils.setEditTextInhibitInputSpace(mEtphone, 11);
        EditTextUtils.setEditTextInhibitInputSpace(mEtVerity, 6);
        mEtphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code button follows only the phone field: any text at all enables it, an
                // empty field disables it.
                if (TextUtils.isEmpty(mEtphone.getText())) {
                    mTvVerity.setEnabled(false);
                } else {
                    mTvVerity.setEnabled(true);
                }
                // OK needs both fields non-empty; the same test is repeated in the code field's
                // watcher so an edit to either field updates the button.
                if(TextUtils.isEmpty(mEtphone.getText())||TextUtils.isEmpty(mEtVerity.getText())){
                    mTvOk.setEnabled(false);
                    mTvOk.setBackgroundResource(R.drawable.login_tv_bg_false);
                }else {
                    mTvOk.setEnabled(true);
                    mTvOk.setBackgroundResource(R.drawable.login_tv_press_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(mEtphone.getText())||TextUtils.isEmpty(mEtVerity.getText())){
                    mTvOk.setEnabled(false);
                    mTvOk.setBackgroundResource(R.drawable.login_tv_bg_false);
                }else {
                    mTvOk.setEnabled(true);
                    mTvOk.setBackgroundResource(R.drawable.login_tv_press_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_bind_phone;
    }

    @Override
    public void onSuccessGetVerity(BaseResponse baseModel) {
        // 60 seconds in 1-second ticks. A new timer is created on every success and the previous
        // one is cancelled first.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.start();
        // Disabled at once rather than waiting for the first tick to do it.
        mTvVerity.setEnabled(false);

        AnalysysManager.trackSendCaptcha(mobile,true,"biz_type_bind_phone", is_resend);
    }

    @Override
    public void onFailGetVerity(BaseResponse baseModel) {
        AnalysysManager.trackSendCaptcha(mobile,false,"biz_type_bind_phone", is_resend);
    }

    @Override
    public void onSuccessGetVerityCode(BindPhoneGetCodeBean codeBean) {

    }

    @Override
    public void onFailGetVerityCode(BaseResponse baseModel) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseModel) {

    }

    @Override
    public void onSuccessBindMobileCheck(BaseResponse<BindMobileCheckBean> response) {
        Log.w("lscxd", "onSuccessBindMobileCheck----" + response.getResult());

        // A result that is null, or that carries no mobile (an empty object), means the number is
        // free; anything else carries the owner's mobile and user name.
        if (response.getResult() != null && !TextUtils.isEmpty(response.getResult().getMobile())) {

            // Held in a local so the dialog listener can still use it after this method has
            // returned.
            String boundMobile =  response.getResult().getMobile();

            String spanned = "手机号<font color='#00b4b4'>" + boundMobile + "</font>已于另一个机锋账号<font color='#00b4b4'>" +
                    response.getResult().getUserName() + "</font>绑定。是否解除旧账号，绑定正在使用的机锋账号？如不绑定，可用手机号登录查看。";

            PositiveNegativeDialog positiveNegativeDialog = new PositiveNegativeDialog(
                    BindPhoneActivity.this, R.style.dialog, spanned, new PositiveNegativeDialog.OnCloseListener() {

                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Only a confirm sends a code, and it goes to the number the server returned;
                    // a cancel does nothing in this listener.
                    if (confirm) {
                        //确认
                        dialog.dismiss();
                        getVerity(boundMobile);
                    }
                }
            });
            positiveNegativeDialog.setTitle("手机绑定新账号").show();
        } else {
            //手机号未被其他账号绑定，直接获取验证码
            getVerity(mobile);
        }
    }

    @Override
    public void onFailBindMobileCheck(BaseResponse<BindMobileCheckBean> response) {
        Log.w("lscxd", "onFailBindMobileCheck----" + response);
    }

    @Override
    public void onSuccessBindPhone(BaseResponse baseModel) {
        Log.w("lscxd", "onSuccessBindPhone----" + baseModel);
        ToastUtil.showToast(this, "绑定成功");
        // The number is read again from the field, not from mobile, so what gets saved and shown
        // is whatever the field holds now.
        UserInfoControl.savePhone(mEtphone.getText().toString().trim());
        RouterUtils.getInstance().launchBindPhoneResult(mEtphone.getText().toString().trim());
        finish();
    }

    @Override
    public void onFailBindPhone(BaseResponse baseModel) {
        //绑定失败
        ToastUtil.showToast(this, baseModel.getStatus().getStatusReason());
    }

    /**
     * Runs its callbacks on the main thread, since it is created there, and writes the whole
     * seconds left into the code button. For example, 59000 ms left shows "59s". At the end it
     * restores the label and enables the button again.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check skips ticks that arrive after the bound views have been cleared.
            if (mTvVerity != null) {
                mTvVerity.setEnabled(false);
                mTvVerity.setText(millisUntilFinished / 1000 + "s");
                is_resend = true;
            }

        }


        @Override
        public void onFinish() {
            if (mTvVerity != null) {
                mTvVerity.setText("获取验证码");
                mTvVerity.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching a destroyed screen, and nulling lets a later check
        // see no timer.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }

    }
}
