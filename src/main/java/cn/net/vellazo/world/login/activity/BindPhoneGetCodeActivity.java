/*
 * Second screen of phone login or phone binding, where the user enters an SMS code. Intent extras
 * are injected before the view setup, which starts a 60-second resend countdown at once and shows
 * the account card from codebean. The injected flag picks what the main button does: a code login,
 * or a bind request carrying the referrer code and the temporary user's id. Presenter callbacks
 * close the progress dialog, store the user data and then open either the permission screen or the
 * route from RouterUtils, depending on the app-wide flag.
 */
package cn.net.vellazo.world.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.PermissionActivity;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.BindPhoneGetCodeBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.login.LoginsUtil;
import cn.net.vellazo.world.login.mvp.BindPhoneCodeContacts;
import cn.net.vellazo.world.login.mvp.BindPhoneCodePresenter;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.VerificationCodeView;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneGetCodeActivity extends GfanBaseActivity<BindPhoneCodeContacts.IView, BindPhoneCodePresenter> implements BindPhoneCodeContacts.IView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.verificationcodeview)
    VerificationCodeView verificationcodeview;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserInfo;
    /**
     * Holds the code only while it is complete: it is set when the input view reports completion
     * and cleared as soon as the text differs from it.
     */
    private String code;

    @Override
    protected BindPhoneCodePresenter initPresenter() {
        return new BindPhoneCodePresenter(this);
    }

    @Autowired
    String mobile;
    @Autowired
    String recommend_id;//推荐人uidCode
    @Autowired
    String flag;//标志登录或绑定
    @Autowired
    BindPhoneGetCodeBean codebean;


    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        // Injection must come before initView, which reads codebean.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initView();
    }

    private void initView() {
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
        // The countdown starts on entry, so resend stays disabled for the first 60 seconds.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.start();
        tvTime.setEnabled(false);
        //设置个人信息
        if (codebean != null) {
            if (!TextUtils.isEmpty(codebean.getUidCode())) {
                llUserInfo.setVisibility(View.VISIBLE);
                tvName.setText(codebean.getUsername());
                tvId.setText("ID:" + codebean.getUidCode());
                GlideUtils.loadCircleImageView(this, ivHeader, codebean.getAvatar(), 1);
            } else {
                llUserInfo.setVisibility(View.INVISIBLE);
            }
        }
        //设置登录文字
        if ("three_login".equals(GfanApplication.flag)) {
            tvGetCode.setText("登   录");
        }else {
            tvGetCode.setText("开启机锋");
        }

        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                code = content;
            }

            @Override
            public void onTextChange(View view, String content) {
                // Example: after completing 123456, deleting the last digit gives 12345, which no
                // longer matches, so code becomes null and a tap shows the prompt instead of
                // submitting.
                if (code != null && !code.equals(content)) {
                    code = null;
                }
                // Any input enables the button, not only a complete code; the empty check on code
                // at tap time catches partial input.
                if (TextUtils.isEmpty(content)) {
                    tvGetCode.setEnabled(false);
                    tvGetCode.setClickable(false);
                    tvGetCode.setBackground(mContext.getResources().getDrawable(R.drawable.shape_shade_c4c4c4));
                } else {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setClickable(true);
                    tvGetCode.setBackground(mContext.getResources().getDrawable(R.drawable.shape_login_btn));
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.wechat_login_activity_get_code;
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // For any flag other than these two, a tap does nothing.
                if ("phone_login".equals(flag)) {
                    if (!TextUtils.isEmpty(code)) {
                        loginPhone(mobile, code);
                    } else {
                        ToastUtil.showToast(this, "请输入验证码");
                    }
                } else if ("bind_phone".equals(flag)) {
                    if (!TextUtils.isEmpty(code)) {
                        showDialog();
                        Map<String, String> map = new HashMap<>(16);
                        map.put("mobile", mobile);
                        map.put("authCode", code);
                        map.put("recommendUidCode", recommend_id);
                        map.put("userId", LoginsUtil.getUserInfoTemp().getId() + "");
                        mPresenter.getBindPhone(map);
                    } else {
                        ToastUtil.showToast(this, "请输入验证码");
                    }
                }
                break;
            //重新获取验证码
            case R.id.tv_time:
                showDialog();
                Map<String, String> map = new HashMap<>(16);
                map.put("mobile", mobile);
                // With any other flag the request goes out with no message type.
                if ("phone_login".equals(flag)) {
                    map.put("msgType", "1");
                } else if ("bind_phone".equals(flag)) {
                    map.put("msgType", "4");
                }
                map.put("recommendUidCode", recommend_id);
                mPresenter.getVerityCode(map);
                break;
            default:
                break;
        }
    }

    //手机直接登录
    private void loginPhone(String phone, String code) {
        showDialog();
        Map<String, String> map = new HashMap<>(16);
        map.put("mobile", phone);
        map.put("verifyCode", code);
        mPresenter.loginPhone(map);
    }

    @Override
    public void onSuccessGetVerityCode(BindPhoneGetCodeBean bindPhoneGetCodeBean) {
        dismissDialog();
        // The old countdown is cancelled first, so only one writes to the view.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.start();
        tvTime.setEnabled(false);
    }

    @Override
    public void onFailGetVerityCode(BaseResponse baseModel) {
        dismissDialog();
        ToastUtil.showToast(mContext, baseModel.getStatus().getStatusReason());
    }

    @Override
    public void onSuccessBindPhone(BaseResponse baseModel) {
        dismissDialog();
        //绑定手机成功，登录成功，退出login栈，跳转主页
        LoginsUtil.saveUserInfoNoPhone(this, LoginsUtil.getUserInfoTemp());
        UserInfoControl.savePhone(mobile);
        LoginsUtil.clearUserInfoTemp();
        // Under the app-wide third-party flag, two earlier login screens are closed first, so
        // going back does not return to them.
        if ("three_login".equals(GfanApplication.flag)) {
            ActivityManager.getInstance().finishActivity(WechatLoginActivity.class);
            ActivityManager.getInstance().finishActivity(BindPhoneNewActivity.class);
            startActivity(new Intent(this, PermissionActivity.class));
        } else {
            RouterUtils.getInstance().intentSelf(this, 0);
        }
        finish();

    }

    @Override
    public void onFailBindPhone(BaseResponse baseModel) {
        dismissDialog();
        ToastUtil.showToast(mContext, baseModel.getStatus().getStatusReason());

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseModel) {

    }

    @Override
    public void onSuccessPhoneLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        AnalysysManager.trackLogin(true,"phone");
        // The returned user is saved before this screen navigates away and finishes.
        LoginsUtil.saveUserInfo(this, response.getResult());
        if ("three_login".equals(GfanApplication.flag)) {
            startActivity(new Intent(this, PermissionActivity.class));
        } else {
            RouterUtils.getInstance().intentSelf(this, 0);
        }
        finish();

    }

    @Override
    public void onFailPhoneLogin(BaseResponse<UserBean> response) {
        dismissDialog();
        AnalysysManager.trackLogin(false,"phone");
        // Unlike the other failure handlers, this message comes from getErrorMsg rather than from
        // the status reason.
        ToastUtil.showToast(mContext,response.getErrorMsg());

    }

    private MyCountDownTimer myCountDownTimer;

    /**
     * Writes the seconds left into the resend label on each tick. For example, 42000 ms left shows
     * "42s". At the end it shows the resend label and enables it.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the update once the screen is finishing or its views have been cleared.
            if (tvTime != null && !isFinishing()) {
                tvTime.setEnabled(false);
                tvTime.setText(millisUntilFinished / 1000 + "s");

            }

        }


        @Override
        public void onFinish() {
            if (tvTime != null && !isFinishing()) {
                tvTime.setText("重新发送");
                tvTime.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks after destruction, and nulling lets a later check see no
        // timer.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }
}
