/*
 * Validates a typed phone number and asks the presenter for a login verification code, then hands
 * the number and the returned code bean to the code-entry route. The login button is enabled
 * whenever the field is non-empty, and legality is checked only on click. The number is kept in a
 * field between the click and the asynchronous success callback. The loading dialog opened on
 * click is closed by whichever code callback arrives.
 */
package cn.net.vellazo.world.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.BindPhoneGetCodeBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.login.mvp.BindPhoneCodeContacts;
import cn.net.vellazo.world.login.mvp.BindPhoneCodePresenter;
import cn.net.vellazo.world.utils.EditTextUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号登录：输入手机号获取验证码，验证码在 BindPhoneGetCodeActivity（flag 为 phone_login）中输入并登录
 */
public class PhoneLoginActivity extends GfanBaseActivity<BindPhoneCodeContacts.IView, BindPhoneCodePresenter> implements BindPhoneCodeContacts.IView {

    ImageView ivBack;
    TextView tvTitle;
    LoginClearEditText loginEtPhone;
    TextView tvLogin;

    /**
     * Set on each login click and read later by onSuccessGetVerityCode, so the routed page
     * receives the number that was actually submitted, even if the field is edited while the
     * request runs.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected BindPhoneCodePresenter initPresenter() {
        return new BindPhoneCodePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        tvTitle.setText("手机号登录");
        EditTextUtils.setEditTextInhibitInputSpace(loginEtPhone, 11);
        tvLogin.setEnabled(false);
        loginEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests only for emptiness, so a partial number such as three digits still enables
                // the button; the legality check in onViewClicked is what rejects it.
                tvLogin.setEnabled(!TextUtils.isEmpty(loginEtPhone.getText()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // Trimmed before validation, so surrounding spaces neither fail the check nor
                // reach the request.
                mobile = loginEtPhone.getText().toString().trim();
                if (!Util.isChinaPhoneLegal(mobile)) {
                    ToastUtil.showToast(this, "手机号不合法!");
                    return;
                }
                // Shown only after validation passes, so an illegal number produces a toast and no
                // dialog.
                showDialog();
                Map<String, String> map = new HashMap<>(16);
                map.put("mobile", mobile);
                //1 登录验证码
                map.put("msgType", "1");
                mPresenter.getVerityCode(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessGetVerityCode(BindPhoneGetCodeBean codeBean) {
        dismissDialog();
        // Navigates through ARouter with three extras: the flag "phone_login", the number captured
        // at click time and the code bean from the response.
        ARouter.getInstance().build(ARouterConstants.GFAN_WECHAT_BIND_PHONE_GET_CODE)
                .withString("flag", "phone_login")
                .withString("mobile", mobile)
                .withParcelable("codebean", codeBean)
                .navigation();
    }

    @Override
    public void onFailGetVerityCode(BaseResponse response) {
        dismissDialog();
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    /**
     * This page stops after the code request, so the login and bind result callbacks have no work
     * here.
     */
    @Override
    public void onSuccessPhoneLogin(BaseResponse<UserBean> response) {
    }

    @Override
    public void onFailPhoneLogin(BaseResponse<UserBean> response) {
    }

    @Override
    public void onSuccessBindPhone(BaseResponse response) {
    }

    @Override
    public void onFailBindPhone(BaseResponse response) {
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
        dismissDialog();
    }
}
