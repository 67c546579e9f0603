/*
 * Handles the first step of binding a phone number. The user enters a number and an optional
 * recommender code, and the presenter checks whether the number already belongs to another account
 * before a verification code is requested. If the number is taken, a confirmation dialog appears
 * before the code request; if it is free, the request goes out straight away. When the code has
 * been sent, navigation passes the number, the recommender code and the returned code bean onward,
 * so the verify and bind callbacks here have nothing to do.
 */
package cn.net.vellazo.world.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.BindMobileCheckBean;
import cn.net.vellazo.world.bean.BindPhoneGetCodeBean;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.login.LoginsUtil;
import cn.net.vellazo.world.login.mvp.BindPhoneContacts;
import cn.net.vellazo.world.login.mvp.BindPhonePresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.EditTextUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号第一步：检查手机号是否已绑定其他账号，发送验证码（msgType 4），
 * 再到 BindPhoneGetCodeActivity（flag 为 bind_phone）输入验证码完成绑定
 */
public class BindPhoneNewActivity extends GfanBaseActivity<BindPhoneContacts.IView, BindPhonePresenter> implements BindPhoneContacts.IView {

    private LoginClearEditText etPhone;
    private EditText etRecommend;
    private TextView tvNext;
    /**
     * Set only when Next passes validation. getVerityCode and the navigation extras reuse it, so
     * both carry the number that was checked.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_new;
    }

    @Override
    protected BindPhonePresenter initPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        etPhone = findViewById(R.id.login_et_phone);
        etRecommend = findViewById(R.id.et_recommend);
        tvNext = findViewById(R.id.tv_next);
        ((TextView) findViewById(R.id.tv_title)).setText("绑定手机号");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        EditTextUtils.setEditTextInhibitInputSpace(etPhone, 11);
        // Next starts disabled and becomes enabled whenever the field is non-empty. Only the
        // format check on click decides whether the number is legal.
        tvNext.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvNext.setEnabled(!TextUtils.isEmpty(etPhone.getText()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvNext.setOnClickListener(v -> {
            // The number is trimmed before the check, so surrounding spaces do not fail a valid
            // number.
            mobile = etPhone.getText().toString().trim();
            if (!Util.isChinaPhoneLegal(mobile)) {
                ToastUtil.showToast(this, "手机号不合法!");
                return;
            }
            // The dialog stays up through the check and each callback dismisses it. If the number
            // is taken, the confirmation dialog comes first and getVerityCode shows the loading
            // dialog again.
            showDialog();
            Map<String, String> map = new HashMap<>(16);
            map.put("mobile", mobile);
            map.put("userId", String.valueOf(bindUserId()));
            mPresenter.getBindMobileCheck(map);
        });
    }

    /**
     * 第三方登录未绑定手机时用临时用户，否则用已登录的用户
     */
    private long bindUserId() {
        // getUserInfoTemp already falls back to the logged-in user, so the UserInfoControl branch
        // runs only when both are null.
        return LoginsUtil.getUserInfoTemp() != null ? LoginsUtil.getUserInfoTemp().getId() : UserInfoControl.getUserId();
    }

    private void getVerityCode() {
        showDialog();
        Map<String, String> map = new HashMap<>(16);
        map.put("mobile", mobile);
        //4 绑定手机验证码
        map.put("msgType", "4");
        // The recommender code is sent even when the field is empty.
        map.put("recommendUidCode", etRecommend.getText().toString().trim());
        mPresenter.getVerityCode(map);
    }

    @Override
    public void onSuccessBindMobileCheck(BaseResponse<BindMobileCheckBean> response) {
        dismissDialog();
        BindMobileCheckBean result = response.getResult();
        // A non-empty mobile in the result means the number is bound to another account; a null
        // result or an empty mobile means it is free.
        if (result != null && !TextUtils.isEmpty(result.getMobile())) {
            String spanned = "手机号<font color='#00b4b4'>" + result.getMobile() + "</font>已于另一个机锋账号<font color='#00b4b4'>" +
                    result.getUserName() + "</font>绑定。是否解除旧账号，绑定正在使用的机锋账号？如不绑定，可用手机号登录查看。";
            new PositiveNegativeDialog(this, R.style.dialog, spanned, (dialog, confirm) -> {
                // When confirm is false, no code is requested.
                if (confirm) {
                    dialog.dismiss();
                    getVerityCode();
                }
            }).setTitle("手机绑定新账号").show();
        } else {
            getVerityCode();
        }
    }

    @Override
    public void onFailBindMobileCheck(BaseResponse<BindMobileCheckBean> response) {
        dismissDialog();
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessGetVerityCode(BindPhoneGetCodeBean codeBean) {
        dismissDialog();
        // The extra keys must match the names the code-entry screen reads.
        ARouter.getInstance().build(ARouterConstants.GFAN_WECHAT_BIND_PHONE_GET_CODE)
                .withString("flag", "bind_phone")
                .withString("mobile", mobile)
                .withString("recommend_id", etRecommend.getText().toString().trim())
                .withParcelable("codebean", codeBean)
                .navigation();
    }

    @Override
    public void onFailGetVerityCode(BaseResponse response) {
        dismissDialog();
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    /**
     * These bind-step callbacks have no work on this screen.
     */
    @Override
    public void onSuccessGetVerity(BaseResponse baseResponse) {
    }

    @Override
    public void onFailGetVerity(BaseResponse baseResponse) {
    }

    @Override
    public void onSuccessBindPhone(BaseResponse baseResponse) {
    }

    @Override
    public void onFailBindPhone(BaseResponse response) {
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
        dismissDialog();
    }
}
