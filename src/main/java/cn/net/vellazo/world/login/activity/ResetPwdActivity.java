/*
 * Sends a new password to ResetPwdPresenter, together with the userName, authCode and uid that the
 * router passes in. Two password fields, each with a show/hide toggle, enable the confirm button
 * only while both hold text. A confirm tap checks length and equality before handing a four-entry
 * map to the presenter. On success the returned user is stored, a NIM login request is sent, local
 * circle caches are blanked, login events are posted, and the other login screens and this one are
 * closed. Presenter results arrive through the ResetPwdContacts.IView callbacks.
 */
package cn.net.vellazo.world.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.LabelHomePopBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.OnCloseCircleEvent;
import cn.net.vellazo.world.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.world.login.mvp.ResetPwdContacts;
import cn.net.vellazo.world.login.mvp.ResetPwdPresenter;
import cn.net.vellazo.world.login.view.NoLineClickableSpan;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.AppRecordUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.EditTextUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.SystemUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.umeng.UMengUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ResetPwdActivity extends GfanBaseActivity<ResetPwdContacts.IView, ResetPwdPresenter> implements ResetPwdContacts.IView {


    /**
     * These view fields stay package-private because ResetPwdActivity_ViewBinding writes and
     * clears them directly.
     */
    TextView tvLoginAccount;
    EditText etPwdNew;
    CheckBox cbDisplayNewPsd;
    EditText etPwdNewOk;
    CheckBox cbDisplayNewPsdOk;
    TextView tvLoginRule;
    TextView tvSure;

    /**
     * Written by ResetPwdActivity$$ARouter$$Autowired from Intent extras during initViews. All
     * three are sent unchanged in the reset request.
     */
    String userName;
    String authCode;
    int uid;

    /**
     * The accepted new-password length is 6 to 15 characters. Longer input is cut back as it is
     * typed, and shorter input is rejected on confirm.
     */
    private static final int MAX_LENGTH = 15;
    private static final int MIN_LENGTH = 6;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection happens during initViews, so userName, authCode and uid are filled in before
        // onViewClicked reads them to build the request.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initRule();
        initView();
    }

    /**
     * Builds the agreement line as plain text followed by two tappable spans, each opening a web
     * page titled with the span's own text. The account label is hidden on this screen.
     */
    private void initRule() {
        tvLoginAccount.setVisibility(View.GONE);
        tvLoginRule.setText("登录注册代表同意  ");
        // A transparent highlight keeps a tapped span from flashing a colored block behind its
        // text.
        tvLoginRule.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableString spannableHandleAccount = new SpannableString("用户协议、");
        spannableHandleAccount.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("用户协议", "https://docs.example/user_registration_protocol.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The color is set after super.updateDrawState, so it replaces the default link
                // color that super applies.
                ds.setColor(mContext.getResources().getColor(R.color.gfan_color_00B4B4));
            }
        }, 0, spannableHandleAccount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(spannableHandleAccount);

        SpannableString spannablePhoneLogin = new SpannableString("隐私协议");
        spannablePhoneLogin.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("隐私协议", "https://docs.example/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.gfan_color_00B4B4));
            }
        }, 0, spannablePhoneLogin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(spannablePhoneLogin);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // neither page would open.
        tvLoginRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initView() {
        EditTextUtils.setEditTextInhibitInputSpeChat(etPwdNew);
        EditTextUtils.setEditTextInhibitInputSpeChat(etPwdNewOk);
        // Both fields get matching watchers, so the confirm button state is recomputed whichever
        // field changes.
        etPwdNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are read, not only s, so clearing either one disables tv_sure and
                // switches its text to the dimmed color.
                if (TextUtils.isEmpty(etPwdNew.getText()) || TextUtils.isEmpty(etPwdNewOk.getText())) {
                    tvSure.setEnabled(false);
                    tvSure.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11cece));
                } else {
                    tvSure.setEnabled(true);
                    tvSure.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // Input past 15 characters is cut back in place. For example, pasting 18
                    // characters deletes indices 15 to 17. The watcher then runs again on the
                    // shortened text, sees 15, which is not over the limit, and stops.
                    if (s.length() > MAX_LENGTH) {
                        s.delete(MAX_LENGTH, s.length());
                        Toast.makeText(ResetPwdActivity.this, "最多输入" + MAX_LENGTH + "位", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        etPwdNewOk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etPwdNew.getText()) || TextUtils.isEmpty(etPwdNewOk.getText())) {
                    tvSure.setEnabled(false);
                    tvSure.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11cece));
                } else {
                    tvSure.setEnabled(true);
                    tvSure.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // The same 15-character cap as the first field, applied to this field on its
                    // own.
                    if (s.length() > MAX_LENGTH) {
                        s.delete(MAX_LENGTH, s.length());
                        Toast.makeText(ResetPwdActivity.this, "最多输入" + MAX_LENGTH + "位", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        initListener();
    }

    /**
     * Each checkbox switches only its own field between visible and masked password input.
     */
    private void initListener() {
        cbDisplayNewPsd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            if (isChecked) {
                //显示密码
                etPwdNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // The cursor is placed after the last character once the input type has changed.
                etPwdNew.setSelection(etPwdNew.getText().length());
            } else {
                //隐藏密码
                etPwdNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etPwdNew.setSelection(etPwdNew.getText().length());
            }
        });
        cbDisplayNewPsdOk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            if (isChecked) {
                //显示密码
                etPwdNewOk.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                etPwdNewOk.setSelection(etPwdNewOk.getText().length());
            } else {
                //隐藏密码
                etPwdNewOk.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etPwdNewOk.setSelection(etPwdNewOk.getText().length());
            }
        });
    }

    @Override
    protected ResetPwdPresenter initPresenter() {
        return new ResetPwdPresenter(this);
    }

    /**
     * Receives clicks on tv_sure and iv_account_login_back from ResetPwdActivity_ViewBinding. For
     * tv_sure the checks run in order: new password present, at least 6 characters, confirmation
     * present, both equal. The first failing check shows its message and stops.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_account_login_back:
                finish();
                break;
            case R.id.tv_sure:
                //密码确定
                String pwdNew = etPwdNew.getText().toString().trim();
                String pwdNewOk = etPwdNewOk.getText().toString().trim();

                if (checkEditText(etPwdNew, "密码不能为空")) {
                    if (pwdNew.length() < MIN_LENGTH) {
                        Toast.makeText(this, "请输入6-" + MAX_LENGTH + "位数字或字母密码", Toast.LENGTH_SHORT).show();
                    } else {
                        if (checkEditText(etPwdNewOk, "请再次输入密码")) {
                            if (pwdNew.equals(pwdNewOk)) {
                                // The map carries exactly authCode, password, uid and userName.
                                // The 16 is only an initial capacity.
                                Map<String, Object> map = new HashMap<>(16);
                                map.put("authCode", authCode);
                                map.put("password", pwdNew);
                                map.put("uid", uid);
                                map.put("userName", userName);
                                mPresenter.getResetPwd(map);
                            } else {
                                Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                                // Only the confirmation field is cleared on a mismatch, and the
                                // new password stays for a retry.
                                etPwdNewOk.setText("");
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessResetPwd(BaseResponse<UserBean> result) {
        // saveUserInfo ends by finishing this activity, after it has closed the other login
        // screens.
        dismissDialog();
        saveUserInfo(result.getResult());
    }

    @Override
    public void onFailResetPwd(BaseResponse<UserBean> result) {
        dismissDialog();
        // The server's error text is shown as it is.
        ToastUtil.showToast(mContext, result.getErrorMsg());
    }

    @Override
    public void onSuccessNIMLogin(BaseResponse result) {
        dismissDialog();
        Log.w("lscxd", "onSuccessNIMLogin");
        // The token is stored as the string form of the response's result object.
        UserInfoControl.saveNimToken(result.getResult().toString());
    }

    @Override
    public void onFailNIMLogin(BaseResponse result) {
        dismissDialog();
    }

    @Override
    public void onSuccessRelationList(BaseResponse<LabelHomePopBean> result) {
        // A null result leaves the screen as it is. With at least one selected label, MainActivity
        // opens only when the SP_FIRST_OPEN_INDEX flag is true. With none, the interest-tag screen
        // opens.
        if (result.getResult() != null) {
            if (result.getResult().getSelectedLabelCount() > 0) {
                //登录成功后，如果已经添加过标签，则直接进入app
                if (Cfsp.getInstance().getBoolean("SP_FIRST_OPEN_INDEX")) {
                    //第一次打开App,第一次登录
                    Cfsp.getInstance().putBoolean("FIRST_ONEN_APP_LOGIN", false);
                    startActivity(new Intent(mContext, MainActivity.class));
                }
            } else {
                RouterUtils.getInstance().gotoBeInterestedTag();
            }
        }
    }

    /**
     * A failed label request is ignored here, with no message shown.
     */
    @Override
    public void onFailRelationList(BaseResponse<LabelHomePopBean> result) {
    }


    /**
     * Order matters here: the user is stored first, and getNIMLogin then reads the id back through
     * UserInfoControl.getUserId().
     */
    private void saveUserInfo(UserBean user) {
        UserInfoControl.saveUserInfo(user);
        UserInfoControl.savePhone(user.getPhone());
        getNIMLogin();
        //用户登录的时候，清理掉我的圈子以及所有圈子数据
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_FIRSTLAUNCH_MYCIES, "");
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_FIRSTLAUNCH_CIES, "");
        //删除已经浏览过的圈子
        String circleIds = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_CIRCLE_JOIN_VALUE_ARRAY);
        if (!TextUtils.isEmpty(circleIds)) {
            for (String circleId : circleIds.split(",")) {
                ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CIRCLE_JOIN_VALUE + circleId, "");
            }
        }
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CIRCLE_JOIN_VALUE_ARRAY, "");
        ToastUtil.showToast(this, "登录成功！");

        UMengUtil.addAlias(this);
        UMengUtil.addTags(this, SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel());

        // The change in login state is broadcast as three separate events on the default EventBus,
        // in this order.
        EventBus.getDefault().post(new OnIsLoginMessageEvent(true));
        EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGIN));
        EventBus.getDefault().post(new OnCloseCircleEvent());
        //没有绑定手机号时，跳转到绑定手机页面
        if (TextUtils.isEmpty(user.getPhone())) {
            RouterUtils.getInstance().launchBindPhone();
        }
        //用户登录成功之后，开始录制数据
        AppRecordUtils.getInstance().startRecord();
        // Closes the other login-related activities by class, then this one.
        ActivityManager.getInstance().finishActivity(LoginNewActivity.class);
        ActivityManager.getInstance().finishActivity(AccountLoginNewActivity.class);
        ActivityManager.getInstance().finishActivity(RetrievePwdActivity.class);

        finish();
    }

    private void getNIMLogin() {
        // The NIM login request carries one entry, accid, holding the stored user id as a string.
        Map<String, String> params = new HashMap<>(16);
        params.put("accid", String.valueOf(UserInfoControl.getUserId()));
        mPresenter.loginNIM(params);
    }

    @Override
    public void onRefreshSuccess(BaseResponse result) {

    }


    /**
     * Returns false and shows msg when the field is empty or only whitespace. Otherwise it clears
     * any error marker on the field and returns true.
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

}
